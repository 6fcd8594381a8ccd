/*
 * Binds the item_press_list_recommend layout, a ConstraintLayout root with an image view and a
 * text view, to typed fields. inflate creates the view tree, optionally attaches it, then
 * delegates to bind. bind resolves each child by id in a fixed order and either returns the filled
 * holder or throws naming the first id it could not find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemPressListRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPressCover;

  @NonNull
  public final TextView tvPressName;

  private ItemPressListRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPressCover, @NonNull TextView tvPressName) {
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
  public static ItemPressListRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressListRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_list_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressListRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    // Children are checked in field order, so if both are missing the error names ivPressCover,
    // the first lookup that failed.
    missingId: {
      id = R.id.ivPressCover;
      AppCompatImageView ivPressCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCover == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      return new ItemPressListRecommendBinding((ConstraintLayout) rootView, ivPressCover,
          tvPressName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
