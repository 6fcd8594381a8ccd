/*
 * Wraps the layout reply_dialog_replacement_book_tip in an object holding its root
 * ConstraintLayout and thirteen child views. inflate builds the view tree and always ends in bind,
 * and bind ends in the private constructor. bind looks up every required child by id and fails
 * fast with a NullPointerException that names the first id it cannot find, so a returned binding
 * never has a missing field. Callers read the public final fields instead of searching the tree
 * themselves, and getRoot gives back the tree to display.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;

public final class ReplyDialogReplacementBookTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvBookExcellentInfo;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ReplyDialogReplacementBookTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomAction,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvBookExcellentInfo,
      @NonNull TextView tvBookInfo, @NonNull TextView tvBookName, @NonNull TextView tvBookPrice,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTipTitle,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vLine1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBottomAction = llBottomAction;
    this.scrollContent = scrollContent;
    this.tvBookExcellentInfo = tvBookExcellentInfo;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvBookPrice = tvBookPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyDialogReplacementBookTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyDialogReplacementBookTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent while leaving the view detached; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.reply_dialog_replacement_book_tip, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout that lacks any required id makes inflate
    // throw rather than return a partial binding.
    return bind(root);
  }

  @NonNull
  public static ReplyDialogReplacementBookTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The labeled block has one normal exit, the return. Each break skips past it to the throw
    // below, with id still set to the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported. For example, if tvBookName and tvTitle were both absent, the message would name
      // tvBookName.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBottomAction;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvBookExcellentInfo;
      TextView tvBookExcellentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookExcellentInfo == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast assumes the layout root
      // is a ConstraintLayout.
      return new ReplyDialogReplacementBookTipBinding((ConstraintLayout) rootView, ivClose,
          llBottomAction, scrollContent, tvBookExcellentInfo, tvBookInfo, tvBookName, tvBookPrice,
          tvCancel, tvConfirm, tvTipTitle, tvTitle, vLine, vLine1);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
