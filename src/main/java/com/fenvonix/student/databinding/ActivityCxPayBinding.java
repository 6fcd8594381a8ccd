/*
 * Wraps the view tree of the activity_cx_pay layout, rooted in a LinearLayout, and exposes
 * twenty-four descendant views: a Button, six ConstraintLayout containers, three ImageViews, a
 * TopBar and thirteen TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * ids one by one, in the order the fields are declared, and builds the binding only when none is
 * missing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_cx_pay: the views its screen uses, found by id.
 */
public final class ActivityCxPayBinding implements ViewBinding {
  /**
   * The same object bind received. getRoot returns it without another lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayConfirm;

  /**
   * Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout or a
   * subclass, and any other class fails the cast in bind. The same holds for the five other cl
   * fields.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clChooseAddress;

  @NonNull
  public final ConstraintLayout clCoupons;

  @NonNull
  public final ConstraintLayout clUserCouponsTips;

  @NonNull
  public final ConstraintLayout clWeCatPay;

  /**
   * freightPrice and tvFreightPrice are separate ids and separate fields. Both must exist in the
   * layout, and neither lookup falls back to the other.
   */
  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final ImageView ivAliSelectedStake;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivWeChatSelectedStake;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCanUseCouponsSize;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvFixPrice;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPayPracticalPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserCouponsTips;

  @NonNull
  public final TextView tvUserNameAndPhone;

  /**
   * Twenty-five positional parameters: the root plus one per view. Thirteen are TextViews, so
   * swapping, say, tvGoodsPrice and tvTotal in bind would compile but store each view in the
   * other's field.
   */
  private ActivityCxPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayConfirm,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clAliPay,
      @NonNull ConstraintLayout clChooseAddress, @NonNull ConstraintLayout clCoupons,
      @NonNull ConstraintLayout clUserCouponsTips, @NonNull ConstraintLayout clWeCatPay,
      @NonNull TextView freightPrice, @NonNull ImageView ivAliSelectedStake,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivWeChatSelectedStake,
      @NonNull TopBar topBar, @NonNull TextView tvBookName, @NonNull TextView tvCanUseCouponsSize,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvCoupons, @NonNull TextView tvFixPrice,
      @NonNull TextView tvFreightPrice, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvPayPracticalPrice, @NonNull TextView tvTotal,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserCouponsTips,
      @NonNull TextView tvUserNameAndPhone) {
    this.rootView = rootView;
    this.btnPayConfirm = btnPayConfirm;
    this.clAddress = clAddress;
    this.clAliPay = clAliPay;
    this.clChooseAddress = clChooseAddress;
    this.clCoupons = clCoupons;
    this.clUserCouponsTips = clUserCouponsTips;
    this.clWeCatPay = clWeCatPay;
    this.freightPrice = freightPrice;
    this.ivAliSelectedStake = ivAliSelectedStake;
    this.ivBookCover = ivBookCover;
    this.ivWeChatSelectedStake = ivWeChatSelectedStake;
    this.topBar = topBar;
    this.tvBookName = tvBookName;
    this.tvCanUseCouponsSize = tvCanUseCouponsSize;
    this.tvChooseAddress = tvChooseAddress;
    this.tvCoupons = tvCoupons;
    this.tvFixPrice = tvFixPrice;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPayPracticalPrice = tvPayPracticalPrice;
    this.tvTotal = tvTotal;
    this.tvUserAddress = tvUserAddress;
    this.tvUserCouponsTips = tvUserCouponsTips;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCxPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams. Whatever
    // later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching in every case, so the returned View is always the layout root.
    // parent, if non-null, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_cx_pay, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true. The root keeps the
      // LayoutParams set during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCxPayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block holding twenty-four find-and-check steps. Each step sets id first, so a break
    // carries the failed id to the code after the block. With clCoupons absent, for example, the
    // four lookups before it succeed, the fifth breaks, and the remaining nineteen never run.
    missingId: {
      id = R.id.btnPayConfirm;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when no descendant has the id.
      Button btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.clAliPay;
      ConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, id);
      if (clAliPay == null) {
        break missingId;
      }

      id = R.id.clChooseAddress;
      ConstraintLayout clChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (clChooseAddress == null) {
        break missingId;
      }

      id = R.id.clCoupons;
      ConstraintLayout clCoupons = ViewBindings.findChildViewById(rootView, id);
      if (clCoupons == null) {
        break missingId;
      }

      id = R.id.clUserCouponsTips;
      ConstraintLayout clUserCouponsTips = ViewBindings.findChildViewById(rootView, id);
      if (clUserCouponsTips == null) {
        break missingId;
      }

      id = R.id.clWeCatPay;
      ConstraintLayout clWeCatPay = ViewBindings.findChildViewById(rootView, id);
      if (clWeCatPay == null) {
        break missingId;
      }

      id = R.id.freightPrice;
      // Declared as TextView, so the view with this id must be a TextView or a subclass. The
      // generic result is cast at this assignment, and a mismatch throws ClassCastException rather
      // than taking the missing-view path.
      TextView freightPrice = ViewBindings.findChildViewById(rootView, id);
      if (freightPrice == null) {
        break missingId;
      }

      id = R.id.ivAliSelectedStake;
      ImageView ivAliSelectedStake = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelectedStake == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivWeChatSelectedStake;
      ImageView ivWeChatSelectedStake = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatSelectedStake == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The lookup treats TopBar like any other view and only needs the view with this id to be a
      // TopBar or a subclass.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCanUseCouponsSize;
      TextView tvCanUseCouponsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUseCouponsSize == null) {
        break missingId;
      }

      id = R.id.tvChooseAddress;
      TextView tvChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvCoupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvFixPrice;
      TextView tvFixPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFixPrice == null) {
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

      id = R.id.tvPayPracticalPrice;
      TextView tvPayPracticalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPracticalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserCouponsTips;
      TextView tvUserCouponsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCouponsTips == null) {
        break missingId;
      }

      id = R.id.tvUserNameAndPhone;
      TextView tvUserNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndPhone == null) {
        break missingId;
      }

      // Reached only with all twenty-four views found. The LinearLayout cast is checked last, so a
      // root of another type throws ClassCastException after every lookup has run.
      return new ActivityCxPayBinding((LinearLayout) rootView, btnPayConfirm, clAddress, clAliPay,
          clChooseAddress, clCoupons, clUserCouponsTips, clWeCatPay, freightPrice,
          ivAliSelectedStake, ivBookCover, ivWeChatSelectedStake, topBar, tvBookName,
          tvCanUseCouponsSize, tvChooseAddress, tvCoupons, tvFixPrice, tvFreightPrice, tvGoodsPrice,
          tvPayPracticalPrice, tvTotal, tvUserAddress, tvUserCouponsTips, tvUserNameAndPhone);
    }
    // Maps the failed id to its package:type/entry name. In the clCoupons example the message ends
    // in id/clCoupons.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than a layout-specific type, so
    // callers catching by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
