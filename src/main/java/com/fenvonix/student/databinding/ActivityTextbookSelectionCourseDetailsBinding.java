/*
 * Binds the activity_textbook_selection_course_details layout, whose root is a LinearLayout, to
 * sixteen typed child-view fields. A caller inflates through one of the two inflate overloads or
 * hands an already inflated root to bind. bind resolves each id in a fixed order and either builds
 * the binding through the private constructor or throws, naming the first id it could not resolve.
 * Nothing is cached between calls, so each call returns a fresh binding tied to the tree it was
 * given.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * All fields are final and set once in the constructor; the class adds no behavior beyond lookup
 * and access.
 */
public final class ActivityTextbookSelectionCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beginCollege;

  @NonNull
  public final TextView biologicalFather;

  @NonNull
  public final TextView claimTime;

  @NonNull
  public final TextView classTeacher;

  /**
   * Guideline is a ConstraintLayout helper, but it is still a View in the tree, so bind requires
   * it like any other id and fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView resRecycle;

  @NonNull
  public final TextView submitBookBtn;

  /**
   * TopBar is a custom view type. The lookup only needs a View carrying the topBar id, and the
   * assignment in bind enforces the type.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBeginCollege;

  @NonNull
  public final TextView tvBiologicalFather;

  @NonNull
  public final TextView tvClaimTime;

  @NonNull
  public final TextView tvClassTeacher;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSelectTextbook;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityTextbookSelectionCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beginCollege, @NonNull TextView biologicalFather,
      @NonNull TextView claimTime, @NonNull TextView classTeacher, @NonNull Guideline guideline8,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView resRecycle,
      @NonNull TextView submitBookBtn, @NonNull TopBar topBar, @NonNull TextView tvBeginCollege,
      @NonNull TextView tvBiologicalFather, @NonNull TextView tvClaimTime,
      @NonNull TextView tvClassTeacher, @NonNull TextView tvCourseName,
      @NonNull TextView tvSelectTextbook, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.beginCollege = beginCollege;
    this.biologicalFather = biologicalFather;
    this.claimTime = claimTime;
    this.classTeacher = classTeacher;
    this.guideline8 = guideline8;
    this.noDataLayout = noDataLayout;
    this.resRecycle = resRecycle;
    this.submitBookBtn = submitBookBtn;
    this.topBar = topBar;
    this.tvBeginCollege = tvBeginCollege;
    this.tvBiologicalFather = tvBiologicalFather;
    this.tvClaimTime = tvClaimTime;
    this.tvClassTeacher = tvClassTeacher;
    this.tvCourseName = tvCourseName;
    this.tvSelectTextbook = tvSelectTextbook;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextbookSelectionCourseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextbookSelectionCourseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build matching LayoutParams for the root, while the
    // actual attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_textbook_selection_course_details, parent, false);
    // A true flag with a null parent fails with a NullPointerException here, so callers that
    // attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextbookSelectionCourseDetailsBinding bind(@NonNull View rootView) {
    // Java's definite-assignment rules accept reading this after the block, because every path out
    // of the block either returns or assigns it just before breaking.
    int id;
    // The labeled block stands in for nested ifs: the first failed lookup jumps past the rest
    // straight to the error path. Checks follow field order, so a layout missing both claimTime
    // and tvSubmit reports claimTime.
    missingId: {
      TextView beginCollege = ViewBindings.findChildViewById(rootView, R.id.beginCollege);
      if (beginCollege == null) {
        id = R.id.beginCollege;
        break missingId;
      }
      TextView biologicalFather = ViewBindings.findChildViewById(rootView, R.id.biologicalFather);
      if (biologicalFather == null) {
        id = R.id.biologicalFather;
        break missingId;
      }
      TextView claimTime = ViewBindings.findChildViewById(rootView, R.id.claimTime);
      if (claimTime == null) {
        id = R.id.claimTime;
        break missingId;
      }
      TextView classTeacher = ViewBindings.findChildViewById(rootView, R.id.classTeacher);
      if (classTeacher == null) {
        id = R.id.classTeacher;
        break missingId;
      }
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, R.id.guideline8);
      if (guideline8 == null) {
        id = R.id.guideline8;
        break missingId;
      }
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, R.id.noDataLayout);
      if (noDataLayout == null) {
        id = R.id.noDataLayout;
        break missingId;
      }
      RecyclerView resRecycle = ViewBindings.findChildViewById(rootView, R.id.resRecycle);
      if (resRecycle == null) {
        id = R.id.resRecycle;
        break missingId;
      }
      TextView submitBookBtn = ViewBindings.findChildViewById(rootView, R.id.submitBookBtn);
      if (submitBookBtn == null) {
        id = R.id.submitBookBtn;
        break missingId;
      }
      TopBar topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        id = R.id.topBar;
        break missingId;
      }
      TextView tvBeginCollege = ViewBindings.findChildViewById(rootView, R.id.tvBeginCollege);
      if (tvBeginCollege == null) {
        id = R.id.tvBeginCollege;
        break missingId;
      }
      TextView tvBiologicalFather = ViewBindings.findChildViewById(rootView, R.id.tvBiologicalFather);
      if (tvBiologicalFather == null) {
        id = R.id.tvBiologicalFather;
        break missingId;
      }
      TextView tvClaimTime = ViewBindings.findChildViewById(rootView, R.id.tvClaimTime);
      if (tvClaimTime == null) {
        id = R.id.tvClaimTime;
        break missingId;
      }
      TextView tvClassTeacher = ViewBindings.findChildViewById(rootView, R.id.tvClassTeacher);
      if (tvClassTeacher == null) {
        id = R.id.tvClassTeacher;
        break missingId;
      }
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, R.id.tvCourseName);
      if (tvCourseName == null) {
        id = R.id.tvCourseName;
        break missingId;
      }
      TextView tvSelectTextbook = ViewBindings.findChildViewById(rootView, R.id.tvSelectTextbook);
      if (tvSelectTextbook == null) {
        id = R.id.tvSelectTextbook;
        break missingId;
      }
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
      if (tvSubmit == null) {
        id = R.id.tvSubmit;
        break missingId;
      }
      // Casting to LinearLayout assumes the layout's root element is one; a different root type
      // throws ClassCastException here even when all sixteen children exist.
      return new ActivityTextbookSelectionCourseDetailsBinding((LinearLayout) rootView, beginCollege,
          biologicalFather, claimTime, classTeacher, guideline8, noDataLayout, resRecycle, submitBookBtn, topBar, tvBeginCollege,
          tvBiologicalFather, tvClaimTime, tvClassTeacher, tvCourseName, tvSelectTextbook,
          tvSubmit);
    }
    // Reached only through a break; getResourceName maps the recorded int to a name such as
    // package:id/resRecycle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
