/*
 * Holds typed references to the root LinearLayout of activity_digital_book_order_details and its
 * twenty-one child views: a cover ImageView, six LinearLayouts, a TopBar and thirteen TextViews.
 * The two inflate overloads inflate the layout and pass the root to bind. bind searches for the
 * children one id at a time in a fixed order and calls the private constructor only after all
 * twenty-one are found; otherwise it throws, naming the first absent id. Callers read the public
 * final fields directly, and nothing here sets text, visibility or listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_digital_book_order_details: the views its screen uses, found by id.
 */
public final class ActivityDigitalBookOrderDetailsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts whatever view it is given to LinearLayout, so
   * a root of another type fails there with a ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view that bind has already
   * found, so none of them is null on a built binding.
   */
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final LinearLayout llBookOrderActualPrice;

  @NonNull
  public final LinearLayout llBookOrderCreateTime;

  @NonNull
  public final LinearLayout llBookOrderFavorablePrice;

  @NonNull
  public final LinearLayout llBookOrderPayTime;

  @NonNull
  public final LinearLayout llBookPayPrice;

  @NonNull
  public final LinearLayout llBookPayWay;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookOrderActualPrice;

  @NonNull
  public final TextView tvBookOrderCreateTime;

  @NonNull
  public final TextView tvBookOrderFavorablePrice;

  @NonNull
  public final TextView tvBookOrderPayTime;

  @NonNull
  public final TextView tvBookPayPrice;

  @NonNull
  public final TextView tvBookPayWay;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOrderStateName;

  @NonNull
  public final TextView tvOrderStateName1;

  @NonNull
  public final TextView tvOrderStateTipStr;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks of its own
   * and relies on bind having found each view.
   */
  private ActivityDigitalBookOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull LinearLayout llBookOrderActualPrice,
      @NonNull LinearLayout llBookOrderCreateTime, @NonNull LinearLayout llBookOrderFavorablePrice,
      @NonNull LinearLayout llBookOrderPayTime, @NonNull LinearLayout llBookPayPrice,
      @NonNull LinearLayout llBookPayWay, @NonNull TopBar topBar, @NonNull TextView tvBookName,
      @NonNull TextView tvBookOrderActualPrice, @NonNull TextView tvBookOrderCreateTime,
      @NonNull TextView tvBookOrderFavorablePrice, @NonNull TextView tvBookOrderPayTime,
      @NonNull TextView tvBookPayPrice, @NonNull TextView tvBookPayWay,
      @NonNull TextView tvBookPress, @NonNull TextView tvBookPrice, @NonNull TextView tvOperation,
      @NonNull TextView tvOrderStateName, @NonNull TextView tvOrderStateName1,
      @NonNull TextView tvOrderStateTipStr) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.llBookOrderActualPrice = llBookOrderActualPrice;
    this.llBookOrderCreateTime = llBookOrderCreateTime;
    this.llBookOrderFavorablePrice = llBookOrderFavorablePrice;
    this.llBookOrderPayTime = llBookOrderPayTime;
    this.llBookPayPrice = llBookPayPrice;
    this.llBookPayWay = llBookPayWay;
    this.topBar = topBar;
    this.tvBookName = tvBookName;
    this.tvBookOrderActualPrice = tvBookOrderActualPrice;
    this.tvBookOrderCreateTime = tvBookOrderCreateTime;
    this.tvBookOrderFavorablePrice = tvBookOrderFavorablePrice;
    this.tvBookOrderPayTime = tvBookOrderPayTime;
    this.tvBookPayPrice = tvBookPayPrice;
    this.tvBookPayWay = tvBookPayWay;
    this.tvBookPress = tvBookPress;
    this.tvBookPrice = tvBookPrice;
    this.tvOperation = tvOperation;
    this.tvOrderStateName = tvOrderStateName;
    this.tvOrderStateName1 = tvOrderStateName1;
    this.tvOrderStateTipStr = tvOrderStateTipStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalBookOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalBookOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes the root's layout params, and the
    // addView below does the attaching when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_digital_book_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalBookOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break;
    // reaching the return means every lookup found its view.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // order is reported; id is overwritten before each search to keep the message in step.
      id = R.id.ivBookCover;
      // findChildViewById searches under the root and returns null when no view has the id; the
      // result is cast to the declared type on assignment, so a different view type under this id
      // fails with a ClassCastException instead of reaching the break.
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.llBookOrderActualPrice;
      LinearLayout llBookOrderActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBookOrderActualPrice == null) {
        break missingId;
      }

      id = R.id.llBookOrderCreateTime;
      LinearLayout llBookOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llBookOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.llBookOrderFavorablePrice;
      LinearLayout llBookOrderFavorablePrice = ViewBindings.findChildViewById(rootView, id);
      if (llBookOrderFavorablePrice == null) {
        break missingId;
      }

      id = R.id.llBookOrderPayTime;
      LinearLayout llBookOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llBookOrderPayTime == null) {
        break missingId;
      }

      id = R.id.llBookPayPrice;
      LinearLayout llBookPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBookPayPrice == null) {
        break missingId;
      }

      id = R.id.llBookPayWay;
      LinearLayout llBookPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llBookPayWay == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookOrderActualPrice;
      TextView tvBookOrderActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrderActualPrice == null) {
        break missingId;
      }

      id = R.id.tvBookOrderCreateTime;
      TextView tvBookOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tvBookOrderFavorablePrice;
      TextView tvBookOrderFavorablePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrderFavorablePrice == null) {
        break missingId;
      }

      id = R.id.tvBookOrderPayTime;
      TextView tvBookOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tvBookPayPrice;
      TextView tvBookPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPayPrice == null) {
        break missingId;
      }

      id = R.id.tvBookPayWay;
      TextView tvBookPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPayWay == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvOrderStateName;
      TextView tvOrderStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStateName == null) {
        break missingId;
      }

      // tvOrderStateName1 is a separate view from tvOrderStateName with its own id, and both must
      // exist for the binding to build.
      id = R.id.tvOrderStateName1;
      TextView tvOrderStateName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStateName1 == null) {
        break missingId;
      }

      id = R.id.tvOrderStateTipStr;
      TextView tvOrderStateTipStr = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStateTipStr == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; most arguments are
      // TextViews or LinearLayouts, so a swap would still compile and silently attach fields to
      // the wrong views.
      return new ActivityDigitalBookOrderDetailsBinding((LinearLayout) rootView, ivBookCover,
          llBookOrderActualPrice, llBookOrderCreateTime, llBookOrderFavorablePrice,
          llBookOrderPayTime, llBookPayPrice, llBookPayWay, topBar, tvBookName,
          tvBookOrderActualPrice, tvBookOrderCreateTime, tvBookOrderFavorablePrice,
          tvBookOrderPayTime, tvBookPayPrice, tvBookPayWay, tvBookPress, tvBookPrice, tvOperation,
          tvOrderStateName, tvOrderStateName1, tvOrderStateTipStr);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // tvOperation gives a message ending in id/tvOperation; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
