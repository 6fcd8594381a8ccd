/*
 * Binds the item_recommend_book_list layout to a cover image and two text views held in final
 * fields. Inflation goes through bind, which looks up each child id in turn. Bind throws
 * NullPointerException carrying the resource name of the first absent id, so callers can take
 * every field as non-null once a binding is returned.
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

public final class ItemRecommendBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookListCover;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvPressName;

  private ItemRecommendBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookListCover, @NonNull TextView tvBookListName,
      @NonNull TextView tvPressName) {
    this.rootView = rootView;
    this.ivBookListCover = ivBookListCover;
    this.tvBookListName = tvBookListName;
    this.tvPressName = tvPressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.item_recommend_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBookListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several views are absent: if both
    // tvBookListName and tvPressName are missing, only tvBookListName is named.
    missingId: {
      id = R.id.ivBookListCover;
      ImageView ivBookListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListCover == null) {
        break missingId;
      }

      id = R.id.tvBookListName;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      return new ItemRecommendBookListBinding((ConstraintLayout) rootView, ivBookListCover,
          tvBookListName, tvPressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
