/*
 * Inflates the item_online_order layout and gathers its eleven named children (a RelativeLayout,
 * two ImageViews and eight TextViews) into public final fields under a LinearLayout root. Callers
 * reach the binding through either inflate overload, or through bind on an already inflated view,
 * and every path ends in bind. bind checks the children in a fixed order and stops at the first
 * absent one, so an instance exists only when every child was found. getRoot hands back the same
 * LinearLayout that bind received.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Generated class from item_online_order.xml, representing the Android Data Binding operation
 */

public final class ItemOnlineOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.online_order_bottom and typed RelativeLayout, so a different view class under
   * that ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout onlineOrderBottom;

  @NonNull
  public final TextView onlineOrderDiscountPrice;

  @NonNull
  public final TextView onlineOrderGoodsPrice;

  @NonNull
  public final ImageView onlineOrderImg;

  @NonNull
  public final TextView onlineOrderOrderPrice;

  @NonNull
  public final ImageView onlineOrderPayType;

  @NonNull
  public final TextView onlineOrderStatus;

  @NonNull
  public final TextView onlineOrderTime;

  @NonNull
  public final TextView onlineOrderTitle;

  /**
   * orderCancelBtn and orderPayBtn are plain TextViews rather than Button fields, and this class
   * sets no listeners on them.
   */
  @NonNull
  public final TextView orderCancelBtn;

  @NonNull
  public final TextView orderPayBtn;

  /**
   * Private so that bind is the only way to build an instance, and only after every argument has
   * been checked for null.
   */
  private ItemOnlineOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout onlineOrderBottom, @NonNull TextView onlineOrderDiscountPrice,
      @NonNull TextView onlineOrderGoodsPrice, @NonNull ImageView onlineOrderImg,
      @NonNull TextView onlineOrderOrderPrice, @NonNull ImageView onlineOrderPayType,
      @NonNull TextView onlineOrderStatus, @NonNull TextView onlineOrderTime,
      @NonNull TextView onlineOrderTitle, @NonNull TextView orderCancelBtn,
      @NonNull TextView orderPayBtn) {
    this.rootView = rootView;
    this.onlineOrderBottom = onlineOrderBottom;
    this.onlineOrderDiscountPrice = onlineOrderDiscountPrice;
    this.onlineOrderGoodsPrice = onlineOrderGoodsPrice;
    this.onlineOrderImg = onlineOrderImg;
    this.onlineOrderOrderPrice = onlineOrderOrderPrice;
    this.onlineOrderPayType = onlineOrderPayType;
    this.onlineOrderStatus = onlineOrderStatus;
    this.onlineOrderTime = onlineOrderTime;
    this.onlineOrderTitle = onlineOrderTitle;
    this.orderCancelBtn = orderCancelBtn;
    this.orderPayBtn = orderPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from XML are not
   * turned into LayoutParams.
   */
  @NonNull
  public static ItemOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach, then adds the root itself when
   * attachToParent is true. A true flag with a null parent throws NullPointerException from
   * addView.
   */
  @NonNull
  public static ItemOnlineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the failing resource,
    // skipping the later lookups and the constructor call.
    missingId: {
      id = R.id.online_order_bottom;
      RelativeLayout onlineOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderBottom == null) {
        break missingId;
      }

      id = R.id.online_order_discount_price;
      TextView onlineOrderDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderDiscountPrice == null) {
        break missingId;
      }

      id = R.id.online_order_goods_price;
      TextView onlineOrderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderGoodsPrice == null) {
        break missingId;
      }

      id = R.id.online_order_img;
      ImageView onlineOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderImg == null) {
        break missingId;
      }

      id = R.id.online_order_order_price;
      TextView onlineOrderOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderOrderPrice == null) {
        break missingId;
      }

      id = R.id.online_order_pay_type;
      ImageView onlineOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderPayType == null) {
        break missingId;
      }

      id = R.id.online_order_status;
      TextView onlineOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderStatus == null) {
        break missingId;
      }

      id = R.id.online_order_time;
      TextView onlineOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderTime == null) {
        break missingId;
      }

      id = R.id.online_order_title;
      TextView onlineOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineOrderTitle == null) {
        break missingId;
      }

      id = R.id.order_cancel_btn;
      TextView orderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtn == null) {
        break missingId;
      }

      id = R.id.order_pay_btn;
      TextView orderPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderPayBtn == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view whose
      // root is another type.
      return new ItemOnlineOrderBinding((LinearLayout) rootView, onlineOrderBottom,
          onlineOrderDiscountPrice, onlineOrderGoodsPrice, onlineOrderImg, onlineOrderOrderPrice,
          onlineOrderPayType, onlineOrderStatus, onlineOrderTime, onlineOrderTitle, orderCancelBtn,
          orderPayBtn);
    }
    // getResourceName turns the int ID into its package:id/name form; e.g. a missing pay button,
    // after ten successful lookups, gives a name ending in id/order_pay_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
