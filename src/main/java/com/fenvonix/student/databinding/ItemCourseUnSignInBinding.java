/*
 * Binds item_course_un_sign_in, a ConstraintLayout row with one ImageView and three TextViews, to
 * typed fields. The single-argument inflate forwards to the three-argument one. That overload
 * inflates the layout, optionally attaches it, and hands the root to bind. bind resolves the four
 * ids in order and either builds the holder or throws on the first missing one.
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

public final class ItemCourseUnSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so a view of an incompatible type carrying this id makes the assignment in
   * bind throw ClassCastException rather than yield null.
   */
  @NonNull
  public final ImageView ivItemSelectStatus;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvStudentCode;

  @NonNull
  public final TextView tvStudentName;

  private ItemCourseUnSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSelectStatus, @NonNull TextView tvSignStatus,
      @NonNull TextView tvStudentCode, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivItemSelectStatus = ivItemSelectStatus;
    this.tvSignStatus = tvSignStatus;
    this.tvStudentCode = tvStudentCode;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseUnSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseUnSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_un_sign_in, parent, false);
    // Attaching by hand after inflating keeps bind receiving the layout's own root. Inflating with
    // attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseUnSignInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivItemSelectStatus;
      ImageView ivItemSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectStatus == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tvStudentCode;
      TextView tvStudentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCode == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type is detected only after all four
      // children were found.
      return new ItemCourseUnSignInBinding((ConstraintLayout) rootView, ivItemSelectStatus,
          tvSignStatus, tvStudentCode, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
