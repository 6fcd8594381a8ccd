/*
 * Binds the item_search_press layout, turning its ConstraintLayout root, a cover ImageView and a
 * name TextView into final fields. inflate creates the hierarchy and hands it to bind, and bind
 * also accepts a view inflated elsewhere; either way both children are checked before an instance
 * exists.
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

public final class ItemSearchPressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPressCover;

  @NonNull
  public final TextView tvPressName;

  private ItemSearchPressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPressCover, @NonNull TextView tvPressName) {
    this.rootView = rootView;
    this.ivPressCover = ivPressCover;
    this.tvPressName = tvPressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params against, and nothing is
    // attached; callers that need the layout's own width and height honoured should use the
    // three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups run in field order; the first null breaks out of the labelled block with id still
    // holding that view's id, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.ivPressCover;
      ImageView ivPressCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCover == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      return new ItemSearchPressBinding((ConstraintLayout) rootView, ivPressCover, tvPressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
