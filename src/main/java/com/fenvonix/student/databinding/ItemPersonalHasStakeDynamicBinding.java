/*
 * Holds typed references to the image and three text views of the item_personal_has_stake_dynamic
 * layout under a ConstraintLayout root. Both inflate overloads build that layout and finish in
 * bind, which resolves each child by id in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id not found. No child is optional,
 * so a layout lacking any of the four ids cannot be bound.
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

public final class ItemPersonalHasStakeDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDynamicVideoBg;

  @NonNull
  public final TextView tvDynamicAuditStake;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvDynamicTitle;

  private ItemPersonalHasStakeDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDynamicVideoBg, @NonNull TextView tvDynamicAuditStake,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvDynamicTitle) {
    this.rootView = rootView;
    this.ivDynamicVideoBg = ivDynamicVideoBg;
    this.tvDynamicAuditStake = tvDynamicAuditStake;
    this.tvDynamicTime = tvDynamicTime;
    this.tvDynamicTitle = tvDynamicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHasStakeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHasStakeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching; addView below does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_personal_has_stake_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHasStakeDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDynamicVideoBg;
      ImageView ivDynamicVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicVideoBg == null) {
        break missingId;
      }

      id = R.id.tvDynamicAuditStake;
      TextView tvDynamicAuditStake = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicAuditStake == null) {
        break missingId;
      }

      id = R.id.tvDynamicTime;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPersonalHasStakeDynamicBinding((ConstraintLayout) rootView, ivDynamicVideoBg,
          tvDynamicAuditStake, tvDynamicTime, tvDynamicTitle);
    }
    // Example: with tvDynamicTime absent, the first two checks pass and id holds tvDynamicTime
    // when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
