/*
 * Binds the tvStudentClassName and tvStudentName text views of the item_assignment_student_1
 * layout, under a ConstraintLayout root, to final fields. inflate creates the tree and delegates
 * to bind. bind checks the two ids in order and throws NullPointerException naming the first one
 * absent, so a returned binding has both views.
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

public final class ItemAssignmentStudent1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStudentClassName;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Reached only from bind, after both views were found.
   */
  private ItemAssignmentStudent1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStudentClassName, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvStudentClassName = tvStudentClassName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentStudent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentStudent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the item root is returned and is attached below on
    // request.
    View root = inflater.inflate(R.layout.item_assignment_student_1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentStudent1Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // tvStudentClassName is checked first, so if neither view exists the error names it and
      // tvStudentName is not searched.
      id = R.id.tvStudentClassName;
      TextView tvStudentClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentClassName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAssignmentStudent1Binding((ConstraintLayout) rootView, tvStudentClassName,
          tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
