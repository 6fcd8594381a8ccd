/*
 * Binds the item_coupons layout, giving callers its ConstraintLayout root and six text views as
 * typed fields. Every instance is built by bind, whether reached through an inflate overload or
 * called directly on an existing view. bind checks the six children in declaration order and
 * throws a NullPointerException naming the first one it cannot find, so no field is ever null on a
 * constructed binding.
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

public final class ItemCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponsName;

  @NonNull
  public final TextView tvCouponsState;

  @NonNull
  public final TextView tvCouponsSynopsis;

  @NonNull
  public final TextView tvCouponsType;

  @NonNull
  public final TextView tvCouponsValidity;

  @NonNull
  public final TextView tvFreeOfCharge;

  /**
   * Private, with arguments in field order; bind is the only caller and passes views it has
   * already null-checked.
   */
  private ItemCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponsName, @NonNull TextView tvCouponsState,
      @NonNull TextView tvCouponsSynopsis, @NonNull TextView tvCouponsType,
      @NonNull TextView tvCouponsValidity, @NonNull TextView tvFreeOfCharge) {
    this.rootView = rootView;
    this.tvCouponsName = tvCouponsName;
    this.tvCouponsState = tvCouponsState;
    this.tvCouponsSynopsis = tvCouponsSynopsis;
    this.tvCouponsType = tvCouponsType;
    this.tvCouponsValidity = tvCouponsValidity;
    this.tvFreeOfCharge = tvFreeOfCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only shapes its layout params, and addView
    // below attaches it when requested. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so the value left after a break identifies
    // the absent view; with only tvCouponsType absent, three lookups succeed and the fourth breaks
    // with id set to tvCouponsType.
    missingId: {
      id = R.id.tvCouponsName;
      TextView tvCouponsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsName == null) {
        break missingId;
      }

      id = R.id.tvCouponsState;
      TextView tvCouponsState = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsState == null) {
        break missingId;
      }

      id = R.id.tvCouponsSynopsis;
      TextView tvCouponsSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsSynopsis == null) {
        break missingId;
      }

      id = R.id.tvCouponsType;
      TextView tvCouponsType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsType == null) {
        break missingId;
      }

      id = R.id.tvCouponsValidity;
      TextView tvCouponsValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsValidity == null) {
        break missingId;
      }

      // Last of the six checks; only when it passes does control reach the constructor call, which
      // also casts the root to ConstraintLayout.
      id = R.id.tvFreeOfCharge;
      TextView tvFreeOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeOfCharge == null) {
        break missingId;
      }

      return new ItemCouponsBinding((ConstraintLayout) rootView, tvCouponsName, tvCouponsState,
          tvCouponsSynopsis, tvCouponsType, tvCouponsValidity, tvFreeOfCharge);
    }
    // The numeric ID becomes its full package:type/entry resource name, so the message reads as a
    // view name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
