/*
 * Binds the item_book_detail_level_2 layout, keeping its ConstraintLayout root plus one ImageView
 * and one TextView found by id. Inflation ends in bind, which returns a holder only when both
 * children exist and otherwise throws, naming the missing id.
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

public final class ItemBookDetailLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelCover;

  @NonNull
  public final TextView tvLookDetails;

  private ItemBookDetailLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelCover, @NonNull TextView tvLookDetails) {
    this.rootView = rootView;
    this.ivLevelCover = ivLevelCover;
    this.tvLookDetails = tvLookDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout width and height attributes are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately so that bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_book_detail_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailLevel2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // ivLevelCover is checked first, so when both views are missing the error names ivLevelCover,
    // never tvLookDetails.
    missingId: {
      id = R.id.ivLevelCover;
      ImageView ivLevelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCover == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      // Casting a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemBookDetailLevel2Binding((ConstraintLayout) rootView, ivLevelCover,
          tvLookDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
