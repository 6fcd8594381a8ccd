/*
 * Holds typed references to the nine children of the item_show_ebook_acitivity_coupon layout under
 * a ConstraintLayout root: a Group, a Guideline and seven text views. inflate builds the layout
 * and always finishes in bind, which resolves the children by id in a fixed order, group1 first
 * and tvText1 last, and throws a NullPointerException naming the first id it cannot find. Group
 * and Guideline are ConstraintLayout helper views, yet they are looked up and required exactly
 * like the text views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemShowEbookAcitivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose visibility applies to the views it references; it is held here
   * like any other child.
   */
  @NonNull
  public final Group group1;

  /**
   * An invisible positioning reference for constraints; bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvD1;

  @NonNull
  public final TextView tvD2;

  @NonNull
  public final TextView tvD3;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvText1;

  private ItemShowEbookAcitivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group1, @NonNull Guideline guideline2, @NonNull TextView tvD1,
      @NonNull TextView tvD2, @NonNull TextView tvD3, @NonNull TextView tvDes,
      @NonNull TextView tvExpiration, @NonNull TextView tvFee, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.group1 = group1;
    this.guideline2 = guideline2;
    this.tvD1 = tvD1;
    this.tvD2 = tvD2;
    this.tvD3 = tvD3;
    this.tvDes = tvDes;
    this.tvExpiration = tvExpiration;
    this.tvFee = tvFee;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowEbookAcitivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowEbookAcitivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView attaches it and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_show_ebook_acitivity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowEbookAcitivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group1;
      // The helper views are checked before any text view, so a layout missing group1 fails here
      // whatever else it holds.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvD1;
      TextView tvD1 = ViewBindings.findChildViewById(rootView, id);
      if (tvD1 == null) {
        break missingId;
      }

      id = R.id.tvD2;
      TextView tvD2 = ViewBindings.findChildViewById(rootView, id);
      if (tvD2 == null) {
        break missingId;
      }

      id = R.id.tvD3;
      TextView tvD3 = ViewBindings.findChildViewById(rootView, id);
      if (tvD3 == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the root must also be a ConstraintLayout for
      // the cast.
      return new ItemShowEbookAcitivityCouponBinding((ConstraintLayout) rootView, group1, guideline2,
          tvD1, tvD2, tvD3, tvDes, tvExpiration, tvFee, tvText1);
    }
    // Example: with tvExpiration absent, six lookups succeed, the seventh breaks out and the
    // message names tvExpiration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
