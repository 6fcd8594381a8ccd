/*
 * Gives typed access to the views of the layout_gift_pack_type_2 layout, whose top view is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each of the thirty-three required child views by id, in a fixed order, and hands them
 * to the private constructor. A binding therefore exists only when every view was found; the first
 * absent id ends bind with a NullPointerException that names it. All fields are final and set
 * once, so the binding keeps no state beyond these view references.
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

public final class LayoutGiftPackType2Binding implements ViewBinding {
  /**
   * Holds the layout's own top view, which is private and reached only through getRoot; bind fills
   * it by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view bound to the id of the same name. The constructor
   * is private and is called only from bind, after a null check on every view, so no field is null
   * on a built binding.
   */
  @NonNull
  public final ConstraintLayout clConfirmReceive;

  @NonNull
  public final ConstraintLayout clGiftPrice;

  @NonNull
  public final ConstraintLayout clPayTime;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGotoReceive;

  @NonNull
  public final ImageView ivOrderStakeBg;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView subsidyCount;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvEGiftPacksName;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvGiftPacksType;

  @NonNull
  public final TextView tvGiftRole;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderCloseTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvSubsidyCount;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters come in the same order in which bind finds the views. Many share the TextView type,
   * so swapping two arguments would still compile but would bind the wrong views to fields.
   */
  private LayoutGiftPackType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirmReceive, @NonNull ConstraintLayout clGiftPrice,
      @NonNull ConstraintLayout clPayTime, @NonNull TextView coupons,
      @NonNull TextView freightPrice, @NonNull TextView goodsPrice, @NonNull ImageView ivCover,
      @NonNull ImageView ivGotoReceive, @NonNull ImageView ivOrderStakeBg,
      @NonNull TextView orderInfo, @NonNull TextView orderNo, @NonNull TextView orderTime,
      @NonNull TextView payTime, @NonNull TextView payWay, @NonNull TextView subsidyCount,
      @NonNull TextView total, @NonNull TextView tvCancelOrder, @NonNull TextView tvConfirmReceive,
      @NonNull TextView tvCoupons, @NonNull TextView tvEGiftPacksName,
      @NonNull TextView tvFreightPrice, @NonNull TextView tvGiftPacksType,
      @NonNull TextView tvGiftRole, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvOrderCloseTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayWay, @NonNull TextView tvSubsidyCount, @NonNull TextView tvTotal,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clConfirmReceive = clConfirmReceive;
    this.clGiftPrice = clGiftPrice;
    this.clPayTime = clPayTime;
    this.coupons = coupons;
    this.freightPrice = freightPrice;
    this.goodsPrice = goodsPrice;
    this.ivCover = ivCover;
    this.ivGotoReceive = ivGotoReceive;
    this.ivOrderStakeBg = ivOrderStakeBg;
    this.orderInfo = orderInfo;
    this.orderNo = orderNo;
    this.orderTime = orderTime;
    this.payTime = payTime;
    this.payWay = payWay;
    this.subsidyCount = subsidyCount;
    this.total = total;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvCoupons = tvCoupons;
    this.tvEGiftPacksName = tvEGiftPacksName;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGiftPacksType = tvGiftPacksType;
    this.tvGiftRole = tvGiftRole;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderCloseTime = tvOrderCloseTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvSubsidyCount = tvSubsidyCount;
    this.tvTotal = tvTotal;
    this.vLine = vLine;
  }

  /**
   * Returns the same object that was passed to bind, for the caller to add to a container or set
   * as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater has no container to
   * build layout params from, so the root's XML layout_ attributes are not turned into params
   * here.
   */
  @NonNull
  public static LayoutGiftPackType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftPackType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only to build the root's
    // layout params, and the inflater then returns the layout's own root instead of the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_gift_pack_type_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the NullPointerException is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere, such as recycled item views; the view passed in must be
   * the root of this layout and a ConstraintLayout.
   */
  @NonNull
  public static LayoutGiftPackType2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Every lookup that succeeds falls through to the return inside this block, so the statements
    // after the block run only when a break was taken.
    missingId: {
      id = R.id.clConfirmReceive;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it. The result is cast to the declared type on assignment.
      ConstraintLayout clConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmReceive == null) {
        break missingId;
      }

      id = R.id.clGiftPrice;
      ConstraintLayout clGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (clGiftPrice == null) {
        break missingId;
      }

      id = R.id.clPayTime;
      ConstraintLayout clPayTime = ViewBindings.findChildViewById(rootView, id);
      if (clPayTime == null) {
        break missingId;
      }

      // Ids are tried in the listed order, so when several are absent the message names the
      // earliest. For example, with both coupons and tvTotal missing, it names coupons.
      id = R.id.coupons;
      TextView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.freightPrice;
      TextView freightPrice = ViewBindings.findChildViewById(rootView, id);
      if (freightPrice == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView throws ClassCastException on this assignment
      // rather than giving null, so it never reaches the missing-view message.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGotoReceive;
      ImageView ivGotoReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoReceive == null) {
        break missingId;
      }

      id = R.id.ivOrderStakeBg;
      ImageView ivOrderStakeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStakeBg == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      TextView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.orderNo;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.payTime;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.subsidyCount;
      TextView subsidyCount = ViewBindings.findChildViewById(rootView, id);
      if (subsidyCount == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvConfirmReceive;
      TextView tvConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tvCoupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvEGiftPacksName;
      TextView tvEGiftPacksName = ViewBindings.findChildViewById(rootView, id);
      if (tvEGiftPacksName == null) {
        break missingId;
      }

      id = R.id.tvFreightPrice;
      TextView tvFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftPacksType;
      TextView tvGiftPacksType = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPacksType == null) {
        break missingId;
      }

      id = R.id.tvGiftRole;
      TextView tvGiftRole = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRole == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderCloseTime;
      TextView tvOrderCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCloseTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvSubsidyCount;
      TextView tvSubsidyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyCount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view
      // NullPointerException.
      return new LayoutGiftPackType2Binding((ConstraintLayout) rootView, clConfirmReceive, clGiftPrice, clPayTime, coupons, freightPrice, goodsPrice, ivCover, ivGotoReceive, ivOrderStakeBg, orderInfo, orderNo, orderTime, payTime, payWay, subsidyCount, total, tvCancelOrder, tvConfirmReceive, tvCoupons, tvEGiftPacksName, tvFreightPrice, tvGiftPacksType, tvGiftRole, tvGoodsPrice, tvOrderCloseTime, tvOrderNo, tvOrderState, tvOrderTime, tvPayTime, tvPayWay, tvSubsidyCount, tvTotal, vLine);
    }
    // Turns the id into its full resource name for the message, such as
    // "com.fenvonix.student:id/tvTotal".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an id the resources do not know;
    // otherwise the message is the fixed prefix followed by the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
