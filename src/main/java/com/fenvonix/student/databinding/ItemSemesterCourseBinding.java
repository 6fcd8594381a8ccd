/*
 * Binds the item_semester_course layout to a delete image and one text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the two ids in order
 * and throws, naming the first one it cannot find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemSemesterCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteCourse;

  @NonNull
  public final TextView tvCoursesNo;

  /**
   * Private; bind calls it only after both lookups return non-null.
   */
  private ItemSemesterCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteCourse, @NonNull TextView tvCoursesNo) {
    this.rootView = rootView;
    this.ivDeleteCourse = ivDeleteCourse;
    this.tvCoursesNo = tvCoursesNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSemesterCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSemesterCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. With attachToParent true, addView
    // attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.item_semester_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSemesterCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If ivDeleteCourse is missing, the search stops at once and tvCoursesNo is never tried. If
    // only tvCoursesNo is missing, id holds R.id.tvCoursesNo when the block is left.
    missingId: {
      id = R.id.ivDeleteCourse;
      ImageView ivDeleteCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCourse == null) {
        break missingId;
      }

      id = R.id.tvCoursesNo;
      TextView tvCoursesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesNo == null) {
        break missingId;
      }

      return new ItemSemesterCourseBinding((ConstraintLayout) rootView, ivDeleteCourse, tvCoursesNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
