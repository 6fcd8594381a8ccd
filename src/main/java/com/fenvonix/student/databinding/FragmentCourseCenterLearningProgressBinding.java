/*
 * Binds the views of the fragment_course_center_learning_progress layout to typed fields: a Group,
 * a SmartRefreshLayout, a RecyclerView, four TextViews and three plain Views. inflate creates the
 * tree from that layout and passes its root to bind. bind finds all ten children by id under the
 * root, fails on the first one absent, and then stores them through the private constructor.
 * getRoot hands back the ConstraintLayout at the top of the tree, which the caller adds to its
 * hierarchy when inflate was not asked to attach it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseCenterLearningProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupShort;

  /**
   * Refers to a SmartRefreshLayout found as a child of the root, not the root itself. Its type
   * comes from the smart refresh library imported above.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDoHomeworkProgress;

  @NonNull
  public final TextView tvLearningTime;

  @NonNull
  public final TextView tvRecentlyLearningTime;

  @NonNull
  public final TextView tvSelectClass;

  /**
   * vDoHomeworkProgress, vLearningTime and vRecentlyLearningTime are typed as plain View. The
   * lookup therefore accepts any view class with these ids and cannot fail on a cast.
   */
  @NonNull
  public final View vDoHomeworkProgress;

  @NonNull
  public final View vLearningTime;

  @NonNull
  public final View vRecentlyLearningTime;

  private FragmentCourseCenterLearningProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupShort, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDoHomeworkProgress,
      @NonNull TextView tvLearningTime, @NonNull TextView tvRecentlyLearningTime,
      @NonNull TextView tvSelectClass, @NonNull View vDoHomeworkProgress,
      @NonNull View vLearningTime, @NonNull View vRecentlyLearningTime) {
    this.rootView = rootView;
    this.groupShort = groupShort;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDoHomeworkProgress = tvDoHomeworkProgress;
    this.tvLearningTime = tvLearningTime;
    this.tvRecentlyLearningTime = tvRecentlyLearningTime;
    this.tvSelectClass = tvSelectClass;
    this.vDoHomeworkProgress = vDoHomeworkProgress;
    this.vLearningTime = vLearningTime;
    this.vRecentlyLearningTime = vRecentlyLearningTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the
   * result is not attached anywhere.
   */
  @NonNull
  public static FragmentCourseCenterLearningProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCenterLearningProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root.
    // The returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_course_center_learning_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCenterLearningProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups share this block. A null result at any of them jumps past the return with id set
    // to that step's id.
    missingId: {
      // Order matters only for the error: when groupShort is missing, the message names
      // groupShort, whatever else is missing after it.
      id = R.id.groupShort;
      Group groupShort = ViewBindings.findChildViewById(rootView, id);
      if (groupShort == null) {
        break missingId;
      }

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

      id = R.id.tvDoHomeworkProgress;
      TextView tvDoHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoHomeworkProgress == null) {
        break missingId;
      }

      id = R.id.tvLearningTime;
      TextView tvLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTime == null) {
        break missingId;
      }

      id = R.id.tvRecentlyLearningTime;
      TextView tvRecentlyLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyLearningTime == null) {
        break missingId;
      }

      id = R.id.tvSelectClass;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.vDoHomeworkProgress;
      View vDoHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (vDoHomeworkProgress == null) {
        break missingId;
      }

      id = R.id.vLearningTime;
      View vLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (vLearningTime == null) {
        break missingId;
      }

      id = R.id.vRecentlyLearningTime;
      View vRecentlyLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (vRecentlyLearningTime == null) {
        break missingId;
      }

      // All ten views were found. rootView is cast to ConstraintLayout here, so a root of any
      // other class fails with ClassCastException after the lookups.
      return new FragmentCourseCenterLearningProgressBinding((ConstraintLayout) rootView, groupShort,
          refreshLayout, rvList, tvDoHomeworkProgress, tvLearningTime, tvRecentlyLearningTime,
          tvSelectClass, vDoHomeworkProgress, vLearningTime, vRecentlyLearningTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
