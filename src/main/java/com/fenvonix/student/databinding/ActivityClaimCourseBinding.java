/*
 * Inflates or wraps the course-claiming layout and holds eight child views: a course list with its
 * refresh container, a search field, two picker rows with their selected-name texts, and a top
 * bar. Callers use either inflate overload or call bind on a view they already have. bind checks
 * each id in turn and builds the immutable holder only when all eight are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityClaimCourseBinding implements ViewBinding {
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

  private ActivityClaimCourseBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout root that bind was given and cast.
    return rootView;
  }

  @NonNull
  public static ActivityClaimCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout root, not the parent. bind
    // relies on starting from that root.
    View root = inflater.inflate(R.layout.activity_claim_course, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of checks decides which id is reported when several views are absent. Only the
    // first failure in this sequence is ever named.
    missingId: {
      id = R.id.courseRecycler;
      RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase. A failure here reports the
      // underscore form, for example picker_faculty_layout, not pickerFacultyLayout.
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Same naming split as the picker rows: the id search_edit maps to the field searchEdit.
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

      // Reached only when all eight views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityClaimCourseBinding((LinearLayout) rootView, courseRecycler,
          pickerFacultyLayout, pickerRoomLayout, refreshLayout, searchEdit, selectFacultyName,
          selectRoomName, topBar);
    }
    // Produces the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
