/*
 * Holds typed references to the eight child views of the item_user_integral_for_record layout, so
 * callers do not have to look them up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after all of them are found. A binding therefore exists only when every child
 * is present; otherwise bind throws before any object is made. All fields are final and set once,
 * so a binding describes one view tree for its whole life.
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

public final class ItemUserIntegralForRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIntegralGoodsCover;

  @NonNull
  public final ImageView ivIntegralGoodsCover;

  @NonNull
  public final TextView tvExchangeOrderSn;

  @NonNull
  public final TextView tvExchangePointsCount;

  @NonNull
  public final TextView tvExchangeStatus;

  @NonNull
  public final TextView tvExchangeTime;

  @NonNull
  public final TextView tvIntegralGoodsName;

  @NonNull
  public final TextView tvPeriodOfValidity;

  /**
   * Only bind calls this, after every child has been found, which is why every public field is
   * non-null.
   */
  private ItemUserIntegralForRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntegralGoodsCover, @NonNull ImageView ivIntegralGoodsCover,
      @NonNull TextView tvExchangeOrderSn, @NonNull TextView tvExchangePointsCount,
      @NonNull TextView tvExchangeStatus, @NonNull TextView tvExchangeTime,
      @NonNull TextView tvIntegralGoodsName, @NonNull TextView tvPeriodOfValidity) {
    this.rootView = rootView;
    this.clIntegralGoodsCover = clIntegralGoodsCover;
    this.ivIntegralGoodsCover = ivIntegralGoodsCover;
    this.tvExchangeOrderSn = tvExchangeOrderSn;
    this.tvExchangePointsCount = tvExchangePointsCount;
    this.tvExchangeStatus = tvExchangeStatus;
    this.tvExchangeTime = tvExchangeTime;
    this.tvIntegralGoodsName = tvIntegralGoodsName;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserIntegralForRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent. The root gets no parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, even when attachToParent is true. A parent, if given, still
   * supplies layout parameters, and the view is added by hand afterward, so bind runs on this
   * layout's own root. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ItemUserIntegralForRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_integral_for_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserIntegralForRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    // Each failed lookup jumps past the constructor call. When control reaches the throw, id holds
    // the ID of the lookup that just failed.
    missingId: {
      id = R.id.clIntegralGoodsCover;
      ConstraintLayout clIntegralGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (clIntegralGoodsCover == null) {
        break missingId;
      }

      id = R.id.ivIntegralGoodsCover;
      ImageView ivIntegralGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvExchangeOrderSn;
      TextView tvExchangeOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeOrderSn == null) {
        break missingId;
      }

      id = R.id.tvExchangePointsCount;
      TextView tvExchangePointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePointsCount == null) {
        break missingId;
      }

      id = R.id.tvExchangeStatus;
      TextView tvExchangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeStatus == null) {
        break missingId;
      }

      id = R.id.tvExchangeTime;
      TextView tvExchangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTime == null) {
        break missingId;
      }

      id = R.id.tvIntegralGoodsName;
      TextView tvIntegralGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPeriodOfValidity;
      TextView tvPeriodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidity == null) {
        break missingId;
      }

      return new ItemUserIntegralForRecordBinding((ConstraintLayout) rootView, clIntegralGoodsCover,
          ivIntegralGoodsCover, tvExchangeOrderSn, tvExchangePointsCount, tvExchangeStatus,
          tvExchangeTime, tvIntegralGoodsName, tvPeriodOfValidity);
    }
    // Example: if tvExchangeStatus is absent but the four views before it exist, the block exits
    // after the fifth lookup with id equal to R.id.tvExchangeStatus. The message ends with that
    // ID's full resource name, and the last three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
