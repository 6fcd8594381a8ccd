/*
 * Binds the item_course_center_task_core_content layout: bind looks up one ImageView and five
 * TextViews under a ConstraintLayout root once and exposes them as final fields. The no-parent
 * inflate delegates to the three-argument one, which delegates to bind. Both inflate overloads
 * therefore share one check sequence and one failure mode, a NullPointerException naming the first
 * absent id.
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

public final class ItemCourseCenterTaskCoreContentBinding implements ViewBinding {
  /**
   * The root is not found by id; it is the view passed to bind itself, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, while the other five fields are TextViews. The layout's view with this id
   * must match that type for bind to succeed.
   */
  @NonNull
  public final ImageView ivDifficultyLevel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCoreBaseInfo;

  @NonNull
  public final TextView tvCoreTitle;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvSubjectCount;

  private ItemCourseCenterTaskCoreContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDifficultyLevel, @NonNull TextView tvChoose,
      @NonNull TextView tvCoreBaseInfo, @NonNull TextView tvCoreTitle,
      @NonNull TextView tvLookDetails, @NonNull TextView tvSubjectCount) {
    this.rootView = rootView;
    this.ivDifficultyLevel = ivDifficultyLevel;
    this.tvChoose = tvChoose;
    this.tvCoreBaseInfo = tvCoreBaseInfo;
    this.tvCoreTitle = tvCoreTitle;
    this.tvLookDetails = tvLookDetails;
    this.tvSubjectCount = tvSubjectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterTaskCoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterTaskCoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_center_task_core_content, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws. With a parent,
    // the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterTaskCoreContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The six lookups run in field order, and id tracks the current one. If only tvChoose is
    // absent, ivDifficultyLevel passes, id becomes R.id.tvChoose, the null result breaks out, and
    // the thrown message names tvChoose.
    missingId: {
      id = R.id.ivDifficultyLevel;
      ImageView ivDifficultyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivDifficultyLevel == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvCoreBaseInfo;
      TextView tvCoreBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvCoreTitle;
      TextView tvCoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreTitle == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tvSubjectCount;
      TextView tvSubjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCount == null) {
        break missingId;
      }

      return new ItemCourseCenterTaskCoreContentBinding((ConstraintLayout) rootView,
          ivDifficultyLevel, tvChoose, tvCoreBaseInfo, tvCoreTitle, tvLookDetails, tvSubjectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
