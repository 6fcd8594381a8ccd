/*
 * Wraps the layout reply_item_book_replacement. inflate builds the tree and hands it to bind,
 * which finds the five required children by id. The private constructor then stores them along
 * with the root ConstraintLayout. A missing child makes bind throw a NullPointerException naming
 * the first id not found, so a returned binding always has every field set.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;

public final class ReplyItemBookReplacementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseBookInfo;

  @NonNull
  public final TextView tvBookExcellentInfo;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookSgsFlag;

  @NonNull
  public final TextView tvReplaceBook;

  private ReplyItemBookReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseBookInfo, @NonNull TextView tvBookExcellentInfo,
      @NonNull TextView tvBookPrice, @NonNull TextView tvBookSgsFlag,
      @NonNull TextView tvReplaceBook) {
    this.rootView = rootView;
    this.clBaseBookInfo = clBaseBookInfo;
    this.tvBookExcellentInfo = tvBookExcellentInfo;
    this.tvBookPrice = tvBookPrice;
    this.tvBookSgsFlag = tvBookSgsFlag;
    this.tvReplaceBook = tvReplaceBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBookReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBookReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only shapes the root's layout params; the view is attached
    // separately below.
    View root = inflater.inflate(R.layout.reply_item_book_replacement, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBookReplacementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Any break leaves this block without reaching the return and falls through to the throw, with
    // id still holding the failed lookup.
    missingId: {
      // Order matters only for reporting. clBaseBookInfo is checked first, so if it and
      // tvBookPrice are both missing, the message names clBaseBookInfo.
      id = R.id.clBaseBookInfo;
      ConstraintLayout clBaseBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookExcellentInfo;
      TextView tvBookExcellentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookExcellentInfo == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookSgsFlag;
      TextView tvBookSgsFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSgsFlag == null) {
        break missingId;
      }

      id = R.id.tvReplaceBook;
      TextView tvReplaceBook = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceBook == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ReplyItemBookReplacementBinding((ConstraintLayout) rootView, clBaseBookInfo,
          tvBookExcellentInfo, tvBookPrice, tvBookSgsFlag, tvReplaceBook);
    }
    // Converts the numeric id into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
