/*
 * Maps the activity_add_custom_book layout onto public final fields. Its LinearLayout root holds
 * seven CxInfoInputLayout rows, three ImageViews, two LinearLayout groups, a top bar and three
 * text views. The inflate overloads build the tree and then call bind. bind finds every required
 * child, throws if any is absent, and passes the sixteen views plus the root to the private
 * constructor. After that the object is only a holder and never looks views up again.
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
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Each field refers to a descendant of rootView found by its matching ID, and all are non-null for
 * any instance that exists.
 */
public final class ActivityAddCustomBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven CxInfoInputLayout fields are bound by type only; this class calls no method on them.
   */
  @NonNull
  public final CxInfoInputLayout clBookAuthor;

  @NonNull
  public final CxInfoInputLayout clBookFixPrice;

  @NonNull
  public final CxInfoInputLayout clBookIsbn;

  @NonNull
  public final CxInfoInputLayout clBookName;

  @NonNull
  public final CxInfoInputLayout clBookPress;

  @NonNull
  public final CxInfoInputLayout clBookPublicationTime;

  @NonNull
  public final CxInfoInputLayout clBookVersion;

  @NonNull
  public final ImageView ivAddBookCip;

  @NonNull
  public final ImageView ivAddBookCover;

  @NonNull
  public final ImageView ivOnlyCurrentSchoolUsed;

  @NonNull
  public final LinearLayout llBookCip;

  @NonNull
  public final LinearLayout llBookCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookCip;

  @NonNull
  public final TextView tvBookCover;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Assigns the sixteen children and the root without checks. Many parameters share a type, so the
   * order of bind's arguments is what ties each view to its field; a swap would still compile.
   */
  private ActivityAddCustomBookBinding(@NonNull LinearLayout rootView,
      @NonNull CxInfoInputLayout clBookAuthor, @NonNull CxInfoInputLayout clBookFixPrice,
      @NonNull CxInfoInputLayout clBookIsbn, @NonNull CxInfoInputLayout clBookName,
      @NonNull CxInfoInputLayout clBookPress, @NonNull CxInfoInputLayout clBookPublicationTime,
      @NonNull CxInfoInputLayout clBookVersion, @NonNull ImageView ivAddBookCip,
      @NonNull ImageView ivAddBookCover, @NonNull ImageView ivOnlyCurrentSchoolUsed,
      @NonNull LinearLayout llBookCip, @NonNull LinearLayout llBookCover, @NonNull TopBar topBar,
      @NonNull TextView tvBookCip, @NonNull TextView tvBookCover, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clBookAuthor = clBookAuthor;
    this.clBookFixPrice = clBookFixPrice;
    this.clBookIsbn = clBookIsbn;
    this.clBookName = clBookName;
    this.clBookPress = clBookPress;
    this.clBookPublicationTime = clBookPublicationTime;
    this.clBookVersion = clBookVersion;
    this.ivAddBookCip = ivAddBookCip;
    this.ivAddBookCover = ivAddBookCover;
    this.ivOnlyCurrentSchoolUsed = ivOnlyCurrentSchoolUsed;
    this.llBookCip = llBookCip;
    this.llBookCover = llBookCover;
    this.topBar = topBar;
    this.tvBookCip = tvBookCip;
    this.tvBookCover = tvBookCover;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the stored root, already cast to LinearLayout in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams, so a caller that adds
    // it later may need to supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, which bind
    // requires to be a LinearLayout. parent, when not null, is still used to build its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_add_custom_book, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all sixteen IDs below; if two are missing, only the
   * first in this order is reported.
   */
  @NonNull
  public static ActivityAddCustomBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the one that failed. Example:
    // with all seven input rows present but no ivAddBookCip, the eighth lookup breaks and id is
    // R.id.ivAddBookCip.
    missingId: {
      id = R.id.clBookAuthor;
      CxInfoInputLayout clBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (clBookAuthor == null) {
        break missingId;
      }

      id = R.id.clBookFixPrice;
      CxInfoInputLayout clBookFixPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBookFixPrice == null) {
        break missingId;
      }

      id = R.id.clBookIsbn;
      CxInfoInputLayout clBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (clBookIsbn == null) {
        break missingId;
      }

      id = R.id.clBookName;
      CxInfoInputLayout clBookName = ViewBindings.findChildViewById(rootView, id);
      if (clBookName == null) {
        break missingId;
      }

      id = R.id.clBookPress;
      CxInfoInputLayout clBookPress = ViewBindings.findChildViewById(rootView, id);
      if (clBookPress == null) {
        break missingId;
      }

      id = R.id.clBookPublicationTime;
      CxInfoInputLayout clBookPublicationTime = ViewBindings.findChildViewById(rootView, id);
      if (clBookPublicationTime == null) {
        break missingId;
      }

      id = R.id.clBookVersion;
      CxInfoInputLayout clBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (clBookVersion == null) {
        break missingId;
      }

      id = R.id.ivAddBookCip;
      ImageView ivAddBookCip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBookCip == null) {
        break missingId;
      }

      id = R.id.ivAddBookCover;
      ImageView ivAddBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBookCover == null) {
        break missingId;
      }

      id = R.id.ivOnlyCurrentSchoolUsed;
      ImageView ivOnlyCurrentSchoolUsed = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyCurrentSchoolUsed == null) {
        break missingId;
      }

      id = R.id.llBookCip;
      LinearLayout llBookCip = ViewBindings.findChildViewById(rootView, id);
      if (llBookCip == null) {
        break missingId;
      }

      id = R.id.llBookCover;
      LinearLayout llBookCover = ViewBindings.findChildViewById(rootView, id);
      if (llBookCover == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookCip;
      TextView tvBookCip = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCip == null) {
        break missingId;
      }

      id = R.id.tvBookCover;
      TextView tvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCover == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. Because many arguments share a type, this order alone ties
      // each view to the right field.
      return new ActivityAddCustomBookBinding((LinearLayout) rootView, clBookAuthor, clBookFixPrice,
          clBookIsbn, clBookName, clBookPress, clBookPublicationTime, clBookVersion, ivAddBookCip,
          ivAddBookCover, ivOnlyCurrentSchoolUsed, llBookCip, llBookCover, topBar, tvBookCip,
          tvBookCover, tvSubmit);
    }
    // getResourceName turns the int ID into its package:id/name text, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
