/*
 * Gives typed access to the item_message_center layout: a ConstraintLayout root plus a guideline,
 * an image view, four text views and two plain views. inflate creates the view tree, and bind
 * resolves each child by id in field order before the constructor stores them in public final
 * fields. Because bind fails on the first id it cannot resolve, a layout that omits any of these
 * eight views cannot be bound with this class.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is still a View in the hierarchy. bind therefore looks it up and requires it like
   * the visible children, even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookRecommendTime;

  @NonNull
  public final TextView tvBookTypeName;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View v1;

  @NonNull
  public final View vDot;

  private ItemMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline11, @NonNull ImageView ivIcon, @NonNull TextView tvBookCount,
      @NonNull TextView tvBookRecommendTime, @NonNull TextView tvBookTypeName,
      @NonNull TextView tvTypeName, @NonNull View v1, @NonNull View vDot) {
    this.rootView = rootView;
    this.guideline11 = guideline11;
    this.ivIcon = ivIcon;
    this.tvBookCount = tvBookCount;
    this.tvBookRecommendTime = tvBookRecommendTime;
    this.tvBookTypeName = tvBookTypeName;
    this.tvTypeName = tvTypeName;
    this.v1 = v1;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The view is created detached and without layout
   * params derived from a parent.
   */
  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code after the
    // block. Control never falls off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookRecommendTime;
      TextView tvBookRecommendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendTime == null) {
        break missingId;
      }

      id = R.id.tvBookTypeName;
      TextView tvBookTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTypeName == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new ItemMessageCenterBinding((ConstraintLayout) rootView, guideline11, ivIcon,
          tvBookCount, tvBookRecommendTime, tvBookTypeName, tvTypeName, v1, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
