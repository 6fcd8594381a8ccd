/*
 * Gives typed access to the views of the item_recommend_press layout: a cover image plus two text
 * views. Callers can use either inflate overload or hand an existing view to bind. Every path ends
 * in bind, which either returns a fully populated binding or throws for the first missing child
 * id.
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

public final class ItemRecommendPressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPressCover;

  @NonNull
  public final TextView tvPressName;

  @NonNull
  public final TextView tvPressSeeCount;

  private ItemRecommendPressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPressCover, @NonNull TextView tvPressName,
      @NonNull TextView tvPressSeeCount) {
    this.rootView = rootView;
    this.ivPressCover = ivPressCover;
    this.tvPressName = tvPressName;
    this.tvPressSeeCount = tvPressSeeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemRecommendPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching. So the break leaves id pointing at the child that
    // failed, and the code after the block turns it into a resource name.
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

      id = R.id.tvPressSeeCount;
      TextView tvPressSeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPressSeeCount == null) {
        break missingId;
      }

      return new ItemRecommendPressBinding((ConstraintLayout) rootView, ivPressCover, tvPressName,
          tvPressSeeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
