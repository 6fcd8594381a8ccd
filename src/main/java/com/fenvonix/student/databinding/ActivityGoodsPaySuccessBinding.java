/*
 * Binds the activity_goods_pay_success layout to an ImageView, three TextViews and a TopBar under
 * a ConstraintLayout root. inflate builds the tree, and bind finds the five views by id in field
 * order. A complete set goes to the private constructor, while the first absent view stops binding
 * with a NullPointerException that names it. Instances are only created through bind, so every
 * public field of a returned instance is non-null.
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
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityGoodsPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView lookEVersion;

  @NonNull
  public final TextView lookOrder;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TopBar topBar;

  /**
   * The three TextView parameters share a type, so their order must match the field order or the
   * views would be swapped without any error.
   */
  private ActivityGoodsPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView lookEVersion,
      @NonNull TextView lookOrder, @NonNull TextView textView11, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.lookEVersion = lookEVersion;
    this.lookOrder = lookOrder;
    this.textView11 = textView11;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is free to be added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with attach true it returns parent,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_goods_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPaySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If lookEVersion and textView11 were both absent, the message would name lookEVersion, the
    // earlier of the two in this order.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lookEVersion;
      TextView lookEVersion = ViewBindings.findChildViewById(rootView, id);
      if (lookEVersion == null) {
        break missingId;
      }

      id = R.id.lookOrder;
      TextView lookOrder = ViewBindings.findChildViewById(rootView, id);
      if (lookOrder == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout root is a ConstraintLayout.
      return new ActivityGoodsPaySuccessBinding((ConstraintLayout) rootView, imageView6, lookEVersion,
          lookOrder, textView11, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
