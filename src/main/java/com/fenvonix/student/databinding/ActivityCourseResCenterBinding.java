/*
 * Binds the activity_course_res_center layout, which has a ConstraintLayout root, to typed
 * references for four descendants. These are a SmartRefreshLayout, a RecyclerView, a TopBar and a
 * TextView. inflate creates the tree and passes it to bind, which resolves the four ids in order
 * and builds the instance. If any id is missing, bind throws with that id's resource name.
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
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityCourseResCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvScreen;

  /**
   * Stores the four views unchecked; bind, its only caller, has already confirmed none is null.
   */
  private ActivityCourseResCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFileList,
      @NonNull TopBar topBar, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFileList = rvFileList;
    this.topBar = topBar;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the caller must attach getRoot() afterwards.
   */
  @NonNull
  public static ActivityCourseResCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseResCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // yet still returns the root view itself.
    View root = inflater.inflate(R.layout.activity_course_res_center, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseResCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A missing view breaks to the throw with id set to that view's id; if rvFileList is absent,
    // topBar and tvScreen are never searched and the message names rvFileList.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for a tree whose root is another
      // type.
      return new ActivityCourseResCenterBinding((ConstraintLayout) rootView, refreshLayout,
          rvFileList, topBar, tvScreen);
    }
    // The numeric id is converted to its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
