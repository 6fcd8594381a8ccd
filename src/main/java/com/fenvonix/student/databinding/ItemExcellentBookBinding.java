/*
 * Maps the item_excellent_book layout to nine typed child views under a ConstraintLayout root.
 * inflate builds the tree from the layout resource and always finishes through bind. bind checks
 * the nine IDs in a fixed order, from bookRankLayout to tvPubTime, holding the current one in id.
 * The first absent view stops the block and produces the exception; otherwise the private
 * constructor stores every view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemExcellentBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bookRankLayout is the only child held as a layout container; the rest are one ImageView and
   * seven TextViews.
   */
  @NonNull
  public final LinearLayout bookRankLayout;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookRankChild;

  @NonNull
  public final TextView tvBookRankParent;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvPubTime;

  private ItemExcellentBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookRankLayout, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookPress,
      @NonNull TextView tvBookRankChild, @NonNull TextView tvBookRankParent,
      @NonNull TextView tvIsbn, @NonNull TextView tvPubTime) {
    this.rootView = rootView;
    this.bookRankLayout = bookRankLayout;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookRankChild = tvBookRankChild;
    this.tvBookRankParent = tvBookRankParent;
    this.tvIsbn = tvIsbn;
    this.tvPubTime = tvPubTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards gives the same result as letting the
    // inflater attach, but keeps the returned view equal to the inflated root for bind.
    View root = inflater.inflate(R.layout.item_excellent_book, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but required on this path; a null parent with
      // attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellentBookBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks fixes which ID is reported: with both tvBookName and tvIsbn
      // absent, the loop stops at tvBookName, which is checked earlier.
      id = R.id.bookRankLayout;
      // The found view is cast to LinearLayout by type inference, so an element with this ID of
      // another view type throws ClassCastException instead of reaching the missing-view path.
      LinearLayout bookRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookRankLayout == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookRankChild;
      TextView tvBookRankChild = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRankChild == null) {
        break missingId;
      }

      id = R.id.tvBookRankParent;
      TextView tvBookRankParent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRankParent == null) {
        break missingId;
      }

      id = R.id.tvIsbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      id = R.id.tvPubTime;
      TextView tvPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTime == null) {
        break missingId;
      }

      // Every local here is non-null, because any null broke out of the labeled block; the root
      // must be a ConstraintLayout for the cast to succeed.
      return new ItemExcellentBookBinding((ConstraintLayout) rootView, bookRankLayout, ivBookCover,
          tvBookAuthor, tvBookName, tvBookPress, tvBookRankChild, tvBookRankParent, tvIsbn,
          tvPubTime);
    }
    // getResourceName returns package:type/entry. A missing tvIsbn reads "Missing required view
    // with ID: com.fenvonix.student:id/tvIsbn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
