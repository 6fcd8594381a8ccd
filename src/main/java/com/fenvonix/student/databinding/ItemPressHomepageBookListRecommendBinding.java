/*
 * Holds the views of one inflated item layout, a cover image and three text views, as final fields
 * so callers skip their own id lookups. Both inflate overloads end in bind. Bind resolves the
 * child ids in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. Only bind constructs instances, so every field is non-null in a returned binding.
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

public final class ItemPressHomepageBookListRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookListCover;

  @NonNull
  public final TextView tvBookListCoverName;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvBookListPress;

  /**
   * Private so that bind is the only creator; by then each view argument has already passed its
   * null check.
   */
  private ItemPressHomepageBookListRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookListCover, @NonNull TextView tvBookListCoverName,
      @NonNull TextView tvBookListName, @NonNull TextView tvBookListPress) {
    this.rootView = rootView;
    this.ivBookListCover = ivBookListCover;
    this.tvBookListCoverName = tvBookListCoverName;
    this.tvBookListName = tvBookListName;
    this.tvBookListPress = tvBookListPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressHomepageBookListRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressHomepageBookListRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and the addView below does the attaching.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_press_homepage_book_list_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressHomepageBookListRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. For example, if
    // the cover view and tvBookListCoverName are found but tvBookListName is not, id still holds
    // R.id.tvBookListName, and that is the name reported.
    missingId: {
      id = R.id.ivBookListCover;
      ImageView ivBookListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListCover == null) {
        break missingId;
      }

      id = R.id.tvBookListCoverName;
      TextView tvBookListCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListCoverName == null) {
        break missingId;
      }

      id = R.id.tvBookListName;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      id = R.id.tvBookListPress;
      TextView tvBookListPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListPress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemPressHomepageBookListRecommendBinding((ConstraintLayout) rootView,
          ivBookListCover, tvBookListCoverName, tvBookListName, tvBookListPress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
