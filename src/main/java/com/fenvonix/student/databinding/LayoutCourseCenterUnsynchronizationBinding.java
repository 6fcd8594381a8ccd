/*
 * Binds the layout_course_center_unsynchronization layout, exposing imageView7 and textView3 under
 * a ConstraintLayout root. Both inflate overloads end in bind, which checks imageView7 first and
 * textView3 second. A binding is built only when both are found, so its fields are never null;
 * otherwise a NullPointerException names the first missing ID.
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

public final class LayoutCourseCenterUnsynchronizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView3;

  private LayoutCourseCenterUnsynchronizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent layout parameters, and the caller must add getRoot to
   * a hierarchy.
   */
  @NonNull
  public static LayoutCourseCenterUnsynchronizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCenterUnsynchronizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns this layout's root instead of
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_course_center_unsynchronization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCenterUnsynchronizationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new LayoutCourseCenterUnsynchronizationBinding((ConstraintLayout) rootView, imageView7,
          textView3);
    }
    // For example, with imageView7 present and textView3 missing, the block exits at the second
    // check and the message names textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
