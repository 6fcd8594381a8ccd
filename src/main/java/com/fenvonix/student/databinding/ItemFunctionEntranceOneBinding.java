/*
 * Wraps the item_function_entrance_one layout, whose ConstraintLayout root contains one TextView,
 * tvFunctionName. inflate produces the tree and always returns through bind. bind either returns a
 * binding pairing the root with that TextView, or throws naming the missing ID.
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

public final class ItemFunctionEntranceOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunctionName;

  private ItemFunctionEntranceOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionEntranceOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionEntranceOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params but never attaches; attaching happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.item_function_entrance_one, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionEntranceOneBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvFunctionName;
      // The search covers descendants of rootView, not rootView itself, so tvFunctionName must sit
      // below the root.
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even though the
      // TextView was found.
      return new ItemFunctionEntranceOneBinding((ConstraintLayout) rootView, tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
