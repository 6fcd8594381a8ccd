/*
 * Gives typed access to the views of the item_task_center_entry layout: an image view and three
 * text views inside a ConstraintLayout root. Control runs from either inflate overload through
 * bind, which looks up each child by id. Any missing child stops construction with a
 * NullPointerException naming it. A binding that is returned always holds non-null references to
 * all four children.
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

public final class ItemTaskCenterEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskHead;

  @NonNull
  public final TextView tvTaskIntegral;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStake;

  private ItemTaskCenterEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTaskHead, @NonNull TextView tvTaskIntegral, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStake) {
    this.rootView = rootView;
    this.ivTaskHead = ivTaskHead;
    this.tvTaskIntegral = tvTaskIntegral;
    this.tvTaskName = tvTaskName;
    this.tvTaskStake = tvTaskStake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the result is not yet part of any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is applied afterwards with addView. A
    // true flag therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_task_center_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterEntryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // If only tvTaskStake is absent, the first three lookups succeed, the fourth sets id to
    // R.id.tvTaskStake and breaks, and the thrown message names that view.
    missingId: {
      id = R.id.ivTaskHead;
      ImageView ivTaskHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskHead == null) {
        break missingId;
      }

      id = R.id.tvTaskIntegral;
      TextView tvTaskIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskIntegral == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskStake;
      TextView tvTaskStake = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStake == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemTaskCenterEntryBinding((ConstraintLayout) rootView, ivTaskHead, tvTaskIntegral,
          tvTaskName, tvTaskStake);
    }
    // id here is the last one tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
