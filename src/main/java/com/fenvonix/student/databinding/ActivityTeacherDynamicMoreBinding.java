/*
 * Wraps R.layout.activity_teacher_dynamic_more, a ConstraintLayout root whose descendants include
 * a top bar, a SmartRefreshLayout, a RecyclerView, a countdown-task container and two text views.
 * inflate builds the layout and passes its root to bind. bind checks the six child views in a
 * fixed order. It either returns an object whose fields reference them or throws, naming the first
 * one absent.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherDynamicMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Only bind builds instances, and only after each lookup is non-null, so every field refers to a
   * view in rootView's tree.
   */
  private ActivityTeacherDynamicMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDownTask, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDynamic, @NonNull TopBar topBar, @NonNull TextView tvBrowseTime,
      @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.clCountDownTask = clCountDownTask;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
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
  public static ActivityTeacherDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against a parent. The
    // caller attaches the root itself, for instance as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching through addView keeps the inflated root as
    // the returned view, which bind needs. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_teacher_dynamic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDynamicMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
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

      // rootView is cast to ConstraintLayout. Binding a tree whose root is another type therefore
      // throws ClassCastException after all six lookups succeed.
      return new ActivityTeacherDynamicMoreBinding((ConstraintLayout) rootView, clCountDownTask,
          refreshLayout, rvDynamic, topBar, tvBrowseTime, tvTaskPoints);
    }
    // id still holds the failed lookup's ID. For a tree with refreshLayout but no rvDynamic, the
    // message names rvDynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
