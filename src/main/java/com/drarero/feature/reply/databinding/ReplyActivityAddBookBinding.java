/*
 * Holds typed references to the views of reply_activity_add_book, found once when the binding is
 * built. inflate creates the layout and hands it to bind. bind looks up each required child by id
 * in a fixed order, then passes them all to the private constructor and casts the root to
 * LinearLayout. If an id is absent, bind stops at the first missing one and throws with its
 * resource name, so every public field is non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for reply_activity_add_book: the views its screen uses, found by id.
 */
public final class ReplyActivityAddBookBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Called only from bind, after each argument has been checked for null.
   */
  private ReplyActivityAddBookBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, so the value
    // handed to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.reply_activity_add_book, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyActivityAddBookBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: any break skips the return and goes to the error path below the block.
    missingId: {
      id = R.id.clBookAuthor;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // matches.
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

      // Reached only when all sixteen lookups succeeded; the cast expects the inflated root to be
      // a LinearLayout.
      return new ReplyActivityAddBookBinding((LinearLayout) rootView, clBookAuthor, clBookFixPrice,
          clBookIsbn, clBookName, clBookPress, clBookPublicationTime, clBookVersion, ivAddBookCip,
          ivAddBookCover, ivOnlyCurrentSchoolUsed, llBookCip, llBookCover, topBar, tvBookCip,
          tvBookCover, tvSubmit);
    }
    // Turns the numeric id into a name of the form package:id/entry for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, because the lookups stop at that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
