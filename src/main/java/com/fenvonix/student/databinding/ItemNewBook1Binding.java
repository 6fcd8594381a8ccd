/*
 * Binds the item_new_book_1 layout: a ConstraintLayout root with a cover image and four text
 * views. The two inflate overloads build views from the layout and hand the root to bind. bind
 * resolves ivBookCover, tvBookInfo, tvBookName, tvBrowseCount and tvCollectionCount in turn and
 * constructs the binding only if all five are present. The fields are public final and set once,
 * in the constructor.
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

public final class ItemNewBook1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBrowseCount;

  @NonNull
  public final TextView tvCollectionCount;

  /**
   * Private, so every instance comes from bind, with all five references already checked to be
   * non-null.
   */
  private ItemNewBook1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookInfo, @NonNull TextView tvBookName, @NonNull TextView tvBrowseCount,
      @NonNull TextView tvCollectionCount) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvBrowseCount = tvBrowseCount;
    this.tvCollectionCount = tvCollectionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent, so the root's layout_width and layout_height are not turned
   * into layout params until the view is added to a container.
   */
  @NonNull
  public static ItemNewBook1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBook1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_book_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBook1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBrowseCount;
      TextView tvBrowseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCount == null) {
        break missingId;
      }

      id = R.id.tvCollectionCount;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      return new ItemNewBook1Binding((ConstraintLayout) rootView, ivBookCover, tvBookInfo,
          tvBookName, tvBrowseCount, tvCollectionCount);
    }
    // Reached only when a lookup returned null. For example, a root lacking tvCollectionCount
    // passes the first four checks and fails here with a message ending in id/tvCollectionCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
