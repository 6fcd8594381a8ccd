/*
 * Wraps an inflated activity_add_digital_book_2_course layout in an object whose public final
 * fields hold its eight required child views and whose getRoot returns the ConstraintLayout at the
 * top. Both inflate overloads build the view tree and pass it to bind. bind looks up each child by
 * id and calls the private constructor only when every lookup succeeds. Callers may also call bind
 * directly on a tree they inflated themselves. Once built, the object holds no other state and its
 * fields never change.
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

public final class ActivityAddDigitalBook2CourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llSemester;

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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddDigitalBook2CourseBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAddDigitalBook2CourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters from a container for the root
    // view. Passing false keeps the addView branch from being reached with that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDigitalBook2CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters are built for that
    // container. Attaching is done by hand below, and bind still receives the root view, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_digital_book_2_course, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDigitalBook2CourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findChildViewById searches all descendants of rootView, so the views need not be direct
    // children. The lookups run in field order: if both llSemester and tvConfirm were missing, id
    // would hold the llSemester id when the block is left.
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

      // The cast holds only when the layout's top element is a ConstraintLayout; any other root
      // view throws ClassCastException here.
      return new ActivityAddDigitalBook2CourseBinding((ConstraintLayout) rootView, llBottomMenu,
          llSemester, refreshLayout, rvCourseList, semesterHeader, topBar, tvConfirm, tvSemester);
    }
    // Gives a message such as "Missing required view with ID:
    // com.fenvonix.student:id/llSemester".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
