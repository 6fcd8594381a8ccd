/*
 * Binds the item_condition_parent layout, exposing its ConstraintLayout root, a nested
 * RecyclerView and a condition-name text view. inflate passes the new root to bind. bind verifies
 * that both children exist before building the instance and throws with the first absent resource
 * name otherwise. Nothing in this binding configures the RecyclerView.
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

public final class ItemConditionParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; the adapter and layout manager are left for the caller to set
   * after binding.
   */
  @NonNull
  public final RecyclerView conditionItemRecycle;

  @NonNull
  public final TextView tvConditionName;

  private ItemConditionParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conditionItemRecycle, @NonNull TextView tvConditionName) {
    this.rootView = rootView;
    this.conditionItemRecycle = conditionItemRecycle;
    this.tvConditionName = tvConditionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used for layout params only; attachment is done by addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_condition_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is checked before the text view, so if both are absent the exception names
    // conditionItemRecycle; id always holds the ID of the lookup that broke out.
    missingId: {
      id = R.id.conditionItemRecycle;
      RecyclerView conditionItemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (conditionItemRecycle == null) {
        break missingId;
      }

      id = R.id.tvConditionName;
      TextView tvConditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionName == null) {
        break missingId;
      }

      return new ItemConditionParentBinding((ConstraintLayout) rootView, conditionItemRecycle,
          tvConditionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
