/*
 * Binds the item_student_info_with_delete layout: a ConstraintLayout root with two TextViews,
 * tvDelete and tvStudentName. inflate builds the tree and defers to bind. bind looks up both views
 * in that order and returns a binding holding them, or throws a NullPointerException naming the
 * first missing id.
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

public final class ItemStudentInfoWithDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a TextView; if the view with this id has an unrelated class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvStudentName;

  private ItemStudentInfoWithDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentInfoWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentInfoWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_student_info_with_delete, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentInfoWithDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // tvDelete is checked before tvStudentName, so it is the one reported if both are absent.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ItemStudentInfoWithDeleteBinding((ConstraintLayout) rootView, tvDelete,
          tvStudentName);
    }
    // The message carries the resource name of the first missing id, for example
    // com.fenvonix.student:id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
