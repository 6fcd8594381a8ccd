/*
 * Wraps the item_new_book layout in an immutable object exposing its ConstraintLayout root and
 * three children: ivBookCover, tvBookInfo and tvBookName. inflate builds the views and always
 * delegates to bind. bind looks up the three ids in that order and either returns the complete
 * binding or throws a NullPointerException naming the first id it could not find.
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

public final class ItemNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  private ItemNewBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookInfo, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding even when attaching, never the parent. The inflater is called with attach
   * false and addView does the attaching, so bind receives the item's root. parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static ItemNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with all three ids beneath it. The cast at the end
   * runs only after every lookup has succeeded.
   */
  @NonNull
  public static ItemNewBookBinding bind(@NonNull View rootView) {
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

      return new ItemNewBookBinding((ConstraintLayout) rootView, ivBookCover, tvBookInfo,
          tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
