/*
 * Inflates a layout with a ConstraintLayout root and holds five required children (a
 * NestedScrollView, two RecyclerViews, a top bar and a TextView) in public final fields. inflate
 * creates the tree and passes it to bind. bind confirms each child exists before building the
 * object, and a missing child makes bind throw rather than return.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCourseClassAndTeacherTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddTeacher;

  /**
   * Private and unchecked; bind is the only caller, and it passes views it has already found
   * non-null.
   */
  private ActivityCourseClassAndTeacherTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvClassList,
      @NonNull RecyclerView rvTeacherList, @NonNull TopBar topBar, @NonNull TextView tvAddTeacher) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvClassList = rvClassList;
    this.rvTeacherList = rvTeacherList;
    this.topBar = topBar;
    this.tvAddTeacher = tvAddTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseClassAndTeacherTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseClassAndTeacherTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // the add is left to the attachToParent check.
    View root = inflater.inflate(R.layout.activity_course_class_and_teacher_team, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseClassAndTeacherTeamBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // Both RecyclerViews are required separately; if rvClassList is absent the block exits there
    // and rvTeacherList is not looked up.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvClassList;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.rvTeacherList;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddTeacher;
      TextView tvAddTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeacher == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityCourseClassAndTeacherTeamBinding((ConstraintLayout) rootView,
          nestedScrollView, rvClassList, rvTeacherList, topBar, tvAddTeacher);
    }
    // Only reached after a break, with id naming the first absent view, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
