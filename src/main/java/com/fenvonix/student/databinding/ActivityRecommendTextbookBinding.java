/*
 * Wraps the activity_recommend_textbook layout so callers get its six required child views as
 * typed fields, plus the ConstraintLayout root. Both inflate overloads end in bind. bind can also
 * be called on a view inflated elsewhere: it looks up each view by id under the root and either
 * builds the holder or throws, naming the first id it could not find.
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

public final class ActivityRecommendTextbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookRecycle;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Private, so an instance comes only from bind, after every view was found non-null.
   */
  private ActivityRecommendTextbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookRecycle, @NonNull ConstraintLayout clCountDownTask,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBar topBar,
      @NonNull TextView tvBrowseTime, @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.bookRecycle = bookRecycle;
    this.clCountDownTask = clCountDownTask;
    this.refreshLayout = refreshLayout;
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
  public static ActivityRecommendTextbookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendTextbookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach false and added by hand below, so the binding wraps
    // the layout's own root rather than the parent; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendTextbookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view
    // missing, checked in field order from bookRecycle to tvTaskPoints.
    missingId: {
      id = R.id.bookRecycle;
      RecyclerView bookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycle == null) {
        break missingId;
      }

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

      // The cast needs the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityRecommendTextbookBinding((ConstraintLayout) rootView, bookRecycle,
          clCountDownTask, refreshLayout, topBar, tvBrowseTime, tvTaskPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
