/*
 * Binds item_recommend_book_course_name_tag, a ConstraintLayout holding an image view and a text
 * view, to typed fields. inflate inflates the layout detached, adds it to the parent only if
 * asked, and delegates to bind. bind resolves ivCourseNameUnderscore, then tvCourseTagName, and
 * either returns the holder or throws naming the first missing id.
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

public final class ItemRecommendBookCourseNameTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseNameUnderscore;

  @NonNull
  public final TextView tvCourseTagName;

  private ItemRecommendBookCourseNameTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseNameUnderscore, @NonNull TextView tvCourseTagName) {
    this.rootView = rootView;
    this.ivCourseNameUnderscore = ivCourseNameUnderscore;
    this.tvCourseTagName = tvCourseTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ItemRecommendBookCourseNameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBookCourseNameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed and attachment is handled below, so bind receives the inflated root
    // rather than the parent that attaching during inflation would return.
    View root = inflater.inflate(R.layout.item_recommend_book_course_name_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBookCourseNameTagBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    // If the image view is missing, tvCourseTagName is never looked up, and the message names
    // ivCourseNameUnderscore even when both are absent.
    missingId: {
      id = R.id.ivCourseNameUnderscore;
      ImageView ivCourseNameUnderscore = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseNameUnderscore == null) {
        break missingId;
      }

      id = R.id.tvCourseTagName;
      TextView tvCourseTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTagName == null) {
        break missingId;
      }

      return new ItemRecommendBookCourseNameTagBinding((ConstraintLayout) rootView,
          ivCourseNameUnderscore, tvCourseTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
