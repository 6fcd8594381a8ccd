/*
 * Wraps an inflated item_collect_book layout and exposes its LinearLayout root plus five text
 * views and one image view as typed public fields. Both inflate overloads end in bind, and bind
 * can also be called directly on a view the caller inflated. bind resolves every child by ID and
 * throws as soon as one cannot be found, so each field is non-null once an instance exists. The
 * binding holds only references and adds no state or listeners of its own.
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

public final class ItemCollectBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookIsbn;

  @NonNull
  public final TextView bookPress;

  @NonNull
  public final TextView bookPublishTime;

  @NonNull
  public final TextView bookTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private ItemCollectBookBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthor,
      @NonNull ImageView bookImg, @NonNull TextView bookIsbn, @NonNull TextView bookPress,
      @NonNull TextView bookPublishTime, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookImg = bookImg;
    this.bookIsbn = bookIsbn;
    this.bookPress = bookPress;
    this.bookPublishTime = bookPublishTime;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent serves only to resolve the root's
    // layout params; attaching, when asked for, happens through addView below. When attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_collect_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first absent
    // view in check order; for example, if both book_img and book_isbn are absent, only book_img
    // is reported.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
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

      id = R.id.book_press;
      TextView bookPress = ViewBindings.findChildViewById(rootView, id);
      if (bookPress == null) {
        break missingId;
      }

      id = R.id.book_publish_time;
      TextView bookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (bookPublishTime == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException rather than at lookup time.
      return new ItemCollectBookBinding((LinearLayout) rootView, bookAuthor, bookImg, bookIsbn,
          bookPress, bookPublishTime, bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
