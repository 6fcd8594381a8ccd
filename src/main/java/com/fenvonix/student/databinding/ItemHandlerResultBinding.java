/*
 * Binds the item_handler_result layout, a LinearLayout holding one TextView, tvPressStatus.
 * inflate creates the tree, optionally adds it to a parent, and always returns the result of bind.
 * bind returns a binding holding the root and that view, or throws naming the missing ID.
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

public final class ItemHandlerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPressStatus;

  private ItemHandlerResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPressStatus) {
    this.rootView = rootView;
    this.tvPressStatus = tvPressStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandlerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandlerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.item_handler_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandlerResultBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvPressStatus;
      TextView tvPressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPressStatus == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException
      // after the lookup has already succeeded.
      return new ItemHandlerResultBinding((LinearLayout) rootView, tvPressStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
