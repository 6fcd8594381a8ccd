/*
 * Gives code that fills the item_my_style_book layout direct references to its eight children
 * under a ConstraintLayout root: one image view and seven text views, including the one with id
 * btnCancel. Inflation and binding are split, so the same bind routine serves both freshly
 * inflated views and views inflated elsewhere. bind checks the ids from btnCancel through
 * tvExamineStatus in the same order as the fields and constructor parameters. Only a complete set
 * produces an instance; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemMyStyleBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView. The generic lookup in bind casts to the type of the variable it is assigned
   * to, so if the view with this id were not a TextView, bind would throw a ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookISBN;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPubTime;

  @NonNull
  public final TextView tvExamineStatus;

  /**
   * The parameter order must match the arguments passed in bind. Swapping two TextView parameters
   * would still compile, but each field would then hold the wrong view.
   */
  private ItemMyStyleBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookISBN,
      @NonNull TextView tvBookName, @NonNull TextView tvBookPress, @NonNull TextView tvBookPubTime,
      @NonNull TextView tvExamineStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookISBN = tvBookISBN;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubTime = tvBookPubTime;
    this.tvExamineStatus = tvExamineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStyleBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStyleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_style_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStyleBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.tvBookISBN;
      TextView tvBookISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvBookISBN == null) {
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

      id = R.id.tvBookPubTime;
      TextView tvBookPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPubTime == null) {
        break missingId;
      }

      id = R.id.tvExamineStatus;
      TextView tvExamineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineStatus == null) {
        break missingId;
      }

      return new ItemMyStyleBookBinding((ConstraintLayout) rootView, btnCancel, ivBookCover,
          tvBookAuthor, tvBookISBN, tvBookName, tvBookPress, tvBookPubTime, tvExamineStatus);
    }
    // Only one id is reported per failure. If both tvBookISBN and tvBookPress were missing, the
    // message names tvBookISBN, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
