/*
 * Binds the item_course_center_digital_book layout, a ConstraintLayout root with a cover image and
 * six text views, to typed fields. inflate builds the tree and hands its root to bind, which finds
 * ivBookCover and then each TextView by id in declaration order. When all are present, the private
 * constructor stores them with the root. The first absent one ends bind with a
 * NullPointerException carrying its resource name, so no binding is made with a null field.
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

public final class ItemCourseCenterDigitalBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView here; the rest are TextViews. A view of another class under
   * R.id.ivBookCover fails the cast in bind instead of the null check.
   */
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvApplicableMajor;

  @NonNull
  public final TextView tvApplicableObject;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvJoinCourse;

  @NonNull
  public final TextView tvLookDetails;

  /**
   * Private; bind is the only caller, and it passes only references already checked for null.
   */
  private ItemCourseCenterDigitalBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvApplicableMajor,
      @NonNull TextView tvApplicableObject, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvJoinCourse,
      @NonNull TextView tvLookDetails) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvApplicableMajor = tvApplicableMajor;
    this.tvApplicableObject = tvApplicableObject;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvJoinCourse = tvJoinCourse;
    this.tvLookDetails = tvLookDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterDigitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item root for bind. A true attachToParent
    // is handled by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_center_digital_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterDigitalBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id. For example, if both tvBookName and tvLookDetails are
    // absent, only tvBookName is reported, since it is checked earlier.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvApplicableMajor;
      TextView tvApplicableMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableMajor == null) {
        break missingId;
      }

      id = R.id.tvApplicableObject;
      TextView tvApplicableObject = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableObject == null) {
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

      id = R.id.tvJoinCourse;
      TextView tvJoinCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCourse == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      return new ItemCourseCenterDigitalBookBinding((ConstraintLayout) rootView, ivBookCover,
          tvApplicableMajor, tvApplicableObject, tvBookAuthor, tvBookName, tvJoinCourse,
          tvLookDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
