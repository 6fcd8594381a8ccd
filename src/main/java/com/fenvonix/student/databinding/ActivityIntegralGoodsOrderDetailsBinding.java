/*
 * Holds typed references to the views of the activity_integral_goods_order_details layout so
 * callers avoid repeated id lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree and pass it to bind. They can also call bind directly on a tree that
 * was inflated elsewhere. bind resolves each required id under the root in a fixed order. It
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Every field is final and points into the single tree that getRoot returns.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityIntegralGoodsOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clTakeGoods;

  @NonNull
  public final ConstraintLayout clTopCard;

  @NonNull
  public final ConstraintLayout clUseRules;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView takeGoods;

  /**
   * TopBar is a custom view type. If the view with this id has a different class, bind fails with
   * a ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv2Look;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvGoodsIntroduction;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPoints;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTakeGoods;

  @NonNull
  public final TextView tvUseRules;

  @NonNull
  public final TextView useRules;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityIntegralGoodsOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogistics, @NonNull ConstraintLayout clOrderInfo,
      @NonNull ConstraintLayout clTakeGoods, @NonNull ConstraintLayout clTopCard,
      @NonNull ConstraintLayout clUseRules, @NonNull TextView logistics, @NonNull TextView order,
      @NonNull TextView takeGoods, @NonNull TopBar topBar, @NonNull TextView tv2Look,
      @NonNull TextView tvCopyOrder, @NonNull TextView tvGoodsIntroduction,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPoints, @NonNull TextView tvLogistics,
      @NonNull TextView tvOrder, @NonNull TextView tvTakeGoods, @NonNull TextView tvUseRules,
      @NonNull TextView useRules, @NonNull View vLine) {
    this.rootView = rootView;
    this.clLogistics = clLogistics;
    this.clOrderInfo = clOrderInfo;
    this.clTakeGoods = clTakeGoods;
    this.clTopCard = clTopCard;
    this.clUseRules = clUseRules;
    this.logistics = logistics;
    this.order = order;
    this.takeGoods = takeGoods;
    this.topBar = topBar;
    this.tv2Look = tv2Look;
    this.tvCopyOrder = tvCopyOrder;
    this.tvGoodsIntroduction = tvGoodsIntroduction;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPoints = tvGoodsPoints;
    this.tvLogistics = tvLogistics;
    this.tvOrder = tvOrder;
    this.tvTakeGoods = tvTakeGoods;
    this.tvUseRules = tvUseRules;
    this.useRules = useRules;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent layout params are applied to the root and nothing is
   * attached; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityIntegralGoodsOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGoodsOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_integral_goods_order_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGoodsOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // holding the failed id. If both order and tvOrder are absent, the exception names order
    // because it is checked first.
    missingId: {
      id = R.id.clLogistics;
      // findChildViewById searches the views below rootView. A view whose visibility is GONE is
      // still found, so only an id absent from the layout fails here.
      ConstraintLayout clLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.clOrderInfo;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.clTakeGoods;
      ConstraintLayout clTakeGoods = ViewBindings.findChildViewById(rootView, id);
      if (clTakeGoods == null) {
        break missingId;
      }

      id = R.id.clTopCard;
      ConstraintLayout clTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clTopCard == null) {
        break missingId;
      }

      id = R.id.clUseRules;
      ConstraintLayout clUseRules = ViewBindings.findChildViewById(rootView, id);
      if (clUseRules == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.takeGoods;
      TextView takeGoods = ViewBindings.findChildViewById(rootView, id);
      if (takeGoods == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv2Look;
      TextView tv2Look = ViewBindings.findChildViewById(rootView, id);
      if (tv2Look == null) {
        break missingId;
      }

      id = R.id.tvCopyOrder;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tvGoodsIntroduction;
      TextView tvGoodsIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntroduction == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPoints;
      TextView tvGoodsPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPoints == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvTakeGoods;
      TextView tvTakeGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeGoods == null) {
        break missingId;
      }

      id = R.id.tvUseRules;
      TextView tvUseRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRules == null) {
        break missingId;
      }

      id = R.id.useRules;
      TextView useRules = ViewBindings.findChildViewById(rootView, id);
      if (useRules == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the children were found.
      return new ActivityIntegralGoodsOrderDetailsBinding((ConstraintLayout) rootView, clLogistics,
          clOrderInfo, clTakeGoods, clTopCard, clUseRules, logistics, order, takeGoods, topBar,
          tv2Look, tvCopyOrder, tvGoodsIntroduction, tvGoodsName, tvGoodsPoints, tvLogistics,
          tvOrder, tvTakeGoods, tvUseRules, useRules, vLine);
    }
    // getResourceName gives the full name, so the message reads for example "Missing required view
    // with ID: com.fenvonix.student:id/clLogistics".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
