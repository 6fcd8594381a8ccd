/*
 * Holds typed references to the icon and two labels of the item_function_entrance_two layout.
 * inflate creates that layout and passes its root to bind. bind looks up the three children by id
 * and returns a holder only when every lookup succeeds, otherwise it throws with the missing
 * view's name.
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

public final class ItemFunctionEntranceTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFunctionChildName;

  @NonNull
  public final TextView tvFunctionName;

  private ItemFunctionEntranceTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvFunctionChildName,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFunctionChildName = tvFunctionChildName;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionEntranceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionEntranceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The view is added to parent afterwards only when
    // attachToParent is true, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.item_function_entrance_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionEntranceTwoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id left at the failing view. The order ivIcon,
    // tvFunctionChildName, tvFunctionName decides which missing view is reported first.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFunctionChildName;
      TextView tvFunctionChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionChildName == null) {
        break missingId;
      }

      id = R.id.tvFunctionName;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFunctionEntranceTwoBinding((ConstraintLayout) rootView, ivIcon,
          tvFunctionChildName, tvFunctionName);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
