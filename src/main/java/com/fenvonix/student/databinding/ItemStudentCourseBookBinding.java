/*
 * Binds the item_student_course_book layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a cover ImageView and four TextViews, each exposed as a final field. inflate
 * creates the views and delegates to bind, which resolves the six children in field order and
 * stops at the first one that is absent, so an instance only exists when all six were found. The
 * instance holds nothing beyond these references, and callers fill the views in after
 * construction.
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

public final class ItemStudentCourseBookBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; clOpinions below is a separate, nested ConstraintLayout
   * and not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpinions;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tv2Learn;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookLearnProgress;

  @NonNull
  public final TextView tvBookName;

  private ItemStudentCourseBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpinions, @NonNull ImageView ivBookCover,
      @NonNull TextView tv2Learn, @NonNull TextView tvBookInfo,
      @NonNull TextView tvBookLearnProgress, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.clOpinions = clOpinions;
    this.ivBookCover = ivBookCover;
    this.tv2Learn = tv2Learn;
    this.tvBookInfo = tvBookInfo;
    this.tvBookLearnProgress = tvBookLearnProgress;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCourseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCourseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false makes the parent's layout params apply without
    // attaching; attachToParent is then honoured with an explicit addView.
    View root = inflater.inflate(R.layout.item_student_course_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCourseBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.clOpinions;
      // findChildViewById is generic, so the result is cast to the declared ConstraintLayout type;
      // a view with this id but of another class throws ClassCastException here.
      ConstraintLayout clOpinions = ViewBindings.findChildViewById(rootView, id);
      if (clOpinions == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv2Learn;
      TextView tv2Learn = ViewBindings.findChildViewById(rootView, id);
      if (tv2Learn == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookLearnProgress;
      TextView tvBookLearnProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLearnProgress == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ItemStudentCourseBookBinding((ConstraintLayout) rootView, clOpinions, ivBookCover,
          tv2Learn, tvBookInfo, tvBookLearnProgress, tvBookName);
    }
    // id holds the last value set before the break; if tvBookInfo is absent, the message names
    // tvBookInfo even when tvBookName is also absent, since tvBookName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
