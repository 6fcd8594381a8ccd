/*
 * Inflates the item_press_all_book layout and binds six children, one ImageView and five
 * TextViews, under a LinearLayout root. Every route in ends in bind: inflate with a parent,
 * inflate without one, or bind on an existing view. bind looks the children up in a fixed order
 * and constructs the binding only after all six are found. A missing child stops the lookups at
 * once and is reported by resource name through a NullPointerException.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Generated class from item_press_all_book.xml, representing the Android Data Binding operation
 */

public final class ItemPressAllBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookIsbn;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView pressName;

  @NonNull
  public final TextView publishTime;

  /**
   * Stores what bind found without checking it again; being private, it cannot be given nulls from
   * outside bind.
   */
  private ItemPressAllBookBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName,
      @NonNull ImageView bookImg, @NonNull TextView bookIsbn, @NonNull TextView bookName,
      @NonNull TextView pressName, @NonNull TextView publishTime) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.bookImg = bookImg;
    this.bookIsbn = bookIsbn;
    this.bookName = bookName;
    this.pressName = pressName;
    this.publishTime = publishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
   * container.
   */
  @NonNull
  public static ItemPressAllBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater, but attachment happens through addView below,
   * so a true flag needs a non-null parent.
   */
  @NonNull
  public static ItemPressAllBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_all_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressAllBookBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Lookups run author_name, book_img, book_isbn, book_name, press_name, publish_time; when two
    // are missing, only the one earlier in this order is named.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.book_img;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_isbn;
      TextView bookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (bookIsbn == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.press_name;
      TextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemPressAllBookBinding((LinearLayout) rootView, authorName, bookImg, bookIsbn,
          bookName, pressName, publishTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
