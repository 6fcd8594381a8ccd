/*
 * Holds typed references to the four children of the item_add_book_2_book_list layout, whose root
 * is a ConstraintLayout. inflate creates the tree and hands it to bind, which finds ivBookCover,
 * tvBookName, tvBookPressName and tvOperation in that order. The binding is built only when all
 * four exist; otherwise bind throws with the first absent id.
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

public final class ItemAddBook2BookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPressName;

  @NonNull
  public final TextView tvOperation;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private ItemAddBook2BookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPressName, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvBookPressName = tvBookPressName;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBook2BookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBook2BookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.item_add_book_2_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBook2BookListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If tvBookName were absent, id would still equal R.id.tvBookName when the break leaves the
      // block, and tvBookPressName and tvOperation would never be searched.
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

      id = R.id.tvBookPressName;
      TextView tvBookPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPressName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all the child checks have passed.
      return new ItemAddBook2BookListBinding((ConstraintLayout) rootView, ivBookCover, tvBookName,
          tvBookPressName, tvOperation);
    }
    // For the tvBookName case above, the message ends in id/tvBookName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
