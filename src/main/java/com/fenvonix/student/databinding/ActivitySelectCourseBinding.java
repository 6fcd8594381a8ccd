/*
 * Wraps the activity_select_course view tree, a LinearLayout root with eight required children, in
 * a holder of public final references. inflate creates the tree and delegates to bind. bind
 * resolves every child by id and builds the instance only when all of them are present; otherwise
 * it throws, naming the resource of the first id not found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecycler;

  @NonNull
  public final LinearLayout pickerFacultyLayout;

  @NonNull
  public final LinearLayout pickerRoomLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView selectFacultyName;

  @NonNull
  public final TextView selectRoomName;

  @NonNull
  public final TopBar topBar;

  /**
   * Reached only from bind, with every view already resolved, so none of the fields can be null.
   */
  private ActivitySelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecycler, @NonNull LinearLayout pickerFacultyLayout,
      @NonNull LinearLayout pickerRoomLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText searchEdit, @NonNull TextView selectFacultyName,
      @NonNull TextView selectRoomName, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.courseRecycler = courseRecycler;
    this.pickerFacultyLayout = pickerFacultyLayout;
    this.pickerRoomLayout = pickerRoomLayout;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
    this.selectFacultyName = selectFacultyName;
    this.selectRoomName = selectRoomName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, nothing is attached, and the
    // root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root instead of parent. When
    // attachToParent is true, the root is added by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The checks run courseRecycler, picker_faculty_layout, picker_room_layout, refreshLayout and
    // so on. For example, with both picker_room_layout and topBar missing, the third check breaks
    // out first and id names picker_room_layout.
    missingId: {
      id = R.id.courseRecycler;
      RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      id = R.id.picker_faculty_layout;
      LinearLayout pickerFacultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerFacultyLayout == null) {
        break missingId;
      }

      id = R.id.picker_room_layout;
      LinearLayout pickerRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerRoomLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Because the lookup matches only by id, the layout element under refreshLayout must really
      // be a SmartRefreshLayout; otherwise the assignment throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.select_faculty_name;
      TextView selectFacultyName = ViewBindings.findChildViewById(rootView, id);
      if (selectFacultyName == null) {
        break missingId;
      }

      id = R.id.select_room_name;
      TextView selectRoomName = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomName == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivitySelectCourseBinding((LinearLayout) rootView, courseRecycler,
          pickerFacultyLayout, pickerRoomLayout, refreshLayout, searchEdit, selectFacultyName,
          selectRoomName, topBar);
    }
    // id still holds the lookup that failed, so the exception names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
