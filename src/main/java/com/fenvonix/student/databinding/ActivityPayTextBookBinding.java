/*
 * Looks up the twelve required child views of the textbook payment layout, namely three container
 * rows, four images, four text views and the top bar, and keeps them as final fields beside the
 * root LinearLayout. inflate builds the view tree and passes it to bind, which checks each id in a
 * fixed order and either returns a complete binding or throws for the first missing one. Fields
 * are assigned only in the private constructor, so a binding's view references stay the same for
 * its lifetime.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityPayTextBookBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, so callers reach the top-level view only through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clPayWay;

  @NonNull
  public final ConstraintLayout clWeCatPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivAliSelectedStake;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatSelectedStake;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView payTotalMoney;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvWeCatPay;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private ActivityPayTextBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAliPay, @NonNull ConstraintLayout clPayWay,
      @NonNull ConstraintLayout clWeCatPay, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivAliSelectedStake, @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeChatSelectedStake, @NonNull TextView payBtn,
      @NonNull TextView payTotalMoney, @NonNull TopBar topBar, @NonNull TextView tvAliPay,
      @NonNull TextView tvWeCatPay) {
    this.rootView = rootView;
    this.clAliPay = clAliPay;
    this.clPayWay = clPayWay;
    this.clWeCatPay = clWeCatPay;
    this.ivAliPay = ivAliPay;
    this.ivAliSelectedStake = ivAliSelectedStake;
    this.ivWeChat = ivWeChat;
    this.ivWeChatSelectedStake = ivWeChatSelectedStake;
    this.payBtn = payBtn;
    this.payTotalMoney = payTotalMoney;
    this.topBar = topBar;
    this.tvAliPay = tvAliPay;
    this.tvWeCatPay = tvWeCatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTextBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_text_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTextBookBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this block; the return at its end runs only when all twelve
    // views were found.
    missingId: {
      id = R.id.clAliPay;
      ConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, id);
      if (clAliPay == null) {
        break missingId;
      }

      id = R.id.clPayWay;
      ConstraintLayout clPayWay = ViewBindings.findChildViewById(rootView, id);
      if (clPayWay == null) {
        break missingId;
      }

      id = R.id.clWeCatPay;
      ConstraintLayout clWeCatPay = ViewBindings.findChildViewById(rootView, id);
      if (clWeCatPay == null) {
        break missingId;
      }

      id = R.id.ivAliPay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.ivAliSelectedStake;
      ImageView ivAliSelectedStake = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelectedStake == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeChatSelectedStake;
      ImageView ivWeChatSelectedStake = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatSelectedStake == null) {
        break missingId;
      }

      // The layout id is pay_btn while the field is payBtn, so an error message for this view
      // shows the pay_btn form.
      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payTotalMoney;
      TextView payTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (payTotalMoney == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvWeCatPay;
      TextView tvWeCatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeCatPay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails here
      // with a ClassCastException.
      return new ActivityPayTextBookBinding((LinearLayout) rootView, clAliPay, clPayWay,
          clWeCatPay, ivAliPay, ivAliSelectedStake, ivWeChat, ivWeChatSelectedStake, payBtn,
          payTotalMoney, topBar, tvAliPay, tvWeCatPay);
    }
    // getResourceName turns the failed id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding whose view fields could be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
