/*
 * Binds the five required views of the fragment_task_commit_status layout to final fields on a
 * LinearLayout root. inflate creates the layout and delegates to bind. bind resolves each child by
 * id in declaration order and builds the binding only when all are present. The first child that
 * is missing ends the lookups with a NullPointerException that names it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentTaskCommitStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under this id must be of that type for the assignment
   * to hold at runtime.
   */
  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBatchReview;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSelectReviewStatus;

  private FragmentTaskCommitStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelected, @NonNull RecyclerView rvList,
      @NonNull TextView tvBatchReview, @NonNull TextView tvSelectClass,
      @NonNull TextView tvSelectReviewStatus) {
    this.rootView = rootView;
    this.clSelected = clSelected;
    this.rvList = rvList;
    this.tvBatchReview = tvBatchReview;
    this.tvSelectClass = tvSelectClass;
    this.tvSelectReviewStatus = tvSelectReviewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCommitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCommitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. parent, when given, only determines its layout params, and
    // attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_task_commit_status, parent, false);
    // If this is true, parent must not be null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCommitStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is clSelected, rvList, tvBatchReview, tvSelectClass, tvSelectReviewStatus.
    // Because id is overwritten before each lookup, the one that breaks out is the one reported.
    missingId: {
      id = R.id.clSelected;
      ConstraintLayout clSelected = ViewBindings.findChildViewById(rootView, id);
      if (clSelected == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBatchReview;
      TextView tvBatchReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchReview == null) {
        break missingId;
      }

      id = R.id.tvSelectClass;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.tvSelectReviewStatus;
      TextView tvSelectReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReviewStatus == null) {
        break missingId;
      }

      // Reached only with all five references non-null. The cast assumes the layout root is a
      // LinearLayout.
      return new FragmentTaskCommitStatusBinding((LinearLayout) rootView, clSelected, rvList,
          tvBatchReview, tvSelectClass, tvSelectReviewStatus);
    }
    // id is the failed lookup's id at this point, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
