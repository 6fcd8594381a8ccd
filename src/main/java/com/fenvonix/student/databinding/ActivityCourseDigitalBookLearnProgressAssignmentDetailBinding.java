/*
 * Wraps the view tree of the activity_course_digital_book_learn_progress_assignment_detail layout
 * in typed references to ten of its descendant views. Both inflate overloads build the tree and
 * pass it to bind. bind looks up each required view by id and either returns a new instance or
 * throws, naming the first id it could not find. Callers that already hold the inflated tree can
 * call bind directly. Every path ends in the private constructor, so each instance holds all ten
 * views and never reassigns them.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances can only be created through bind, because the constructor is private, and every field
 * is final once set.
 */
public final class ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers get the layout root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAssignmentName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFinishStatus;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvUnSubmit;

  @NonNull
  public final View vSubmitted;

  @NonNull
  public final View vUnSubmit;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TopBar topBar,
      @NonNull TextView tvAssignmentName, @NonNull TextView tvChapterName,
      @NonNull TextView tvFinishStatus, @NonNull TextView tvSubmitted, @NonNull TextView tvUnSubmit,
      @NonNull View vSubmitted, @NonNull View vUnSubmit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.topBar = topBar;
    this.tvAssignmentName = tvAssignmentName;
    this.tvChapterName = tvChapterName;
    this.tvFinishStatus = tvFinishStatus;
    this.tvSubmitted = tvSubmitted;
    this.tvUnSubmit = tvUnSubmit;
    this.vSubmitted = vSubmitted;
    this.vUnSubmit = vUnSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent, but still returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_course_digital_book_learn_progress_assignment_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first one that returns null.
   */
  @NonNull
  public static ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each break skips the return and falls through to the throw while id still holds the failed
    // lookup's id; for example, if appbarLayout is found but topBar is not, id is R.id.topBar and
    // the eight later lookups never run.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAssignmentName;
      TextView tvAssignmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentName == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvFinishStatus;
      TextView tvFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tvUnSubmit;
      TextView tvUnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSubmit == null) {
        break missingId;
      }

      id = R.id.vSubmitted;
      View vSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitted == null) {
        break missingId;
      }

      id = R.id.vUnSubmit;
      View vUnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vUnSubmit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child view was found.
      return new ActivityCourseDigitalBookLearnProgressAssignmentDetailBinding((LinearLayout) rootView,
          appbarLayout, topBar, tvAssignmentName, tvChapterName, tvFinishStatus, tvSubmitted, tvUnSubmit,
          vSubmitted, vUnSubmit, viewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
