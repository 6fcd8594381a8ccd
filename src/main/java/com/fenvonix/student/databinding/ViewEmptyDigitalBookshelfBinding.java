/*
 * Builds a typed holder for the inflated empty-bookshelf layout, so callers reach its image view
 * and three text views as fields instead of looking them up by id. Both inflate overloads end in
 * bind, which checks every required child before the private constructor runs, so a holder never
 * exists with a missing view. getRoot returns the layout's top ConstraintLayout for placing into a
 * screen.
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
 * 空的数字书架
 */
public final class ViewEmptyDigitalBookshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvCopyPcAddress;

  @NonNull
  public final TextView tvLookMoreDigitalBook;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after each view has passed its null check, so every field stays
   * non-null.
   */
  private ViewEmptyDigitalBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull TextView tvCopyPcAddress,
      @NonNull TextView tvLookMoreDigitalBook, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.tvCopyPcAddress = tvCopyPcAddress;
    this.tvLookMoreDigitalBook = tvLookMoreDigitalBook;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyDigitalBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout parameters
   * suited to that parent while attaching stays under attachToParent.
   */
  @NonNull
  public static ViewEmptyDigitalBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_digital_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDigitalBookshelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, leaving id at the
    // failed lookup; for example, a layout without tvTip leaves id at R.id.tvTip.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tvCopyPcAddress;
      TextView tvCopyPcAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPcAddress == null) {
        break missingId;
      }

      id = R.id.tvLookMoreDigitalBook;
      TextView tvLookMoreDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new ViewEmptyDigitalBookshelfBinding((ConstraintLayout) rootView, imageView10,
          tvCopyPcAddress, tvLookMoreDigitalBook, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
