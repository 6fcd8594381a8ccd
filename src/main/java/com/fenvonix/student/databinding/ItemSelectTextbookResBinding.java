/*
 * Binds the item_select_textbook_res layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and builds one immutable holder
 * from them. bind checks the views in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id, so a caller gets either a fully filled
 * binding or an exception, never a partial one. getRoot returns the ConstraintLayout that bind
 * cast the root to. The class keeps no state beyond the returned object, so either inflate
 * overload or bind can be the entry point.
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

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding never changes which views it refers to.
 */
public final class ItemSelectTextbookResBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that class; callers reach
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookRankLayout;

  @NonNull
  public final LinearLayout infoLayoyt;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookSelfEdit;

  @NonNull
  public final ImageView ivBookSgsStatus;

  @NonNull
  public final ImageView ivBookStopSale;

  @NonNull
  public final ImageView ivOverseas;

  @NonNull
  public final LinearLayout llAiInterpretation;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookRankChild;

  @NonNull
  public final TextView tvBookRankParent;

  @NonNull
  public final TextView tvBookSelectCondition;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvLinkRes;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View v1;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null here; the constructor does no checks of its own and just stores each reference.
   */
  private ItemSelectTextbookResBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookRankLayout, @NonNull LinearLayout infoLayoyt,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivBookSelfEdit,
      @NonNull ImageView ivBookSgsStatus, @NonNull ImageView ivBookStopSale,
      @NonNull ImageView ivOverseas, @NonNull LinearLayout llAiInterpretation,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookPress,
      @NonNull TextView tvBookPrice, @NonNull TextView tvBookRankChild,
      @NonNull TextView tvBookRankParent, @NonNull TextView tvBookSelectCondition,
      @NonNull TextView tvBookTime, @NonNull TextView tvBookType, @NonNull TextView tvLinkRes,
      @NonNull TextView tvSelect, @NonNull View v1) {
    this.rootView = rootView;
    this.bookRankLayout = bookRankLayout;
    this.infoLayoyt = infoLayoyt;
    this.ivBookCover = ivBookCover;
    this.ivBookSelfEdit = ivBookSelfEdit;
    this.ivBookSgsStatus = ivBookSgsStatus;
    this.ivBookStopSale = ivBookStopSale;
    this.ivOverseas = ivOverseas;
    this.llAiInterpretation = llAiInterpretation;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPrice = tvBookPrice;
    this.tvBookRankChild = tvBookRankChild;
    this.tvBookRankParent = tvBookRankParent;
    this.tvBookSelectCondition = tvBookSelectCondition;
    this.tvBookTime = tvBookTime;
    this.tvBookType = tvBookType;
    this.tvLinkRes = tvLinkRes;
    this.tvSelect = tvSelect;
    this.v1 = v1;
  }

  /**
   * Returns the same ConstraintLayout instance on every call; when inflate was called without
   * attaching, this is the view the caller must add to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so the root's layout_* attributes are not applied until a parent supplies params.
   */
  @NonNull
  public static ItemSelectTextbookResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextbookResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true: with true, LayoutInflater
    // would return the parent instead of the item root. The parent is used here only to build the
    // root's layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.item_select_textbook_res, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view and searches below it for each of the 20 required ids, then casts rootView to
   * ConstraintLayout, so a root of another class throws ClassCastException even when every child
   * is found.
   */
  @NonNull
  public static ItemSelectTextbookResBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and only the first failure is reported: with both infoLayoyt
      // and tvBookName absent, the message names infoLayoyt.
      id = R.id.bookRankLayout;
      // findChildViewById is generic, so its result is assigned straight to LinearLayout; a view
      // with this id but an unrelated class fails with ClassCastException at this assignment
      // rather than returning null.
      LinearLayout bookRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookRankLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoyt;
      LinearLayout infoLayoyt = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoyt == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookSelfEdit;
      ImageView ivBookSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSelfEdit == null) {
        break missingId;
      }

      id = R.id.ivBookSgsStatus;
      ImageView ivBookSgsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSgsStatus == null) {
        break missingId;
      }

      id = R.id.ivBookStopSale;
      ImageView ivBookStopSale = ViewBindings.findChildViewById(rootView, id);
      if (ivBookStopSale == null) {
        break missingId;
      }

      id = R.id.ivOverseas;
      ImageView ivOverseas = ViewBindings.findChildViewById(rootView, id);
      if (ivOverseas == null) {
        break missingId;
      }

      id = R.id.llAiInterpretation;
      LinearLayout llAiInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (llAiInterpretation == null) {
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

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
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

      id = R.id.tvBookSelectCondition;
      TextView tvBookSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSelectCondition == null) {
        break missingId;
      }

      id = R.id.tvBookTime;
      TextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tvLinkRes;
      TextView tvLinkRes = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkRes == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 is looked up as a plain View, so a view of any class with this id is accepted.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; eleven of them are
      // TextViews, so swapping two would still compile and would wire the wrong view to a field.
      return new ItemSelectTextbookResBinding((ConstraintLayout) rootView, bookRankLayout,
          infoLayoyt, ivBookCover, ivBookSelfEdit, ivBookSgsStatus, ivBookStopSale, ivOverseas,
          llAiInterpretation, tvBookAuthor, tvBookName, tvBookPress, tvBookPrice, tvBookRankChild,
          tvBookRankParent, tvBookSelectCondition, tvBookTime, tvBookType, tvLinkRes, tvSelect, v1);
    }
    // Reached only through a break, so id holds the first id not found. Its resource name, such as
    // com.fenvonix.student:id/tvBookName, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not an inflation error, so a handler that catches only
    // InflateException does not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
