/*
 * Binds the item_book_course layout, whose root is a LinearLayout holding six required TextViews.
 * Inflation flows through the three-argument inflate into bind, which resolves each TextView by
 * id. When all six are present, bind builds the holder through the private constructor; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemBookCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookCourseCode;

  @NonNull
  public final TextView bookCourseFaculty;

  @NonNull
  public final TextView bookCourseName;

  @NonNull
  public final TextView bookCourseTeacher;

  @NonNull
  public final TextView bookCourseType;

  @NonNull
  public final TextView courseSelectBtn;

  private ItemBookCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView bookCourseCode,
      @NonNull TextView bookCourseFaculty, @NonNull TextView bookCourseName,
      @NonNull TextView bookCourseTeacher, @NonNull TextView bookCourseType,
      @NonNull TextView courseSelectBtn) {
    this.rootView = rootView;
    this.bookCourseCode = bookCourseCode;
    this.bookCourseFaculty = bookCourseFaculty;
    this.bookCourseName = bookCourseName;
    this.bookCourseTeacher = bookCourseTeacher;
    this.bookCourseType = bookCourseType;
    this.courseSelectBtn = courseSelectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so its layout width and height
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the step below so the inflater returns the item root, not the
    // parent; passing the parent still gives the root layout params that match that container.
    View root = inflater.inflate(R.layout.item_book_course, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if book_course_teacher is missing, the first three lookups succeed and the
    // fourth breaks out with id set to book_course_teacher, so course_select_btn is never
    // searched.
    missingId: {
      id = R.id.book_course_code;
      TextView bookCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseCode == null) {
        break missingId;
      }

      id = R.id.book_course_faculty;
      TextView bookCourseFaculty = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseFaculty == null) {
        break missingId;
      }

      id = R.id.book_course_name;
      TextView bookCourseName = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseName == null) {
        break missingId;
      }

      id = R.id.book_course_teacher;
      TextView bookCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseTeacher == null) {
        break missingId;
      }

      id = R.id.book_course_type;
      TextView bookCourseType = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseType == null) {
        break missingId;
      }

      id = R.id.course_select_btn;
      TextView courseSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseSelectBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ItemBookCourseBinding((LinearLayout) rootView, bookCourseCode, bookCourseFaculty,
          bookCourseName, bookCourseTeacher, bookCourseType, courseSelectBtn);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/book_course_teacher".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
