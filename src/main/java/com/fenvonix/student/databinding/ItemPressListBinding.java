/*
 * Inflates the item_press_list layout and binds its ConstraintLayout root and the TextView under
 * R.id.tvPressName. The inflate overloads feed bind, which returns the binding or throws a
 * NullPointerException naming tvPressName when it is absent.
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

/**
 * Generated class from item_press_list.xml, representing the Android Data Binding operation
 */

public final class ItemPressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPressName;

  private ItemPressListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPressName) {
    this.rootView = rootView;
    this.tvPressName = tvPressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment, so the root comes back detached and without parent-generated
   * layout params.
   */
  @NonNull
  public static ItemPressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView below is the only attaching step, so a true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemPressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // A break leaves id at R.id.tvPressName, which the code after the block names in the
    // exception.
    missingId: {
      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new ItemPressListBinding((ConstraintLayout) rootView, tvPressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
