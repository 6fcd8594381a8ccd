/*
 * Wraps the item_press_major_book layout, a LinearLayout root with two ImageViews, bookEmphasisImg
 * and bookImg, and two TextViews, bookName and pressName, in a typed holder. Both inflate
 * overloads end in bind. bind resolves the four ids in that order and throws a
 * NullPointerException naming the first one that is missing.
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

public final class ItemPressMajorBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookEmphasisImg;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView pressName;

  private ItemPressMajorBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookEmphasisImg, @NonNull ImageView bookImg, @NonNull TextView bookName,
      @NonNull TextView pressName) {
    this.rootView = rootView;
    this.bookEmphasisImg = bookEmphasisImg;
    this.bookImg = bookImg;
    this.bookName = bookName;
    this.pressName = pressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressMajorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressMajorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false yields the inflated root rather than the parent but still uses the parent
    // for layout params. Because addView follows by hand, attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_press_major_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressMajorBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      ImageView bookEmphasisImg = ViewBindings.findChildViewById(rootView, R.id.book_emphasis_img);
      if (bookEmphasisImg == null) {
        id = R.id.book_emphasis_img;
        break missingId;
      }

      ImageView bookImg = ViewBindings.findChildViewById(rootView, R.id.book_img);
      if (bookImg == null) {
        id = R.id.book_img;
        break missingId;
      }

      TextView bookName = ViewBindings.findChildViewById(rootView, R.id.book_name);
      if (bookName == null) {
        id = R.id.book_name;
        break missingId;
      }

      // press_name is looked up last, so a layout lacking both book_img and press_name is reported
      // as missing book_img.
      TextView pressName = ViewBindings.findChildViewById(rootView, R.id.press_name);
      if (pressName == null) {
        id = R.id.press_name;
        break missingId;
      }

      // All four lookups succeeded at this point. The cast requires the root to be a LinearLayout.
      return new ItemPressMajorBookBinding((LinearLayout) rootView, bookEmphasisImg, bookImg,
          bookName, pressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
