/*
 * Binds the activity_course_homework_or_exam_details layout, holding typed references to twelve of
 * its descendant views: a tab strip, a top bar, ten text views and a ViewPager2 field named
 * viewPage. inflate creates the view tree and hands it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind resolves each view by id in a fixed order and builds the instance
 * only once all twelve are found. Otherwise it throws with the first missing id's resource name.
 * The single instance an activity gets therefore never has a null view field.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable holder; the private constructor leaves bind as the only factory.
 */
public final class ActivityCourseHomeworkOrExamDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which narrows the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHomeworkType;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLinkResName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Plain field assignment with no checks; non-null arguments are ensured by bind, the only
   * caller.
   */
  private ActivityCourseHomeworkOrExamDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TopBar topBar, @NonNull TextView tvCourseName,
      @NonNull TextView tvCurrentStatus, @NonNull TextView tvEdit, @NonNull TextView tvEndTime,
      @NonNull TextView tvHomeworkType, @NonNull TextView tvIntro, @NonNull TextView tvLinkResName,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTaskName,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvCourseName = tvCourseName;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvEdit = tvEdit;
    this.tvEndTime = tvEndTime;
    this.tvHomeworkType = tvHomeworkType;
    this.tvIntro = tvIntro;
    this.tvLinkResName = tvLinkResName;
    this.tvPublishTime = tvPublishTime;
    this.tvTaskName = tvTaskName;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, for when the caller places getRoot() itself, for
   * example as an activity's content.
   */
  @NonNull
  public static ActivityCourseHomeworkOrExamDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseHomeworkOrExamDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // while returning the root view itself; attaching, if asked, is done separately on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_course_homework_or_exam_details, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree inflated from this layout whose root is a LinearLayout; any view ids it does
   * not list are ignored.
   */
  @NonNull
  public static ActivityCourseHomeworkOrExamDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block stands in for early exit: every null lookup breaks out to the throw below,
    // with id already set to the id just searched. If tvEdit, the fifth lookup, is missing, the
    // message names tvEdit and the seven later views are never searched.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkType;
      TextView tvHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvLinkResName;
      TextView tvLinkResName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkResName == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCourseHomeworkOrExamDetailsBinding((LinearLayout) rootView, tabLayout,
          topBar, tvCourseName, tvCurrentStatus, tvEdit, tvEndTime, tvHomeworkType, tvIntro,
          tvLinkResName, tvPublishTime, tvTaskName, viewPage);
    }
    // Converts the numeric id of the failed lookup into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return means a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
