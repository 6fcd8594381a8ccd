/*
 * Wraps the view tree of the activity_cx_pay_book layout, rooted in a LinearLayout, and exposes
 * seventeen descendant views: a Button, three ConstraintLayouts, three ImageViews, a TopBar and
 * nine TextViews. Either inflate overload produces the tree and delegates to bind. bind checks the
 * ids in field order and constructs the binding only when all seventeen are found; otherwise it
 * throws, naming the first missing one.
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
 * Binding for activity_cx_pay_book: the views its screen uses, found by id.
 */
public final class ActivityCxPayBookBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot. Its type is guaranteed by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayConfirm;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clChooseAddress;

  @NonNull
  public final ConstraintLayout clWeCatPay;

  @NonNull
  public final ImageView ivAliSelectedStake;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final ImageView ivWeChatSelectedStake;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPayPracticalPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserNameAndPhone;

  /**
   * Called only from bind, with eighteen positional arguments. Nine are TextViews and three are
   * ImageViews, so swapping tvGoodsName and tvGoodsPrice would compile but store each view in the
   * other's field.
   */
  private ActivityCxPayBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayConfirm,
      @NonNull ConstraintLayout clAliPay, @NonNull ConstraintLayout clChooseAddress,
      @NonNull ConstraintLayout clWeCatPay, @NonNull ImageView ivAliSelectedStake,
      @NonNull ImageView ivGoodsCover, @NonNull ImageView ivWeChatSelectedStake,
      @NonNull TopBar topBar, @NonNull TextView tvChooseAddress, @NonNull TextView tvCoupons,
      @NonNull TextView tvFreightPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvPayPracticalPrice,
      @NonNull TextView tvTotal, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserNameAndPhone) {
    this.rootView = rootView;
    this.btnPayConfirm = btnPayConfirm;
    this.clAliPay = clAliPay;
    this.clChooseAddress = clChooseAddress;
    this.clWeCatPay = clWeCatPay;
    this.ivAliSelectedStake = ivAliSelectedStake;
    this.ivGoodsCover = ivGoodsCover;
    this.ivWeChatSelectedStake = ivWeChatSelectedStake;
    this.topBar = topBar;
    this.tvChooseAddress = tvChooseAddress;
    this.tvCoupons = tvCoupons;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPayPracticalPrice = tvPayPracticalPrice;
    this.tvTotal = tvTotal;
    this.tvUserAddress = tvUserAddress;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCxPayBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no LayoutParams from the root's layout_
    // attributes. The code that later adds the root to a container decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCxPayBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every call, so the result is the layout root. parent only lets the
    // inflater build LayoutParams of its kind.
    View root = inflater.inflate(R.layout.activity_cx_pay_book, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCxPayBookBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves the failing id in place. If
    // ivGoodsCover is missing, the five lookups before it succeed, the sixth breaks, and the
    // eleven after it are skipped.
    missingId: {
      id = R.id.btnPayConfirm;
      // Searches only beneath rootView, so a view with the same app-wide id elsewhere is never
      // returned. null means no descendant carries this id.
      Button btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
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

      id = R.id.clWeCatPay;
      ConstraintLayout clWeCatPay = ViewBindings.findChildViewById(rootView, id);
      if (clWeCatPay == null) {
        break missingId;
      }

      id = R.id.ivAliSelectedStake;
      ImageView ivAliSelectedStake = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelectedStake == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      // The generic result is cast to ImageView at this assignment, so a view with this id of
      // another class throws ClassCastException instead of taking the break.
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivWeChatSelectedStake;
      ImageView ivWeChatSelectedStake = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatSelectedStake == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tvFreightPrice;
      TextView tvFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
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

      id = R.id.tvUserNameAndPhone;
      TextView tvUserNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndPhone == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast comes last, so a root that
      // is not a LinearLayout fails with ClassCastException after every search has run.
      return new ActivityCxPayBookBinding((LinearLayout) rootView, btnPayConfirm, clAliPay,
          clChooseAddress, clWeCatPay, ivAliSelectedStake, ivGoodsCover, ivWeChatSelectedStake,
          topBar, tvChooseAddress, tvCoupons, tvFreightPrice, tvGoodsName, tvGoodsPrice,
          tvPayPracticalPrice, tvTotal, tvUserAddress, tvUserNameAndPhone);
    }
    // Resolves the failing id to its package:type/entry name. In the ivGoodsCover case the name
    // ends in id/ivGoodsCover.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException with that name appended, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
