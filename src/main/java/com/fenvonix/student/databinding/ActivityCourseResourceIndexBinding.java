/*
 * Wraps the course resource index layout in an object that holds typed references to its views.
 * Either inflate overload builds the hierarchy from R.layout.activity_course_resource_index and
 * hands the root to bind. bind looks up twelve child views by ID and passes them, with the root,
 * to the private constructor. Callers keep the returned object and reach views through its public
 * final fields and getRoot. Instances come only from bind, which throws before construction if any
 * view is absent, so every field of an existing binding points at a real view.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseResourceIndexBinding implements ViewBinding {
  /**
   * The root that bind received, already cast to ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRecommendByCourse;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topAdLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvClickRecommendByCourse;

  @NonNull
  public final TextView tvRecommendByCourseTip;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind having rejected nulls.
   */
  private ActivityCourseResourceIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDownTask, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRecommendByCourse, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout topAdLayout, @NonNull TopBar topBar, @NonNull TextView tvBrowseTime,
      @NonNull TextView tvClickRecommendByCourse, @NonNull TextView tvRecommendByCourseTip,
      @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.clCountDownTask = clCountDownTask;
    this.ivClose = ivClose;
    this.llRecommendByCourse = llRecommendByCourse;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topAdLayout = topAdLayout;
    this.topBar = topBar;
    this.tvBrowseTime = tvBrowseTime;
    this.tvClickRecommendByCourse = tvClickRecommendByCourse;
    this.tvRecommendByCourseTip = tvRecommendByCourseTip;
    this.tvTaskPoints = tvTaskPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one the public fields were looked up under.
    return rootView;
  }

  @NonNull
  public static ActivityCourseResourceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to create layout params for the
    // root, so the root's layout attributes from the XML are not applied; use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseResourceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so a non-null parent
    // still supplies layout params while the attach is done separately by addView.
    View root = inflater.inflate(R.layout.activity_course_resource_index, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseResourceIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching and leaves this block on the first null, so after the
    // block id holds the missing view's ID; reaching the return inside means all twelve were
    // found.
    missingId: {
      id = R.id.clCountDownTask;
      // findChildViewById searches the views below rootView, so rootView itself never matches one
      // of these IDs.
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRecommendByCourse;
      LinearLayout llRecommendByCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendByCourse == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topAdLayout;
      LinearLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBrowseTime;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      id = R.id.tvClickRecommendByCourse;
      TextView tvClickRecommendByCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRecommendByCourse == null) {
        break missingId;
      }

      id = R.id.tvRecommendByCourseTip;
      TextView tvRecommendByCourseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendByCourseTip == null) {
        break missingId;
      }

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityCourseResourceIndexBinding((ConstraintLayout) rootView, clCountDownTask,
          ivClose, llRecommendByCourse, llSearch, recyclerView, refreshLayout, topAdLayout, topBar,
          tvBrowseTime, tvClickRecommendByCourse, tvRecommendByCourseTip, tvTaskPoints);
    }
    // Example: if clCountDownTask and ivClose are found but llRecommendByCourse is not, id still
    // holds R.id.llRecommendByCourse, its full resource name is fetched, and the message names
    // that view; views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
