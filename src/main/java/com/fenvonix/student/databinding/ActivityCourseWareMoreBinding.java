/*
 * Exposes the thirteen views of activity_course_ware_more, under a ConstraintLayout root, as final
 * fields. Instances come only from bind, which a caller can call directly or reach through either
 * inflate overload once the layout is inflated. bind looks the views up by id in the same order
 * the fields are declared. It stops at the first view it cannot find and throws with that view's
 * resource name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseWareMoreBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout. It is not looked up by id, so the
   * layout's root needs no id for the binding to work.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelCourseResource;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final TextView isCourseText;

  @NonNull
  public final TextView notCourseText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as TextView here, while the search binding treats the same id name as an EditText; each
   * class checks the type only against its own layout's view.
   */
  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout topAdLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvTaskPoints;

  private ActivityCourseWareMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelCourseResource, @NonNull ConstraintLayout clCountDownTask,
      @NonNull LinearLayout courseLayout, @NonNull TextView isCourseText,
      @NonNull TextView notCourseText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView searchEdit,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout topAdLayout,
      @NonNull TopBar topBar, @NonNull TextView tvBrowseTime, @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.cancelCourseResource = cancelCourseResource;
    this.clCountDownTask = clCountDownTask;
    this.courseLayout = courseLayout;
    this.isCourseText = isCourseText;
    this.notCourseText = notCourseText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.topAdLayout = topAdLayout;
    this.topBar = topBar;
    this.tvBrowseTime = tvBrowseTime;
    this.tvTaskPoints = tvTaskPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's layout_ attributes, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attaching optional while
    // the parent still supplies layout parameters. A null parent with attachToParent true throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_course_ware_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWareMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cancel_course_resource;
      // Lookups fill local variables only, and nothing reaches a field until every lookup
      // succeeds, so a failed bind leaves no half-built object.
      LinearLayout cancelCourseResource = ViewBindings.findChildViewById(rootView, id);
      if (cancelCourseResource == null) {
        break missingId;
      }

      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.is_course_text;
      TextView isCourseText = ViewBindings.findChildViewById(rootView, id);
      if (isCourseText == null) {
        break missingId;
      }

      id = R.id.not_course_text;
      TextView notCourseText = ViewBindings.findChildViewById(rootView, id);
      if (notCourseText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If refreshLayout were missing, id would be R.id.refreshLayout at the break, the six views
      // found before it would be dropped, and the message would name refreshLayout rather than any
      // later missing view.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // The cast comes last, after all thirteen lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new ActivityCourseWareMoreBinding((ConstraintLayout) rootView, cancelCourseResource,
          clCountDownTask, courseLayout, isCourseText, notCourseText, recyclerView, refreshLayout,
          searchEdit, searchLayout, topAdLayout, topBar, tvBrowseTime, tvTaskPoints);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
