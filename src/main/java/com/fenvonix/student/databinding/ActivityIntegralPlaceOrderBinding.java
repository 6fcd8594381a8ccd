/*
 * Holds typed references to the views of the activity_integral_place_order layout, which has a
 * ConstraintLayout root. inflate creates the tree, and bind fills fourteen final fields by looking
 * up each id under the root in a fixed order. It returns an instance only when every view is
 * found. Otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the same root that was bound.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityIntegralPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * clSelectedAddress and clUnChooseAddress are both required. bind fails unless each id exists in
   * the layout, whatever visibility either view has at runtime.
   */
  @NonNull
  public final ConstraintLayout clSelectedAddress;

  @NonNull
  public final ConstraintLayout clUnChooseAddress;

  @NonNull
  public final ImageView ivIntegralGoodsCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddressIsDefault;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvConsigneeAddress;

  @NonNull
  public final TextView tvConsigneePhone;

  @NonNull
  public final TextView tvGoodsPoints;

  @NonNull
  public final TextView tvIntegralGoodNeedCount;

  /**
   * tvIntegralGoodNeedCount and tvIntegralGoodNeedCount2 are separate ids bound to separate
   * fields. This class does nothing to keep their text in step.
   */
  @NonNull
  public final TextView tvIntegralGoodNeedCount2;

  @NonNull
  public final TextView tvIntegralGoodsName;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private ActivityIntegralPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchange, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clSelectedAddress, @NonNull ConstraintLayout clUnChooseAddress,
      @NonNull ImageView ivIntegralGoodsCover, @NonNull TopBar topBar,
      @NonNull TextView tvAddressIsDefault, @NonNull TextView tvConsignee,
      @NonNull TextView tvConsigneeAddress, @NonNull TextView tvConsigneePhone,
      @NonNull TextView tvGoodsPoints, @NonNull TextView tvIntegralGoodNeedCount,
      @NonNull TextView tvIntegralGoodNeedCount2, @NonNull TextView tvIntegralGoodsName) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.clAddress = clAddress;
    this.clSelectedAddress = clSelectedAddress;
    this.clUnChooseAddress = clUnChooseAddress;
    this.ivIntegralGoodsCover = ivIntegralGoodsCover;
    this.topBar = topBar;
    this.tvAddressIsDefault = tvAddressIsDefault;
    this.tvConsignee = tvConsignee;
    this.tvConsigneeAddress = tvConsigneeAddress;
    this.tvConsigneePhone = tvConsigneePhone;
    this.tvGoodsPoints = tvGoodsPoints;
    this.tvIntegralGoodNeedCount = tvIntegralGoodNeedCount;
    this.tvIntegralGoodNeedCount2 = tvIntegralGoodNeedCount2;
    this.tvIntegralGoodsName = tvIntegralGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies the root's layout params.
    // Attaching happens below, so the returned View is the layout's root.
    View root = inflater.inflate(R.layout.activity_integral_place_order, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralPlaceOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // id is reassigned right before each lookup, so a break leaves it at the failing id.
    // btnExchange is checked first, so a layout lacking both it and any later view reports
    // btnExchange.
    missingId: {
      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clSelectedAddress;
      ConstraintLayout clSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedAddress == null) {
        break missingId;
      }

      id = R.id.clUnChooseAddress;
      ConstraintLayout clUnChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (clUnChooseAddress == null) {
        break missingId;
      }

      id = R.id.ivIntegralGoodsCover;
      ImageView ivIntegralGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralGoodsCover == null) {
        break missingId;
      }

      id = R.id.topBar;
      // If the view with this id is not a TopBar, the implicit cast fails with ClassCastException
      // instead of reaching the missing-id path.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddressIsDefault;
      TextView tvAddressIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressIsDefault == null) {
        break missingId;
      }

      id = R.id.tvConsignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tvConsigneeAddress;
      TextView tvConsigneeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsigneeAddress == null) {
        break missingId;
      }

      id = R.id.tvConsigneePhone;
      TextView tvConsigneePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvConsigneePhone == null) {
        break missingId;
      }

      id = R.id.tvGoodsPoints;
      TextView tvGoodsPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPoints == null) {
        break missingId;
      }

      id = R.id.tvIntegralGoodNeedCount;
      TextView tvIntegralGoodNeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGoodNeedCount == null) {
        break missingId;
      }

      id = R.id.tvIntegralGoodNeedCount2;
      TextView tvIntegralGoodNeedCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGoodNeedCount2 == null) {
        break missingId;
      }

      id = R.id.tvIntegralGoodsName;
      TextView tvIntegralGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGoodsName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Calling bind on a tree with another root class
      // throws ClassCastException after all the children were found.
      return new ActivityIntegralPlaceOrderBinding((ConstraintLayout) rootView, btnExchange,
          clAddress, clSelectedAddress, clUnChooseAddress, ivIntegralGoodsCover, topBar,
          tvAddressIsDefault, tvConsignee, tvConsigneeAddress, tvConsigneePhone, tvGoodsPoints,
          tvIntegralGoodNeedCount, tvIntegralGoodNeedCount2, tvIntegralGoodsName);
    }
    // Example message: "Missing required view with ID: com.fenvonix.student:id/btnExchange".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
