/*
 * Maps the item_select_course layout onto seven text views under a LinearLayout root, exposed as
 * final fields. Either inflate overload inflates the layout and delegates to bind, and bind can
 * also be called on a view inflated elsewhere. Bind checks the seven ids one by one in a fixed
 * order and stops at the first absent one, throwing with its resource name. As a result, a
 * returned binding never holds a null view.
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

public final class ItemSelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseClassCount;

  @NonNull
  public final TextView courseClassShow;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseFaculty;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseSelectBtn;

  @NonNull
  public final TextView courseTeacher;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ItemSelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseClassCount, @NonNull TextView courseClassShow,
      @NonNull TextView courseCode, @NonNull TextView courseFaculty, @NonNull TextView courseName,
      @NonNull TextView courseSelectBtn, @NonNull TextView courseTeacher) {
    this.rootView = rootView;
    this.courseClassCount = courseClassCount;
    this.courseClassShow = courseClassShow;
    this.courseCode = courseCode;
    this.courseFaculty = courseFaculty;
    this.courseName = courseName;
    this.courseSelectBtn = courseSelectBtn;
    this.courseTeacher = courseTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast that bind applies to its argument.
    return rootView;
  }

  @NonNull
  public static ItemSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true and parent is null, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.item_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The resource ids are snake_case, such as course_class_count, while the Java fields are
    // camelCase. For example, if the first three lookups pass and course_faculty is missing, id is
    // left at R.id.course_faculty for the message.
    missingId: {
      id = R.id.course_class_count;
      TextView courseClassCount = ViewBindings.findChildViewById(rootView, id);
      if (courseClassCount == null) {
        break missingId;
      }

      id = R.id.course_class_show;
      TextView courseClassShow = ViewBindings.findChildViewById(rootView, id);
      if (courseClassShow == null) {
        break missingId;
      }

      id = R.id.course_code;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.course_faculty;
      TextView courseFaculty = ViewBindings.findChildViewById(rootView, id);
      if (courseFaculty == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_select_btn;
      TextView courseSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseSelectBtn == null) {
        break missingId;
      }

      id = R.id.course_teacher;
      TextView courseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacher == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though all
      // lookups succeeded.
      return new ItemSelectCourseBinding((LinearLayout) rootView, courseClassCount, courseClassShow,
          courseCode, courseFaculty, courseName, courseSelectBtn, courseTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
