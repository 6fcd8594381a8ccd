/*
 * Turns the item_course_res_upload_file layout into a holder for its ConstraintLayout root plus
 * two image and two text children, each exposed as a public final field. Inflation goes through
 * the three-argument inflate into bind. bind fetches the children by id in a fixed order and
 * builds the holder only when none is missing. Otherwise it throws a NullPointerException naming
 * the first absent id.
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

/**
 * An instance exists only after a successful bind, so no field is ever null.
 */
public final class ItemCourseResUploadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileCover;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileUpTime;

  private ItemCourseResUploadFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileCover, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvFileName, @NonNull TextView tvFileUpTime) {
    this.rootView = rootView;
    this.ivFileCover = ivFileCover;
    this.ivRightArrow = ivRightArrow;
    this.tvFileName = tvFileName;
    this.tvFileUpTime = tvFileUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseResUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the longer overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseResUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_res_upload_file, parent, false);
    // addView appends the root as the parent's last child. A null parent with attachToParent true
    // fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseResUploadFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivFileCover;
      ImageView ivFileCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFileCover == null) {
        break missingId;
      }

      // ivRightArrow is checked only after ivFileCover is found, so when both are missing the
      // message names ivFileCover.
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileUpTime;
      TextView tvFileUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUpTime == null) {
        break missingId;
      }

      return new ItemCourseResUploadFileBinding((ConstraintLayout) rootView, ivFileCover,
          ivRightArrow, tvFileName, tvFileUpTime);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
