/*
 * Binds the item_result_child layout to a nested LinearLayout and a TextView under a LinearLayout
 * root. Both inflate overloads inflate the layout unattached and pass the root to bind. bind
 * checks the two ids in order and constructs the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ItemResultChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout bottomLineLayout;

  @NonNull
  public final TextView childName;

  private ItemResultChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLineLayout, @NonNull TextView childName) {
    this.rootView = rootView;
    this.bottomLineLayout = bottomLineLayout;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation; addView follows only for a true flag,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemResultChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultChildBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // If bottom_line_layout is found but child_name is not, id holds R.id.child_name when the
    // block is left, and the message names that view.
    missingId: {
      id = R.id.bottom_line_layout;
      LinearLayout bottomLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineLayout == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemResultChildBinding((LinearLayout) rootView, bottomLineLayout, childName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
