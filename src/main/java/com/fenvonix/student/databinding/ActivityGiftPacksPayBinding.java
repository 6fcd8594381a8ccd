/*
 * Declares typed fields for the views of the gift pack payment layout, one bindable
 * GiftBagGoodInfoBean, and static factories that inflate or attach the layout. The factories
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.activity_gift_packs_pay, and
 * the subclass returned fills every field through the protected constructor.
 * ActivityGiftPacksPayBindingImpl implements setNewInfo. On each pass it reads the bean to set the
 * visibility of four containers, load the cover image and fill six text views; the binding writes
 * none of the other views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.GiftBagGoodInfoBean;

public abstract class ActivityGiftPacksPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayConfirm;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clChooseAddress;

  @NonNull
  public final ConstraintLayout clConfirmPay;

  /**
   * Made VISIBLE by ActivityGiftPacksPayBindingImpl when the bean's showType is 2, and GONE
   * otherwise.
   */
  @NonNull
  public final ConstraintLayout clElectronicMaterial;

  @NonNull
  public final ConstraintLayout clGiftPacksInfo;

  @NonNull
  public final ConstraintLayout clPacksType;

  /**
   * VISIBLE when showType is 1 and GONE otherwise, so at most one of this and clElectronicMaterial
   * is shown.
   */
  @NonNull
  public final ConstraintLayout clPaperMaterial;

  /**
   * VISIBLE when postageType is 1; any other value, including 0 when no bean is set, makes it
   * GONE.
   */
  @NonNull
  public final ConstraintLayout clPaperPostAddress;

  /**
   * VISIBLE when postageType is 2 and GONE otherwise; at most one of this and clPaperPostAddress
   * is shown.
   */
  @NonNull
  public final ConstraintLayout clPaperUnifiedPost;

  @NonNull
  public final ConstraintLayout clPayWay;

  @NonNull
  public final ConstraintLayout clUserCouponsTips;

  @NonNull
  public final ConstraintLayout clWeCatPay;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivAliSelectedStake;

  /**
   * Receives the bean's cover string through BindingAdapters.loadBookImg on each pass.
   */
  @NonNull
  public final ImageView ivGiftPacksCover;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatSelectedStake;

  @NonNull
  public final TextView payPracticalPrice;

  /**
   * Its text is R.string.tip_008 formatted with the bean's userAllSurplusSubsidy.
   */
  @NonNull
  public final TextView subsidyCount;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvCoupons;

  /**
   * Its text is R.string.ebook_price formatted with postageFee; the freightPrice view above is not
   * written by the binding.
   */
  @NonNull
  public final TextView tvFreightPrice;

  /**
   * Shows the bean's title as is.
   */
  @NonNull
  public final TextView tvGiftPacksName;

  /**
   * Its text is R.string.ebook_price formatted with salePrice.
   */
  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPayPracticalPrice;

  /**
   * Shows the bean's specTitles as is.
   */
  @NonNull
  public final TextView tvSpecTitle;

  /**
   * Its text is R.string.ebook_price formatted with canUseSubsidy.
   */
  @NonNull
  public final TextView tvSubsidyCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserCouponsTips;

  @NonNull
  public final TextView tvUserNameAndPhone;

  @NonNull
  public final TextView tvWeCatPay;

  @NonNull
  public final View vLine;

  /**
   * Written only through setNewInfo. Null is allowed: a pass with no bean hides all four
   * containers.
   */
  @Bindable
  protected GiftBagGoodInfoBean mNewInfo;

  /**
   * Parameters follow alphabetical field order, and the subclass's casts must match them slot for
   * slot.
   */
  protected ActivityGiftPacksPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayConfirm, ConstraintLayout clAliPay, ConstraintLayout clChooseAddress,
      ConstraintLayout clConfirmPay, ConstraintLayout clElectronicMaterial,
      ConstraintLayout clGiftPacksInfo, ConstraintLayout clPacksType,
      ConstraintLayout clPaperMaterial, ConstraintLayout clPaperPostAddress,
      ConstraintLayout clPaperUnifiedPost, ConstraintLayout clPayWay,
      ConstraintLayout clUserCouponsTips, ConstraintLayout clWeCatPay, TextView coupons,
      TextView freightPrice, TextView goodsPrice, ImageView ivAliPay, ImageView ivAliSelectedStake,
      ImageView ivGiftPacksCover, ImageView ivWeChat, ImageView ivWeChatSelectedStake,
      TextView payPracticalPrice, TextView subsidyCount, TopBar topBar, TextView total,
      TextView tvAliPay, TextView tvChooseAddress, TextView tvCoupons, TextView tvFreightPrice,
      TextView tvGiftPacksName, TextView tvGoodsPrice, TextView tvPayPracticalPrice,
      TextView tvSpecTitle, TextView tvSubsidyCount, TextView tvTotal, TextView tvUserAddress,
      TextView tvUserCouponsTips, TextView tvUserNameAndPhone, TextView tvWeCatPay, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayConfirm = btnPayConfirm;
    this.clAliPay = clAliPay;
    this.clChooseAddress = clChooseAddress;
    this.clConfirmPay = clConfirmPay;
    this.clElectronicMaterial = clElectronicMaterial;
    this.clGiftPacksInfo = clGiftPacksInfo;
    this.clPacksType = clPacksType;
    this.clPaperMaterial = clPaperMaterial;
    this.clPaperPostAddress = clPaperPostAddress;
    this.clPaperUnifiedPost = clPaperUnifiedPost;
    this.clPayWay = clPayWay;
    this.clUserCouponsTips = clUserCouponsTips;
    this.clWeCatPay = clWeCatPay;
    this.coupons = coupons;
    this.freightPrice = freightPrice;
    this.goodsPrice = goodsPrice;
    this.ivAliPay = ivAliPay;
    this.ivAliSelectedStake = ivAliSelectedStake;
    this.ivGiftPacksCover = ivGiftPacksCover;
    this.ivWeChat = ivWeChat;
    this.ivWeChatSelectedStake = ivWeChatSelectedStake;
    this.payPracticalPrice = payPracticalPrice;
    this.subsidyCount = subsidyCount;
    this.topBar = topBar;
    this.total = total;
    this.tvAliPay = tvAliPay;
    this.tvChooseAddress = tvChooseAddress;
    this.tvCoupons = tvCoupons;
    this.tvFreightPrice = tvFreightPrice;
    this.tvGiftPacksName = tvGiftPacksName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPayPracticalPrice = tvPayPracticalPrice;
    this.tvSpecTitle = tvSpecTitle;
    this.tvSubsidyCount = tvSubsidyCount;
    this.tvTotal = tvTotal;
    this.tvUserAddress = tvUserAddress;
    this.tvUserCouponsTips = tvUserCouponsTips;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
    this.tvWeCatPay = tvWeCatPay;
    this.vLine = vLine;
  }

  /**
   * The implementation stores the bean, sets dirty bit 0x1, notifies property 13 and requests a
   * rebind, so the views change on the next pass rather than at once.
   */
  public abstract void setNewInfo(@Nullable GiftBagGoodInfoBean newInfo);

  @Nullable
  public GiftBagGoodInfoBean getNewInfo() {
    // Returns the last bean passed to setNewInfo, or null before any call.
    return mNewInfo;
  }

  @NonNull
  public static ActivityGiftPacksPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftPacksPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<ActivityGiftPacksPayBinding>inflateInternal(inflater, R.layout.activity_gift_packs_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftPacksPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftPacksPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityGiftPacksPayBinding>inflateInternal(inflater, R.layout.activity_gift_packs_pay, null, false, component);
  }

  public static ActivityGiftPacksPayBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftPacksPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_gift_packs_pay.
    return (ActivityGiftPacksPayBinding)bind(component, view, R.layout.activity_gift_packs_pay);
  }
}
