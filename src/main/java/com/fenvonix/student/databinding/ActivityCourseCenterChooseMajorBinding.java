/*
 * Binds the activity_course_center_choose_major layout, rooted in a LinearLayout, to its
 * RecyclerView rvList and its TopBar. inflate builds the tree and passes it to bind, which checks
 * rvList first and topBar second. It throws a NullPointerException naming the first missing id, so
 * a returned binding always holds both views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCourseCenterChooseMajorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  private ActivityCourseCenterChooseMajorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterChooseMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterChooseMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root, with parent used only for
    // LayoutParams. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_center_choose_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterChooseMajorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout follows both lookups, so a different root type holding both ids
      // fails with ClassCastException.
      return new ActivityCourseCenterChooseMajorBinding((LinearLayout) rootView, rvList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
