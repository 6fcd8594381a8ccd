/*
 * Binds the item_student_couse_type_1 layout, exposing its ConstraintLayout root and one
 * course-name TextView; inflate creates the views and bind checks for that child before building
 * the instance.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemStudentCouseType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  private ItemStudentCouseType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCouseType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCouseType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only lends layout params, and
    // attaching is done below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_couse_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCouseType1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; only the child was checked above.
      return new ItemStudentCouseType1Binding((ConstraintLayout) rootView, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only tvCourseName can lead here, so the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
