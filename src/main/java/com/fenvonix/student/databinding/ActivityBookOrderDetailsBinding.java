/*
 * Turns the book order details layout into one object whose fields reach its views directly, so
 * callers skip repeated id lookups. Both inflate overloads inflate
 * R.layout.activity_book_order_details and pass the root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent. Only when every lookup
 * succeeds does bind call the private constructor, so all public fields of a built binding are
 * non-null. getRoot hands back the top view, which bind casts to ConstraintLayout, so the layout's
 * root must be one; fields are final and set once, and no other state is kept.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

/**
 * Instances are made only through bind, directly or via inflate, because the constructor is
 * private; each field is fixed for the life of the binding and points into the one view tree under
 * rootView.
 */
public final class ActivityBookOrderDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; its type matches the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, non-null by construction, since bind builds a binding only
   * after finding each view; the annotation itself enforces nothing at run time.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clBookInfo;

  @NonNull
  public final ConstraintLayout clBookPrice;

  @NonNull
  public final ConstraintLayout clConfirmReceive;

  @NonNull
  public final ConstraintLayout clLogisticsInfo;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clOrderStake;

  @NonNull
  public final ConstraintLayout clPostAddressInfo;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivOrderStakeBg;

  @NonNull
  public final TextView logisticsTitle;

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

  /**
   * Typed as the project's TopBar class, so the assignment in bind fails with ClassCastException
   * if the view under R.id.topBar is any other class.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsNo;

  @NonNull
  public final TextView tvLookLogisticsInfo;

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
  public final TextView tvTotal;

  /**
   * Declared as plain View, so any view class under R.id.vLine is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Only stores what bind found and checks nothing. With so many TextView parameters in a row, the
   * argument order in bind must match this list exactly, since a swap still compiles but wires the
   * wrong view to a field.
   */
  private ActivityBookOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clBookInfo,
      @NonNull ConstraintLayout clBookPrice, @NonNull ConstraintLayout clConfirmReceive,
      @NonNull ConstraintLayout clLogisticsInfo, @NonNull ConstraintLayout clOrderInfo,
      @NonNull ConstraintLayout clOrderStake, @NonNull ConstraintLayout clPostAddressInfo,
      @NonNull TextView coupons, @NonNull TextView freightPrice, @NonNull TextView goodsPrice,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivOrderStakeBg,
      @NonNull TextView logisticsTitle, @NonNull TextView orderInfo, @NonNull TextView orderNo,
      @NonNull TextView orderTime, @NonNull TextView payTime, @NonNull TextView payWay,
      @NonNull TopBar topBar, @NonNull TextView total, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPress, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvConfirmReceive, @NonNull TextView tvCoupons,
      @NonNull TextView tvDynamicTitle, @NonNull TextView tvFreightPrice,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLogisticsCompany,
      @NonNull TextView tvLogisticsNo, @NonNull TextView tvLookLogisticsInfo,
      @NonNull TextView tvOrderCloseTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayWay, @NonNull TextView tvPostAddressInfo, @NonNull TextView tvTotal,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clBookInfo = clBookInfo;
    this.clBookPrice = clBookPrice;
    this.clConfirmReceive = clConfirmReceive;
    this.clLogisticsInfo = clLogisticsInfo;
    this.clOrderInfo = clOrderInfo;
    this.clOrderStake = clOrderStake;
    this.clPostAddressInfo = clPostAddressInfo;
    this.coupons = coupons;
    this.freightPrice = freightPrice;
    this.goodsPrice = goodsPrice;
    this.ivBookCover = ivBookCover;
    this.ivOrderStakeBg = ivOrderStakeBg;
    this.logisticsTitle = logisticsTitle;
    this.orderInfo = orderInfo;
    this.orderNo = orderNo;
    this.orderTime = orderTime;
    this.payTime = payTime;
    this.payWay = payWay;
    this.topBar = topBar;
    this.total = total;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvCoupons = tvCoupons;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvLookLogisticsInfo = tvLookLogisticsInfo;
    this.tvOrderCloseTime = tvOrderCloseTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPostAddressInfo = tvPostAddressInfo;
    this.tvTotal = tvTotal;
    this.vLine = vLine;
  }

  /**
   * Returns the same root instance on every call; after the one-argument inflate it has no parent,
   * so the caller must add it to a window or container, for example with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element are not resolved
   * and the returned root is detached.
   */
  @NonNull
  public static ActivityBookOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used to build the root's layout parameters even when attachToParent is
   * false; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityBookOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return parent instead of
    // the layout's own root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_book_order_details, parent, false);
    // The root is appended as parent's last child before bind runs, so if bind then throws, the
    // root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere; each call searches again and returns a new binding. A
   * view whose id matches but whose class differs from the field type throws ClassCastException at
   * its assignment. A rootView that is not a ConstraintLayout fails at the cast in the return, not
   * with the NullPointerException below.
   */
  @NonNull
  public static ActivityBookOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // The labeled block ends with a return, so code after it runs only through a break, with id
    // still holding the id that failed. Lookups stop at the first miss, so if clBookPrice and
    // tvTotal are both absent only clBookPrice is named.
    missingId: {
      id = R.id.cl1;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns the first match in child order if an id appears twice. A rootView that
      // is not a ViewGroup yields null here, so cl1 is reported missing.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clBookInfo;
      ConstraintLayout clBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBookInfo == null) {
        break missingId;
      }

      id = R.id.clBookPrice;
      ConstraintLayout clBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBookPrice == null) {
        break missingId;
      }

      id = R.id.clConfirmReceive;
      ConstraintLayout clConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmReceive == null) {
        break missingId;
      }

      id = R.id.clLogisticsInfo;
      ConstraintLayout clLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.clOrderInfo;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.clOrderStake;
      ConstraintLayout clOrderStake = ViewBindings.findChildViewById(rootView, id);
      if (clOrderStake == null) {
        break missingId;
      }

      id = R.id.clPostAddressInfo;
      ConstraintLayout clPostAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPostAddressInfo == null) {
        break missingId;
      }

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

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivOrderStakeBg;
      ImageView ivOrderStakeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStakeBg == null) {
        break missingId;
      }

      id = R.id.logisticsTitle;
      TextView logisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTitle == null) {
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

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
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

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tvFreightPrice;
      TextView tvFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPrice == null) {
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

      id = R.id.tvLogisticsNo;
      TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tvLookLogisticsInfo;
      TextView tvLookLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLogisticsInfo == null) {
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

      id = R.id.tvPostAddressInfo;
      TextView tvPostAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAddressInfo == null) {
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

      // Runs only once every lookup above has found its view; the cast of rootView comes last,
      // after all children were checked.
      return new ActivityBookOrderDetailsBinding((ConstraintLayout) rootView, cl1, clBookInfo,
          clBookPrice, clConfirmReceive, clLogisticsInfo, clOrderInfo, clOrderStake,
          clPostAddressInfo, coupons, freightPrice, goodsPrice, ivBookCover, ivOrderStakeBg,
          logisticsTitle, orderInfo, orderNo, orderTime, payTime, payWay, topBar, total, tvBookName,
          tvBookPress, tvCancelOrder, tvConfirmReceive, tvCoupons, tvDynamicTitle, tvFreightPrice,
          tvGoodsPrice, tvLogisticsCompany, tvLogisticsNo, tvLookLogisticsInfo, tvOrderCloseTime,
          tvOrderNo, tvOrderState, tvOrderTime, tvPayTime, tvPayWay, tvPostAddressInfo, tvTotal,
          vLine);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/tvTotal
    // for the last TextView; it throws Resources.NotFoundException instead if the id is not among
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified name of the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
