/*
 * Binds an item_system_course_select layout: a ConstraintLayout root with one ImageView and three
 * TextViews found by ID. Whether the view comes from one of the inflate overloads or from the
 * caller, bind resolves all four children up front and returns an object whose fields are fixed
 * for its lifetime.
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

public final class ItemSystemCourseSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCourseFaculty;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  private ItemSystemCourseSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvCourseFaculty,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvCourseFaculty = tvCourseFaculty;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters here; addView below does the actual
    // attaching, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_system_course_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemCourseSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in fixed order; if ivSelect and tvCourseFaculty are found but tvCourseName
    // is not, id is left at R.id.tvCourseName and tvCourseType is skipped.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvCourseFaculty;
      TextView tvCourseFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFaculty == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseType;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ItemSystemCourseSelectBinding((ConstraintLayout) rootView, ivSelect,
          tvCourseFaculty, tvCourseName, tvCourseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
