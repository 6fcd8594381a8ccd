/*
 * Wraps the inflated activity_epub_book_details layout and holds twenty-five views from it as
 * public final fields: two Buttons, two ConstraintLayouts, four ImageViews, one RecyclerView and
 * sixteen TextViews. inflate turns the layout resource into a view tree and passes its root to
 * bind, which searches for each id in the same alphabetical order the fields are declared. Every
 * lookup must succeed before the private constructor is called, so the first absent id aborts the
 * whole binding with a NullPointerException naming it. The caller then reads the fields directly
 * and reaches the root through getRoot.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for activity_epub_book_details: the views its screen uses, found by id.
 */
public final class ActivityEpubBookDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final ConstraintLayout clCatalog;

  @NonNull
  public final ConstraintLayout clTryRead;

  @NonNull
  public final TextView isbn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView pubTime;

  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookBrief;

  @NonNull
  public final TextView tvBookClassify;

  @NonNull
  public final TextView tvBookClassifyName;

  @NonNull
  public final TextView tvBookDirectory;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNowPrice;

  @NonNull
  public final TextView tvBookOldPrice;

  @NonNull
  public final TextView tvBookPressName;

  @NonNull
  public final TextView tvBookPubTime;

  @NonNull
  public final TextView tvLookAllBrief;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryReadTime;

  /**
   * Private, so instances come only from bind after every view has passed its null check;
   * parameters follow the field order, root first.
   */
  private ActivityEpubBookDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyNow,
      @NonNull Button btnOperation, @NonNull ConstraintLayout clCatalog,
      @NonNull ConstraintLayout clTryRead, @NonNull TextView isbn, @NonNull ImageView ivBack,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivCollection, @NonNull ImageView ivShare,
      @NonNull TextView pubTime, @NonNull RecyclerView rvRecommendBook,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookBrief,
      @NonNull TextView tvBookClassify, @NonNull TextView tvBookClassifyName,
      @NonNull TextView tvBookDirectory, @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName,
      @NonNull TextView tvBookNowPrice, @NonNull TextView tvBookOldPrice,
      @NonNull TextView tvBookPressName, @NonNull TextView tvBookPubTime,
      @NonNull TextView tvLookAllBrief, @NonNull TextView tvTitle,
      @NonNull TextView tvTryReadTime) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnOperation = btnOperation;
    this.clCatalog = clCatalog;
    this.clTryRead = clTryRead;
    this.isbn = isbn;
    this.ivBack = ivBack;
    this.ivBookCover = ivBookCover;
    this.ivCollection = ivCollection;
    this.ivShare = ivShare;
    this.pubTime = pubTime;
    this.rvRecommendBook = rvRecommendBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookBrief = tvBookBrief;
    this.tvBookClassify = tvBookClassify;
    this.tvBookClassifyName = tvBookClassifyName;
    this.tvBookDirectory = tvBookDirectory;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvBookNowPrice = tvBookNowPrice;
    this.tvBookOldPrice = tvBookOldPrice;
    this.tvBookPressName = tvBookPressName;
    this.tvBookPubTime = tvBookPubTime;
    this.tvLookAllBrief = tvLookAllBrief;
    this.tvTitle = tvTitle;
    this.tvTryReadTime = tvTryReadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpubBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, the combination in which parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create layout params from
    // parent without adding the root; the addView below attaches it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_epub_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubBookDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed check breaks out with id still set to the view just searched, so
    // the code after the block reports that view and skips every later lookup.
    missingId: {
      id = R.id.btnBuyNow;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.clCatalog;
      ConstraintLayout clCatalog = ViewBindings.findChildViewById(rootView, id);
      if (clCatalog == null) {
        break missingId;
      }

      id = R.id.clTryRead;
      ConstraintLayout clTryRead = ViewBindings.findChildViewById(rootView, id);
      if (clTryRead == null) {
        break missingId;
      }

      // Lookup order follows the fields, so with several ids missing the first in this order is
      // reported; for example, with both isbn and tvBookIsbn absent the message names isbn.
      id = R.id.isbn;
      TextView isbn = ViewBindings.findChildViewById(rootView, id);
      if (isbn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pubTime;
      TextView pubTime = ViewBindings.findChildViewById(rootView, id);
      if (pubTime == null) {
        break missingId;
      }

      id = R.id.rvRecommendBook;
      RecyclerView rvRecommendBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBook == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookBrief;
      TextView tvBookBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBrief == null) {
        break missingId;
      }

      id = R.id.tvBookClassify;
      TextView tvBookClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvBookClassify == null) {
        break missingId;
      }

      id = R.id.tvBookClassifyName;
      TextView tvBookClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookClassifyName == null) {
        break missingId;
      }

      id = R.id.tvBookDirectory;
      TextView tvBookDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDirectory == null) {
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

      id = R.id.tvBookNowPrice;
      TextView tvBookNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNowPrice == null) {
        break missingId;
      }

      id = R.id.tvBookOldPrice;
      TextView tvBookOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOldPrice == null) {
        break missingId;
      }

      id = R.id.tvBookPressName;
      TextView tvBookPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPressName == null) {
        break missingId;
      }

      id = R.id.tvBookPubTime;
      TextView tvBookPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPubTime == null) {
        break missingId;
      }

      id = R.id.tvLookAllBrief;
      TextView tvLookAllBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllBrief == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryReadTime;
      TextView tvTryReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTryReadTime == null) {
        break missingId;
      }

      // Twenty-six positional arguments with sixteen TextViews among them, so swapping two
      // same-typed ones still compiles but binds fields to the wrong views; keep this list in step
      // with the constructor.
      return new ActivityEpubBookDetailsBinding((LinearLayout) rootView, btnBuyNow, btnOperation,
          clCatalog, clTryRead, isbn, ivBack, ivBookCover, ivCollection, ivShare, pubTime,
          rvRecommendBook, tvBookAuthor, tvBookBrief, tvBookClassify, tvBookClassifyName,
          tvBookDirectory, tvBookIsbn, tvBookName, tvBookNowPrice, tvBookOldPrice, tvBookPressName,
          tvBookPubTime, tvLookAllBrief, tvTitle, tvTryReadTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing
    // tvTryReadTime gives a message ending in id/tvTryReadTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
