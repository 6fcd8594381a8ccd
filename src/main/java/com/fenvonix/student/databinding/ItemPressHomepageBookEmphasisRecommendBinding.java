/*
 * Inflates the item_press_homepage_book_emphasis_recommend layout and holds its cover ImageView
 * and name TextView under a ConstraintLayout root. Each inflate overload builds the view tree and
 * passes it to bind. bind looks up ivBookCover then tvBookName and throws on the first one
 * missing, so an instance always carries both children.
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

/**
 * Generated class from item_press_homepage_book_emphasis_recommend.xml, representing the Android Data Binding operation
 */

public final class ItemPressHomepageBookEmphasisRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ItemPressHomepageBookEmphasisRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressHomepageBookEmphasisRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only to produce layout params; when attachToParent is true the
   * root is added here, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemPressHomepageBookEmphasisRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_homepage_book_emphasis_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressHomepageBookEmphasisRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemPressHomepageBookEmphasisRecommendBinding((ConstraintLayout) rootView,
          ivBookCover, tvBookName);
    }
    // If the cover is present but the name is not, id is R.id.tvBookName and the message ends in
    // id/tvBookName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
