/*
 * Binds the activity_add_link_res_2_course layout, whose root is a ConstraintLayout, to eight
 * typed fields. Among them are a SmartRefreshLayout, a course RecyclerView, a semester row and a
 * bottom menu. inflate builds the tree and calls bind, which finds every child or throws, then
 * hands them to the private constructor.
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

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root type here is ConstraintLayout, so code that treats getRoot as a LinearLayout will not
 * compile.
 */
public final class ActivityAddLinkRes2CourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llSemester;

  /**
   * bind only finds this view; any refresh listener has to be set by callers.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView semesterHeader;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSemester;

  /**
   * Three TextView and two LinearLayout parameters share types, so only their position in bind's
   * call keeps each view on its own field.
   */
  private ActivityAddLinkRes2CourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llSemester,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCourseList,
      @NonNull TextView semesterHeader, @NonNull TopBar topBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvSemester) {
    this.rootView = rootView;
    this.llBottomMenu = llBottomMenu;
    this.llSemester = llSemester;
    this.refreshLayout = refreshLayout;
    this.rvCourseList = rvCourseList;
    this.semesterHeader = semesterHeader;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvSemester = tvSemester;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLinkRes2CourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLinkRes2CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the ConstraintLayout root, so the cast in bind
    // succeeds.
    View root = inflater.inflate(R.layout.activity_add_link_res_2_course, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all eight child IDs; lookups stop at the first
   * one that is absent.
   */
  @NonNull
  public static ActivityAddLinkRes2CourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if llBottomMenu and llSemester exist but refreshLayout does not, id is
    // R.id.refreshLayout when the block breaks, and the message names that ID.
    missingId: {
      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llSemester;
      LinearLayout llSemester = ViewBindings.findChildViewById(rootView, id);
      if (llSemester == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.semesterHeader;
      TextView semesterHeader = ViewBindings.findChildViewById(rootView, id);
      if (semesterHeader == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      // Reached after eight successful lookups; this ConstraintLayout cast is the only check on
      // the root's own type.
      return new ActivityAddLinkRes2CourseBinding((ConstraintLayout) rootView, llBottomMenu,
          llSemester, refreshLayout, rvCourseList, semesterHeader, topBar, tvConfirm, tvSemester);
    }
    // getResourceName gives the package:id/name text for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
