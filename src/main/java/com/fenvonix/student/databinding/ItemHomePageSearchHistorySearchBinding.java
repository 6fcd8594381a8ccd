/*
 * Binds the item_home_page_search_history_search layout, whose root is a RelativeLayout, to an
 * ImageView and a TextView. inflate builds the tree and passes its root to bind. bind checks
 * ivDeleteHistoryItem before tvHistoryName and constructs the binding only when both exist. The
 * first absent ID ends the lookups and is reported in the thrown NullPointerException.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemHomePageSearchHistorySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this child is an ImageView, so its lookup is typed to ImageView.
   */
  @NonNull
  public final ImageView ivDeleteHistoryItem;

  @NonNull
  public final TextView tvHistoryName;

  private ItemHomePageSearchHistorySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteHistoryItem, @NonNull TextView tvHistoryName) {
    this.rootView = rootView;
    this.ivDeleteHistoryItem = ivDeleteHistoryItem;
    this.tvHistoryName = tvHistoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot is typed as RelativeLayout, matching the cast in bind, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemHomePageSearchHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageSearchHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; the view is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_search_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageSearchHistorySearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The ImageView is checked first: if it and tvHistoryName are both missing, the exception
      // names ivDeleteHistoryItem.
      id = R.id.ivDeleteHistoryItem;
      ImageView ivDeleteHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistoryItem == null) {
        break missingId;
      }

      id = R.id.tvHistoryName;
      TextView tvHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryName == null) {
        break missingId;
      }

      // The cast succeeds only for a RelativeLayout root; any other root type throws
      // ClassCastException here.
      return new ItemHomePageSearchHistorySearchBinding((RelativeLayout) rootView,
          ivDeleteHistoryItem, tvHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
