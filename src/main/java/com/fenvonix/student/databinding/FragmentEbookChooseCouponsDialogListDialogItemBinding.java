/*
 * Binds the fragment_ebook_choose_coupons_dialog_list_dialog_item layout, with a ConstraintLayout
 * root, to one ImageButton and five TextView fields. inflate creates the view tree and hands it to
 * bind, which can also be called on an existing view. bind resolves all six children by ID and
 * returns a holder only when each one is found. Otherwise it throws a NullPointerException naming
 * the first missing ID. There are no nested bindings and no mutable state.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentEbookChooseCouponsDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageButton, so the view under this ID must be an ImageButton or a subclass; the
   * assignment from the generic lookup in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final ImageButton ivUseCoupons;

  @NonNull
  public final TextView tvCouponsName;

  @NonNull
  public final TextView tvCouponsSynopsis;

  @NonNull
  public final TextView tvCouponsType;

  @NonNull
  public final TextView tvCouponsValidity;

  @NonNull
  public final TextView tvFreeOfCharge;

  private FragmentEbookChooseCouponsDialogListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivUseCoupons, @NonNull TextView tvCouponsName,
      @NonNull TextView tvCouponsSynopsis, @NonNull TextView tvCouponsType,
      @NonNull TextView tvCouponsValidity, @NonNull TextView tvFreeOfCharge) {
    this.rootView = rootView;
    this.ivUseCoupons = ivUseCoupons;
    this.tvCouponsName = tvCouponsName;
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
  public static FragmentEbookChooseCouponsDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookChooseCouponsDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters, with attach forced off; the next
    // check adds the root to parent when requested.
    View root = inflater.inflate(R.layout.fragment_ebook_choose_coupons_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookChooseCouponsDialogListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and each first records its ID in id. A break therefore
    // carries the failed ID out of the block. For example, if the first four views resolve but
    // tvCouponsValidity is absent, id is R.id.tvCouponsValidity and tvFreeOfCharge is never
    // searched.
    missingId: {
      id = R.id.ivUseCoupons;
      ImageButton ivUseCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCoupons == null) {
        break missingId;
      }

      id = R.id.tvCouponsName;
      // findChildViewById is generic, so the declared local type sets the expected view class. A
      // view of another class under this ID fails at this assignment, not later.
      TextView tvCouponsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsName == null) {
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

      id = R.id.tvFreeOfCharge;
      TextView tvFreeOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeOfCharge == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a differently typed root throws
      // ClassCastException even when all six children were found.
      return new FragmentEbookChooseCouponsDialogListDialogItemBinding((ConstraintLayout) rootView,
          ivUseCoupons, tvCouponsName, tvCouponsSynopsis, tvCouponsType, tvCouponsValidity,
          tvFreeOfCharge);
    }
    // Converts the recorded numeric ID into its resource name so the exception message identifies
    // which required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
