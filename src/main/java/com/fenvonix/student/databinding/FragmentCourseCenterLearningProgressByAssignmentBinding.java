/*
 * Binds the fragment_course_center_learning_progress_by_assignment layout. After inflate builds
 * the tree, bind looks up a SmartRefreshLayout, a RecyclerView and three TextViews under the
 * ConstraintLayout root and stores them in final fields. A missing id stops bind with a
 * NullPointerException naming that id, so a constructed instance always has every field set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseCenterLearningProgressByAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.refreshLayout and R.id.rvList are app-wide constants also looked up by other bindings.
   * bind searches only under its own rootView, so these fields never pick up a view from another
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssignment;

  @NonNull
  public final TextView tvClassroomExercise;

  @NonNull
  public final TextView tvSelectChapter;

  private FragmentCourseCenterLearningProgressByAssignmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvAssignment,
      @NonNull TextView tvClassroomExercise, @NonNull TextView tvSelectChapter) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAssignment = tvAssignment;
    this.tvClassroomExercise = tvClassroomExercise;
    this.tvSelectChapter = tvSelectChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCenterLearningProgressByAssignmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCenterLearningProgressByAssignmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding the root to it
    // happens separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_center_learning_progress_by_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCenterLearningProgressByAssignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five checks run in field order. With tvAssignment missing, refreshLayout and rvList are
    // found first, then the break leaves id equal to R.id.tvAssignment.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAssignment;
      TextView tvAssignment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignment == null) {
        break missingId;
      }

      id = R.id.tvClassroomExercise;
      TextView tvClassroomExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroomExercise == null) {
        break missingId;
      }

      id = R.id.tvSelectChapter;
      TextView tvSelectChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChapter == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a ConstraintLayout
      // or the cast throws.
      return new FragmentCourseCenterLearningProgressByAssignmentBinding((ConstraintLayout) rootView,
          refreshLayout, rvList, tvAssignment, tvClassroomExercise, tvSelectChapter);
    }
    // Converts the recorded id to its resource name, which becomes the suffix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
