/*
 * Binds the seven required child views of the activity_course_center_class_details layout to
 * public final fields, with a ConstraintLayout as root. inflate creates the tree and hands its
 * root to bind. bind looks up each id in a fixed order, stops at the first one that is absent and
 * reports it in an exception, and otherwise builds the binding with every view present.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCourseCenterClassDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassSecretKey;

  @NonNull
  public final TextView tvLinkUrlShare;

  @NonNull
  public final TextView tvQrShare;

  @NonNull
  public final TextView tvStudentCount;

  /**
   * Reached only from bind, after every lookup has returned a view, so all fields are non-null.
   */
  private ActivityCourseCenterClassDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStudentList, @NonNull TopBar topBar, @NonNull TextView tvClassName,
      @NonNull TextView tvClassSecretKey, @NonNull TextView tvLinkUrlShare,
      @NonNull TextView tvQrShare, @NonNull TextView tvStudentCount) {
    this.rootView = rootView;
    this.rvStudentList = rvStudentList;
    this.topBar = topBar;
    this.tvClassName = tvClassName;
    this.tvClassSecretKey = tvClassSecretKey;
    this.tvLinkUrlShare = tvLinkUrlShare;
    this.tvQrShare = tvQrShare;
    this.tvStudentCount = tvStudentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not parent.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_course_center_class_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterClassDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block serves as an early exit. A break skips the constructor and falls through
    // to the exception, with id left at the lookup that failed.
    missingId: {
      id = R.id.rvStudentList;
      // The generic result is cast to RecyclerView. A view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassSecretKey;
      TextView tvClassSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSecretKey == null) {
        break missingId;
      }

      id = R.id.tvLinkUrlShare;
      TextView tvLinkUrlShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUrlShare == null) {
        break missingId;
      }

      id = R.id.tvQrShare;
      TextView tvQrShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQrShare == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      // The root cast happens only after all seven children have been found, so a missing child is
      // reported before a wrong root type.
      return new ActivityCourseCenterClassDetailsBinding((ConstraintLayout) rootView,
          rvStudentList, topBar, tvClassName, tvClassSecretKey, tvLinkUrlShare, tvQrShare,
          tvStudentCount);
    }
    // For example, if tvQrShare is absent while the earlier views exist, the message names
    // tvQrShare, and tvStudentCount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
