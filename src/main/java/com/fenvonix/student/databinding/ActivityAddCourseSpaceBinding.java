/*
 * Holds direct references to the eleven child views of the activity_add_course_space layout,
 * together with its LinearLayout root. The inflate overloads create the tree, optionally attach
 * it, and then hand it to bind. The bind method resolves each view by id in a fixed order and
 * builds the instance only if all are present. Each view id in snake_case maps to a camelCase
 * field; for example, course_book_cover becomes courseBookCover.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

/**
 * 添加课程
 */
public final class ActivityAddCourseSpaceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCourseSpaceBtn;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final TextView courseBookAuthor;

  @NonNull
  public final ImageView courseBookCover;

  @NonNull
  public final TextView courseBookName;

  @NonNull
  public final TextView courseBookPress;

  @NonNull
  public final TextView courseBookPrice;

  @NonNull
  public final TextView courseBookPublishTime;

  @NonNull
  public final EditText courseNameEdit;

  @NonNull
  public final TextView pickerCourseLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityAddCourseSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCourseSpaceBtn, @NonNull LinearLayout bookLayout,
      @NonNull TextView courseBookAuthor, @NonNull ImageView courseBookCover,
      @NonNull TextView courseBookName, @NonNull TextView courseBookPress,
      @NonNull TextView courseBookPrice, @NonNull TextView courseBookPublishTime,
      @NonNull EditText courseNameEdit, @NonNull TextView pickerCourseLayout,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.addCourseSpaceBtn = addCourseSpaceBtn;
    this.bookLayout = bookLayout;
    this.courseBookAuthor = courseBookAuthor;
    this.courseBookCover = courseBookCover;
    this.courseBookName = courseBookName;
    this.courseBookPress = courseBookPress;
    this.courseBookPrice = courseBookPrice;
    this.courseBookPublishTime = courseBookPublishTime;
    this.courseNameEdit = courseNameEdit;
    this.pickerCourseLayout = pickerCourseLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false, so the inflated tree stays detached and
   * its root layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityAddCourseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCourseSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_course_space, parent, false);
    // Attaching happens before bind, so a bind failure leaves the detached tree already added to
    // the parent. The parent must not be null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a LinearLayout, because the cast at the end is
   * unchecked and throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityAddCourseSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null breaks out of this block; id keeps that lookup's value
    // for the error message below.
    missingId: {
      id = R.id.add_course_space_btn;
      // Looks only beneath rootView. A view found with the right id but a different class fails
      // the implicit cast to TextView rather than returning null.
      TextView addCourseSpaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCourseSpaceBtn == null) {
        break missingId;
      }

      id = R.id.book_layout;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.course_book_author;
      TextView courseBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (courseBookAuthor == null) {
        break missingId;
      }

      id = R.id.course_book_cover;
      // The only ImageView in this binding; the other fields are TextView, EditText, LinearLayout
      // or TopBar.
      ImageView courseBookCover = ViewBindings.findChildViewById(rootView, id);
      if (courseBookCover == null) {
        break missingId;
      }

      id = R.id.course_book_name;
      TextView courseBookName = ViewBindings.findChildViewById(rootView, id);
      if (courseBookName == null) {
        break missingId;
      }

      id = R.id.course_book_press;
      TextView courseBookPress = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPress == null) {
        break missingId;
      }

      id = R.id.course_book_price;
      TextView courseBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPrice == null) {
        break missingId;
      }

      id = R.id.course_book_publish_time;
      TextView courseBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPublishTime == null) {
        break missingId;
      }

      id = R.id.course_name_edit;
      EditText courseNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (courseNameEdit == null) {
        break missingId;
      }

      id = R.id.picker_course_layout;
      TextView pickerCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerCourseLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found views.
      return new ActivityAddCourseSpaceBinding((LinearLayout) rootView, addCourseSpaceBtn,
          bookLayout, courseBookAuthor, courseBookCover, courseBookName, courseBookPress,
          courseBookPrice, courseBookPublishTime, courseNameEdit, pickerCourseLayout, topBar);
    }
    // Turns the failed id into its "package:id/name" form; for example, a missing
    // picker_course_layout gives a name ending in ":id/picker_course_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; it stops the screen from running with any
    // required view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
