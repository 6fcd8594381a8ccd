/*
 * Binds the dialog_select_book_type layout, whose root is a FrameLayout, to ten typed child
 * references. These are a close image, a submit text, a tip text, a title, and a layout, radio
 * image and title for each of the student_book and teacher_book groups. inflate creates the tree
 * and delegates to bind, which finds every child by id in a fixed order. bind then either builds
 * the binding or throws NullPointerException naming the first id it could not find. Fields are
 * final and set once, so a binding reflects exactly the tree it was built from.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Nine of the ten resource ids are snake_case, such as close_btn, while the fields are camelCase.
 * tvTitle is the one id already written that way, so searching the layout for a field name needs
 * the converted form.
 */
public final class DialogSelectBookTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout studentBookLayout;

  @NonNull
  public final ImageView studentBookRadio;

  @NonNull
  public final TextView studentBookTitle;

  /**
   * submitBtn is typed as a TextView, not a Button, so only TextView and View methods are
   * available on it.
   */
  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout teacherBookLayout;

  @NonNull
  public final ImageView teacherBookRadio;

  @NonNull
  public final TextView teacherBookTitle;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which passes each view only after a non-null lookup.
   */
  private DialogSelectBookTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout studentBookLayout, @NonNull ImageView studentBookRadio,
      @NonNull TextView studentBookTitle, @NonNull TextView submitBtn,
      @NonNull LinearLayout teacherBookLayout, @NonNull ImageView teacherBookRadio,
      @NonNull TextView teacherBookTitle, @NonNull TextView tvTipContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.studentBookLayout = studentBookLayout;
    this.studentBookRadio = studentBookRadio;
    this.studentBookTitle = studentBookTitle;
    this.submitBtn = submitBtn;
    this.teacherBookLayout = teacherBookLayout;
    this.teacherBookRadio = teacherBookRadio;
    this.teacherBookTitle = teacherBookTitle;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_book_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookTypeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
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

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectBookTypeBinding((FrameLayout) rootView, closeBtn, studentBookLayout,
          studentBookRadio, studentBookTitle, submitBtn, teacherBookLayout, teacherBookRadio,
          teacherBookTitle, tvTipContent, tvTitle);
    }
    // Resolves the id back to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
