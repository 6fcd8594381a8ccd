/*
 * Holds typed references to the ivPressCover image and tvPressName text of the
 * item_recommend_press_2 layout, whose root is a ConstraintLayout. inflate creates the row and
 * delegates to bind, which finds both children by id, in that order, before building the instance.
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

public final class ItemRecommendPress2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPressCover;

  @NonNull
  public final TextView tvPressName;

  private ItemRecommendPress2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecommendPress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_press_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPress2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPressCover;
      // Looked up among rootView's descendants; a null result means this layout lacks the id.
      ImageView ivPressCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCover == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      return new ItemRecommendPress2Binding((ConstraintLayout) rootView, ivPressCover, tvPressName);
    }
    // Only reached through a break, so id names the first child not found, for example
    // ivPressCover when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
