/*
 * Binds the item_book_order layout, whose root is a ConstraintLayout, to three views for a book
 * cover and two text fields. inflate produces the tree and passes it to bind, which looks up each
 * view by id in turn. bind builds the binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemBookOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPayStake;

  private ItemBookOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookName, @NonNull TextView tvBookPayStake) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvBookPayStake = tvBookPayStake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater give the root layout params
    // that fit the parent.
    View root = inflater.inflate(R.layout.item_book_order, parent, false);
    // Attaching is done by hand, and it requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookOrderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place for the error path once the
      // block is broken out of.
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

      id = R.id.tvBookPayStake;
      TextView tvBookPayStake = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPayStake == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails before the binding is created.
      return new ItemBookOrderBinding((ConstraintLayout) rootView, ivBookCover, tvBookName,
          tvBookPayStake);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
