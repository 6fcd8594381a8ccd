/*
 * Binds the six required child views of activity_new_edition_textbook to final fields, including
 * the refresh layout, the top bar and the two text views. inflate turns the layout into a view
 * tree and passes its root to bind. bind checks each id in turn and either builds the binding or
 * throws NullPointerException naming the first id it could not find.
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
 * 新版教材 activity_new_edition_textbook
 */
public final class ActivityNewEditionTextbookBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 限时任务
   */
  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final RecyclerView newEditionBookRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityNewEditionTextbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDownTask, @NonNull RecyclerView newEditionBookRecycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBar topBar,
      @NonNull TextView tvBrowseTime, @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.clCountDownTask = clCountDownTask;
    this.newEditionBookRecycle = newEditionBookRecycle;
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
  public static ActivityNewEditionTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root, for
    // example by way of getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditionTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_new_edition_textbook, parent, false);
    // If the parent is null while attachToParent is true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditionTextbookBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found; the
    // views after it are never looked up.
    missingId: {
      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.newEditionBookRecycle;
      RecyclerView newEditionBookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (newEditionBookRecycle == null) {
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

      // ClassCastException is thrown here if the layout's root element is not a ConstraintLayout.
      return new ActivityNewEditionTextbookBinding((ConstraintLayout) rootView, clCountDownTask,
          newEditionBookRecycle, refreshLayout, topBar, tvBrowseTime, tvTaskPoints);
    }
    // Turns the id left by the break into its resource name for the message. For example, if
    // clCountDownTask, newEditionBookRecycle and refreshLayout are found but topBar is not, the
    // message ends with the id name topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
