/*
 * Inflates the item_online_order_type layout and wraps its LinearLayout root together with the one
 * TextView it must contain. inflate always ends in bind, which either builds the binding or throws
 * naming the missing ID.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Generated class from item_online_order_type.xml, representing the Android Data Binding operation
 */

public final class ItemOnlineOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderTypeTitle;

  private ItemOnlineOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderTypeTitle) {
    this.rootView = rootView;
    this.orderTypeTitle = orderTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only for layout params, and attaching is done here by addView.
   * Passing attachToParent true with a null parent therefore fails with NullPointerException.
   */
  @NonNull
  public static ItemOnlineOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineOrderTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // With a single required child, the labeled block breaks only when order_type_title is absent,
    // and the exception then names that ID.
    missingId: {
      id = R.id.order_type_title;
      TextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemOnlineOrderTypeBinding((LinearLayout) rootView, orderTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
