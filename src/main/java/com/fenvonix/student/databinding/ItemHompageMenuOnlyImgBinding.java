/*
 * Wraps the item_hompage_menu_only_img layout, exposing its single LinearLayout child under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * looks up the child by the bg_layout ID and throws if it is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemHompageMenuOnlyImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  private ItemHompageMenuOnlyImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHompageMenuOnlyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHompageMenuOnlyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hompage_menu_only_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHompageMenuOnlyImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The XML ID is bg_layout in snake case, while the field is bgLayout. Any rename of the ID
      // in the layout must be matched both here and in the error branch below.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, R.id.bg_layout);
      if (bgLayout == null) {
        id = R.id.bg_layout;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view error.
      return new ItemHompageMenuOnlyImgBinding((ConstraintLayout) rootView, bgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
