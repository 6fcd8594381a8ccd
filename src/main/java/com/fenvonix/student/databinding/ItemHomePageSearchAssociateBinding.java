/*
 * Gives typed access to the two TextViews of the item_home_page_search_associate layout under a
 * ConstraintLayout root. Both inflate overloads produce the root and call bind. bind resolves
 * tvAssociateName and then tvType, and throws an exception naming whichever is missing first; if
 * both are found, it builds the binding.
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

public final class ItemHomePageSearchAssociateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssociateName;

  @NonNull
  public final TextView tvType;

  private ItemHomePageSearchAssociateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssociateName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAssociateName = tvAssociateName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageSearchAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageSearchAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the root
    // and leaves attachment to the flag.
    View root = inflater.inflate(R.layout.item_home_page_search_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageSearchAssociateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked before tvType, so if both are absent the message names tvAssociateName.
      id = R.id.tvAssociateName;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment,
      // not the missing-view exception.
      TextView tvAssociateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only with both views non-null; the root must be a ConstraintLayout.
      return new ItemHomePageSearchAssociateBinding((ConstraintLayout) rootView, tvAssociateName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
