/*
 * Binds the item_alike_book layout, rooted at a LinearLayout, to the ivBookSelect image and the
 * tvBookAuthor, tvBookIsbn, tvBookName and tvBookPrice texts. inflate builds the tree and passes
 * it to bind, which looks the five ids up in that order. A binding is built only when all five are
 * found; the first absent one is named in a NullPointerException.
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

public final class ItemAlikeBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookSelect;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPrice;

  /**
   * Private; bind is the only caller, and only after every lookup has returned a view.
   */
  private ItemAlikeBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookSelect,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPrice) {
    this.rootView = rootView;
    this.ivBookSelect = ivBookSelect;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvBookPrice = tvBookPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlikeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlikeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the call returns the item root, which is added to parent
    // below if requested.
    View root = inflater.inflate(R.layout.item_alike_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlikeBookBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with tvBookIsbn and tvBookPrice both absent,
      // the break after tvBookIsbn leaves id at R.id.tvBookIsbn, and tvBookName is never searched.
      id = R.id.ivBookSelect;
      ImageView ivBookSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSelect == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookIsbn;
      TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIsbn == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new ItemAlikeBookBinding((LinearLayout) rootView, ivBookSelect, tvBookAuthor,
          tvBookIsbn, tvBookName, tvBookPrice);
    }
    // For the example above, the message ends in id/tvBookIsbn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
