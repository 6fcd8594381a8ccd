/*
 * Binds the dilaog_add_book_success layout: a close image, a submit text, and a student group and
 * a teacher group, each made of a LinearLayout, a radio image and a title. The inflate overloads
 * create the view tree, then bind finds the eight children in declaration order. bind returns a
 * binding only when every child exists. On the first missing one it throws a NullPointerException
 * carrying that id's resource name. The root must also be a RelativeLayout, since bind casts it
 * after all lookups pass.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * The class name keeps the layout's spelling, dilaog, since the layout resource uses that name.
 */
public final class DilaogAddBookSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The student group holds the container, radio image and title. The teacher fields below repeat
   * the same three-part shape.
   */
  @NonNull
  public final LinearLayout studentBookLayout;

  @NonNull
  public final ImageView studentBookRadio;

  @NonNull
  public final TextView studentBookTitle;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout teacherBookLayout;

  @NonNull
  public final ImageView teacherBookRadio;

  @NonNull
  public final TextView teacherBookTitle;

  private DilaogAddBookSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull LinearLayout studentBookLayout,
      @NonNull ImageView studentBookRadio, @NonNull TextView studentBookTitle,
      @NonNull TextView submitBtn, @NonNull LinearLayout teacherBookLayout,
      @NonNull ImageView teacherBookRadio, @NonNull TextView teacherBookTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.studentBookLayout = studentBookLayout;
    this.studentBookRadio = studentBookRadio;
    this.studentBookTitle = studentBookTitle;
    this.submitBtn = submitBtn;
    this.teacherBookLayout = teacherBookLayout;
    this.teacherBookRadio = teacherBookRadio;
    this.teacherBookTitle = teacherBookTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogAddBookSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogAddBookSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root and bind gets the
    // right tree. When attachToParent is true, addView does the attaching and parent must not be
    // null.
    View root = inflater.inflate(R.layout.dilaog_add_book_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogAddBookSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eight lookups run in a fixed order. If, for example, student_book_radio and
    // teacher_book_title were both missing, the loop would stop at student_book_radio, the third
    // lookup, and only that id would be reported.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.student_book_layout;
      LinearLayout studentBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentBookLayout == null) {
        break missingId;
      }

      id = R.id.student_book_radio;
      ImageView studentBookRadio = ViewBindings.findChildViewById(rootView, id);
      if (studentBookRadio == null) {
        break missingId;
      }

      id = R.id.student_book_title;
      TextView studentBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentBookTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.teacher_book_layout;
      LinearLayout teacherBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherBookLayout == null) {
        break missingId;
      }

      id = R.id.teacher_book_radio;
      ImageView teacherBookRadio = ViewBindings.findChildViewById(rootView, id);
      if (teacherBookRadio == null) {
        break missingId;
      }

      id = R.id.teacher_book_title;
      TextView teacherBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherBookTitle == null) {
        break missingId;
      }

      // Reaching here means all eight lookups returned views. The RelativeLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new DilaogAddBookSuccessBinding((RelativeLayout) rootView, closeBtn, studentBookLayout,
          studentBookRadio, studentBookTitle, submitBtn, teacherBookLayout, teacherBookRadio,
          teacherBookTitle);
    }
    // The id of the failed lookup is still in id after the break, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
