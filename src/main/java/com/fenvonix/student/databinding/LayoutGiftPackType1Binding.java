/*
 * Holds typed references to the forty-two named child views of the gift-pack order layout, and to
 * its ConstraintLayout root. Instances come only from bind, either called directly on an already
 * inflated view or through the inflate methods, which inflate the layout first and then call bind.
 * bind looks up each view by id in a fixed order and stops at the first one it cannot find. A
 * binding therefore either holds every reference or is never built, and after construction it
 * holds no other state.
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

public final class LayoutGiftPackType1Binding implements ViewBinding {
  /**
   * Set to the view passed to bind, cast to ConstraintLayout; none of the public fields below
   * refers to this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup that returned
   * non-null, so reading one never yields null while the binding exists.
   */
  @NonNull
  public final ConstraintLayout clConfirmReceive;

  @NonNull
  public final ConstraintLayout clGiftPacksDynamicInfo;

  @NonNull
  public final ConstraintLayout clGiftPrice;

  @NonNull
  public final ConstraintLayout clOrderStake;

  /**
   * The unprefixed TextViews here and the tv-prefixed ones further down are separate views with
   * separate ids; a pair such as coupons and tvCoupons is looked up independently, and either can
   * be the one that is missing.
   */
  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView electronicData;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOrderStakeBg;

  @NonNull
  public final ConstraintLayout lcLogisticsInfo;

  @NonNull
  public final TextView logisticsCompany;

  @NonNull
  public final TextView logisticsId;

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
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvEGiftPacksName;

  @NonNull
  public final TextView tvElectronicData;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvGiftPacksType;

  @NonNull
  public final TextView tvGiftRole;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsId;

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
  public final TextView tvPostAddressInfo;

  @NonNull
  public final TextView tvSubsidyCount;

  @NonNull
  public final TextView tvTotal;

  /**
   * Declared as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameter order matches the call in bind one for one; most parameters share the TextView type,
   * so arguments passed in a different order would still compile but put views in the wrong
   * fields.
   */
  private LayoutGiftPackType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirmReceive,
      @NonNull ConstraintLayout clGiftPacksDynamicInfo, @NonNull ConstraintLayout clGiftPrice,
      @NonNull ConstraintLayout clOrderStake, @NonNull TextView coupons,
      @NonNull TextView electronicData, @NonNull TextView freightPrice,
      @NonNull TextView goodsPrice, @NonNull ImageView ivCover, @NonNull ImageView ivOrderStakeBg,
      @NonNull ConstraintLayout lcLogisticsInfo, @NonNull TextView logisticsCompany,
      @NonNull TextView logisticsId, @NonNull TextView orderInfo, @NonNull TextView orderNo,
      @NonNull TextView orderTime, @NonNull TextView payTime, @NonNull TextView payWay,
      @NonNull TextView subsidyCount, @NonNull TextView total, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvConfirmReceive, @NonNull TextView tvCoupons,
      @NonNull TextView tvDynamicTitle, @NonNull TextView tvEGiftPacksName,
      @NonNull TextView tvElectronicData, @NonNull TextView tvFreightPrice,
      @NonNull TextView tvGiftPacksType, @NonNull TextView tvGiftRole,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLogisticsCompany,
      @NonNull TextView tvLogisticsId, @NonNull TextView tvOrderCloseTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayWay, @NonNull TextView tvPostAddressInfo,
      @NonNull TextView tvSubsidyCount, @NonNull TextView tvTotal, @NonNull View vLine) {
    this.rootView = rootView;
    this.clConfirmReceive = clConfirmReceive;
    this.clGiftPacksDynamicInfo = clGiftPacksDynamicInfo;
    this.clGiftPrice = clGiftPrice;
    this.clOrderStake = clOrderStake;
    this.coupons = coupons;
    this.electronicData = electronicData;
    this.freightPrice = freightPrice;
    this.goodsPrice = goodsPrice;
    this.ivCover = ivCover;
    this.ivOrderStakeBg = ivOrderStakeBg;
    this.lcLogisticsInfo = lcLogisticsInfo;
    this.logisticsCompany = logisticsCompany;
    this.logisticsId = logisticsId;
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
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvEGiftPacksName = tvEGiftPacksName;
    this.tvElectronicData = tvElectronicData;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGiftPacksType = tvGiftPacksType;
    this.tvGiftRole = tvGiftRole;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsId = tvLogisticsId;
    this.tvOrderCloseTime = tvOrderCloseTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPostAddressInfo = tvPostAddressInfo;
    this.tvSubsidyCount = tvSubsidyCount;
    this.tvTotal = tvTotal;
    this.vLine = vLine;
  }

  /**
   * Returns the same ConstraintLayout object that bind received and cast, so changes made through
   * it show in the displayed layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPackType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftPackType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // the view bind must receive; parent is still passed so the root's layout params are built for
    // it.
    View root = inflater.inflate(R.layout.layout_gift_pack_type_1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    // A layout missing any required id fails inside bind, so the view may already be added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutGiftPackType1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A lookup that fails breaks out of this block with id still holding the id that was not
    // found, and the code after the block reports it. Because the lookups run in this order and
    // stop at the first failure, only the first missing view is ever named.
    missingId: {
      id = R.id.clConfirmReceive;
      // If a view with this id exists but has another class, the assignment throws
      // ClassCastException rather than the missing-view error, so a wrong type and a missing view
      // surface differently.
      ConstraintLayout clConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmReceive == null) {
        break missingId;
      }

      id = R.id.clGiftPacksDynamicInfo;
      ConstraintLayout clGiftPacksDynamicInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGiftPacksDynamicInfo == null) {
        break missingId;
      }

      id = R.id.clGiftPrice;
      ConstraintLayout clGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (clGiftPrice == null) {
        break missingId;
      }

      id = R.id.clOrderStake;
      ConstraintLayout clOrderStake = ViewBindings.findChildViewById(rootView, id);
      if (clOrderStake == null) {
        break missingId;
      }

      id = R.id.coupons;
      TextView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.electronicData;
      TextView electronicData = ViewBindings.findChildViewById(rootView, id);
      if (electronicData == null) {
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

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivOrderStakeBg;
      ImageView ivOrderStakeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStakeBg == null) {
        break missingId;
      }

      // A view that is present but set to GONE or INVISIBLE still counts as found; the lookup
      // checks only that the id is present, not whether the view is visible.
      id = R.id.lcLogisticsInfo;
      ConstraintLayout lcLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lcLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.logisticsCompany;
      TextView logisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompany == null) {
        break missingId;
      }

      id = R.id.logisticsId;
      TextView logisticsId = ViewBindings.findChildViewById(rootView, id);
      if (logisticsId == null) {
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

      // The tv-prefixed lookups start here, continuing the same field order, so a missing id is
      // reported in the order the fields are declared.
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

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tvEGiftPacksName;
      TextView tvEGiftPacksName = ViewBindings.findChildViewById(rootView, id);
      if (tvEGiftPacksName == null) {
        break missingId;
      }

      id = R.id.tvElectronicData;
      TextView tvElectronicData = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicData == null) {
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

      id = R.id.tvLogisticsCompany;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tvLogisticsId;
      TextView tvLogisticsId = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsId == null) {
        break missingId;
      }

      // Every lookup here is mandatory: a layout that leaves out tvOrderCloseTime or any other id
      // in this list makes bind throw, even if no caller ever uses that view.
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

      id = R.id.tvPostAddressInfo;
      TextView tvPostAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAddressInfo == null) {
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

      // Last lookup, and the root cast below comes after it, so a missing child is reported before
      // a root of the wrong type could fail.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only here; if it is not a ConstraintLayout, this line throws
      // ClassCastException after all forty-two lookups have succeeded.
      return new LayoutGiftPackType1Binding((ConstraintLayout) rootView, clConfirmReceive,
          clGiftPacksDynamicInfo, clGiftPrice, clOrderStake, coupons, electronicData, freightPrice,
          goodsPrice, ivCover, ivOrderStakeBg, lcLogisticsInfo, logisticsCompany, logisticsId,
          orderInfo, orderNo, orderTime, payTime, payWay, subsidyCount, total, tvCancelOrder,
          tvConfirmReceive, tvCoupons, tvDynamicTitle, tvEGiftPacksName, tvElectronicData,
          tvFreightPrice, tvGiftPacksType, tvGiftRole, tvGoodsPrice, tvLogisticsCompany,
          tvLogisticsId, tvOrderCloseTime, tvOrderNo, tvOrderState, tvOrderTime, tvPayTime, tvPayWay,
          tvPostAddressInfo, tvSubsidyCount, tvTotal, vLine);
    }
    // Reached only through a break; getResourceName turns the stored int into its full resource
    // name, so a missing vLine produces a message ending in ":id/vLine".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so code that
    // handles a missing view from bind has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
