/*
 * Inflates the item_press_book_horizontal layout and binds a cover ImageView and five TextViews
 * under a ConstraintLayout root. Unlike the LinearLayout-rooted bindings, getRoot here returns
 * ConstraintLayout and bind casts to that type. inflate creates the tree and defers to bind, which
 * checks the six IDs in field order and throws on the first one missing. An instance is therefore
 * only built once every child is present.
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
 * Generated class from item_press_book_horizontal.xml, representing the Android Data Binding operation
 */

public final class ItemPressBookHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivBookCover and tvBookName use the same resource IDs, R.id.ivBookCover and R.id.tvBookName, as
   * the emphasis-recommend item binding.
   */
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvIsbn;

  private ItemPressBookHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPress, @NonNull TextView tvBookTime, @NonNull TextView tvIsbn) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookTime = tvBookTime;
    this.tvIsbn = tvIsbn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the inflater does not convert the root's own layout_ attributes into
   * LayoutParams.
   */
  @NonNull
  public static ItemPressBookHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root with addView only when attachToParent is true; that path dereferences parent, so
   * parent must not be null then.
   */
  @NonNull
  public static ItemPressBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_book_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressBookHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // id is updated before each lookup so that, after a break, it names the lookup that failed;
    // e.g. R.id.tvBookTime when the first four children exist but that one does not.
    missingId: {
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

      id = R.id.tvBookTime;
      TextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tvIsbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      return new ItemPressBookHorizontalBinding((ConstraintLayout) rootView, ivBookCover,
          tvBookAuthor, tvBookName, tvBookPress, tvBookTime, tvIsbn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
