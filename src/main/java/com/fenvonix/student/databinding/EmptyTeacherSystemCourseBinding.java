/*
 * Wraps the empty_teacher_system_course layout, whose one required child is the text view
 * tv2ClaimCourse under a LinearLayout root. inflate produces the tree and passes its root to bind,
 * which resolves that view by id and throws if it is missing.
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

/**
 * Binding for empty_teacher_system_course: the views its screen uses, found by id.
 */
public final class EmptyTeacherSystemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv2ClaimCourse;

  private EmptyTeacherSystemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv2ClaimCourse) {
    this.rootView = rootView;
    this.tv2ClaimCourse = tv2ClaimCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTeacherSystemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTeacherSystemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root. When attachToParent is true the root is added by
    // hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.empty_teacher_system_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTeacherSystemCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before the lookup so the missing-view message below can name it.
      id = R.id.tv2ClaimCourse;
      TextView tv2ClaimCourse = ViewBindings.findChildViewById(rootView, id);
      if (tv2ClaimCourse == null) {
        break missingId;
      }

      // Built only after the lookup succeeds. The root must be a LinearLayout or the cast throws.
      return new EmptyTeacherSystemCourseBinding((LinearLayout) rootView, tv2ClaimCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
