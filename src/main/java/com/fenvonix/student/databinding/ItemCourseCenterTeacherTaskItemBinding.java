/*
 * Binds the item_course_center_teacher_task_item layout: a ProgressBar, nine TextViews and three
 * plain Views under a ConstraintLayout root. bind resolves all thirteen ids in a fixed order and
 * only then calls the private constructor, so a binding object exists only when every view was
 * found. The inflate overloads add nothing beyond inflation and optional attachment before
 * delegating to bind.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseCenterTeacherTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ProgressBar, so the view behind this id must be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView taskEndTime;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvHomeworkRemarks;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReleaseTimeWithReleaseCount;

  @NonNull
  public final TextView tvSubmitCount;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTypeWithCourseName;

  /**
   * vBottom, vContent and vLine are typed as plain View, so any widget class with these ids
   * satisfies bind; only their presence is checked.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vContent;

  @NonNull
  public final View vLine;

  /**
   * Takes thirteen references besides the root. The parameter order must match the argument order
   * in bind's return: most share the TextView type, so a swap would compile yet bind the wrong
   * views.
   */
  private ItemCourseCenterTeacherTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar2, @NonNull TextView taskEndTime,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvHomeworkRemarks,
      @NonNull TextView tvLookDetails, @NonNull TextView tvProgress,
      @NonNull TextView tvReleaseTimeWithReleaseCount, @NonNull TextView tvSubmitCount,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskTypeWithCourseName,
      @NonNull View vBottom, @NonNull View vContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.taskEndTime = taskEndTime;
    this.tvHomeworkName = tvHomeworkName;
    this.tvHomeworkRemarks = tvHomeworkRemarks;
    this.tvLookDetails = tvLookDetails;
    this.tvProgress = tvProgress;
    this.tvReleaseTimeWithReleaseCount = tvReleaseTimeWithReleaseCount;
    this.tvSubmitCount = tvSubmitCount;
    this.tvTaskName = tvTaskName;
    this.tvTaskTypeWithCourseName = tvTaskTypeWithCourseName;
    this.vBottom = vBottom;
    this.vContent = vContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterTeacherTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterTeacherTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false keeps the returned view as the layout root,
    // which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.item_course_center_teacher_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterTeacherTaskItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the lookup in progress, so the code after the block can report it. For
    // example, with everything up to tvTaskName present but tvTaskTypeWithCourseName absent, ten
    // lookups run and that id is reported.
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.taskEndTime;
      TextView taskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (taskEndTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkName;
      TextView tvHomeworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tvHomeworkRemarks;
      TextView tvHomeworkRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkRemarks == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReleaseTimeWithReleaseCount;
      TextView tvReleaseTimeWithReleaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTimeWithReleaseCount == null) {
        break missingId;
      }

      id = R.id.tvSubmitCount;
      TextView tvSubmitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitCount == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeWithCourseName;
      TextView tvTaskTypeWithCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeWithCourseName == null) {
        break missingId;
      }

      // The three plain View lookups come last, so a missing progress or text view is reported
      // ahead of any of them.
      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vContent;
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Arguments go in constructor parameter order. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemCourseCenterTeacherTaskItemBinding((ConstraintLayout) rootView, progressBar2,
          taskEndTime, tvHomeworkName, tvHomeworkRemarks, tvLookDetails, tvProgress,
          tvReleaseTimeWithReleaseCount, tvSubmitCount, tvTaskName, tvTaskTypeWithCourseName,
          vBottom, vContent, vLine);
    }
    // This line is reached only via a break, so no partially built binding is ever returned. The
    // thrown NullPointerException carries the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
