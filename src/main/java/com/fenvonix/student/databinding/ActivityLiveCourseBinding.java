/*
 * Binds the activity_live_course layout: a RecyclerView, a LinearLayout and a TopBar under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up all three
 * ids in order and returns a binding only when each is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityLiveCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView liveRecycle;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * The constructor is private and is called only from bind once all three children are found, so
   * callers never see a partly filled binding.
   */
  private ActivityLiveCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView liveRecycle, @NonNull LinearLayout noDataLayout,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.liveRecycle = liveRecycle;
    this.noDataLayout = noDataLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout params. The root joins parent
    // solely through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.liveRecycle;
      RecyclerView liveRecycle = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycle == null) {
        break missingId;
      }

      // bind treats noDataLayout as required like every other id, so a layout without it fails
      // here even when liveRecycle was found.
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityLiveCourseBinding((ConstraintLayout) rootView, liveRecycle, noDataLayout,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
