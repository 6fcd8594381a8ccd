/*
 * Gives typed access to the views of the item_textbook layout. Both inflate methods end in bind,
 * which finds each of the eleven child views by id under the root and passes them, with the root,
 * to the private constructor. If a lookup finds nothing, bind throws before any instance exists,
 * so every field of a returned binding holds a view. The references are final and are set once, in
 * the constructor.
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

public final class ItemTextbookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookExcellent;

  @NonNull
  public final ImageView ivBookNewVersion;

  @NonNull
  public final ImageView ivNewPattern;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBookTag;

  @NonNull
  public final LinearLayout llDigitalBookTag;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookISBN;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  /**
   * Private so that the only way to get an instance is bind, which has already checked each view
   * for null.
   */
  private ItemTextbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivBookExcellent, @NonNull ImageView ivBookNewVersion,
      @NonNull ImageView ivNewPattern, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llBookTag, @NonNull LinearLayout llDigitalBookTag,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookISBN, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPress) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivBookExcellent = ivBookExcellent;
    this.ivBookNewVersion = ivBookNewVersion;
    this.ivNewPattern = ivNewPattern;
    this.ivVideo = ivVideo;
    this.llBookTag = llBookTag;
    this.llDigitalBookTag = llDigitalBookTag;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookISBN = tvBookISBN;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the null is never dereferenced; the
    // returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, the inflater would return parent instead of
    // the new root, and bind would search the wrong view. A non-null parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.item_textbook, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextbookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this block to the error path below it; the return inside
    // is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookExcellent;
      ImageView ivBookExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivBookExcellent == null) {
        break missingId;
      }

      id = R.id.ivBookNewVersion;
      ImageView ivBookNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivBookNewVersion == null) {
        break missingId;
      }

      id = R.id.ivNewPattern;
      ImageView ivNewPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPattern == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llBookTag;
      LinearLayout llBookTag = ViewBindings.findChildViewById(rootView, id);
      if (llBookTag == null) {
        break missingId;
      }

      id = R.id.llDigitalBookTag;
      LinearLayout llDigitalBookTag = ViewBindings.findChildViewById(rootView, id);
      if (llDigitalBookTag == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTextbookBinding((ConstraintLayout) rootView, ivBookCover, ivBookExcellent,
          ivBookNewVersion, ivNewPattern, ivVideo, llBookTag, llDigitalBookTag, tvBookAuthor,
          tvBookISBN, tvBookName, tvBookPress);
    }
    // For example, if ivBookCover is found but ivBookExcellent is not, id still holds
    // R.id.ivBookExcellent, and getResourceName turns it into a package:id/ivBookExcellent style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
