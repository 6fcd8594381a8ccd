/*
 * Turns the item_purchased_resources_other layout into a holder of its root ConstraintLayout and
 * four child views, so callers use fields instead of repeated id lookups. Both inflate overloads
 * lead into bind, which finds every required child up front and either returns a fully populated
 * instance or throws, so no field is ever left null. The instance keeps no other state and only
 * points into the inflated hierarchy.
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

public final class ItemPurchasedResourcesOtherBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to attach or hand to an adapter, and the public fields
   * are descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv2Details;

  @NonNull
  public final ImageView ivOtherBg;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherStake;

  private ItemPurchasedResourcesOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv2Details, @NonNull ImageView ivOtherBg, @NonNull TextView tvOtherName,
      @NonNull TextView tvOtherStake) {
    this.rootView = rootView;
    this.iv2Details = iv2Details;
    this.ivOtherBg = ivOtherBg;
    this.tvOtherName = tvOtherName;
    this.tvOtherStake = tvOtherStake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasedResourcesOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasedResourcesOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach forced to false lets the parent supply layout
    // params without adding the view; attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchased_resources_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasedResourcesOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv2Details;
      ImageView iv2Details = ViewBindings.findChildViewById(rootView, id);
      if (iv2Details == null) {
        break missingId;
      }

      id = R.id.ivOtherBg;
      ImageView ivOtherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherBg == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tvOtherStake;
      TextView tvOtherStake = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherStake == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of any other type fails here with
      // a ClassCastException rather than the missing-view message.
      return new ItemPurchasedResourcesOtherBinding((ConstraintLayout) rootView, iv2Details,
          ivOtherBg, tvOtherName, tvOtherStake);
    }
    // getResourceName gives the package-qualified name of the first id that failed, so if both
    // ivOtherBg and tvOtherStake are absent the message names only ivOtherBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
