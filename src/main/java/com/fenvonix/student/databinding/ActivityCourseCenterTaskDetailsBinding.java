/*
 * Inflates a layout with a LinearLayout root and gathers eight required child views (a tab strip,
 * a top bar, five text views and a ViewPager2) into public final fields. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by id before it calls the private
 * constructor, so a returned object never holds a null field. If any child is absent, bind throws
 * instead of returning.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCourseCenterTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTaskBaseInfo;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTypeName;

  @NonNull
  public final TextView tvTaskWorkRemark;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each
   * argument for null.
   */
  private ActivityCourseCenterTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TopBar topBar, @NonNull TextView tvEndTime,
      @NonNull TextView tvTaskBaseInfo, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskTypeName, @NonNull TextView tvTaskWorkRemark,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvEndTime = tvEndTime;
    this.tvTaskBaseInfo = tvTaskBaseInfo;
    this.tvTaskName = tvTaskName;
    this.tvTaskTypeName = tvTaskTypeName;
    this.tvTaskWorkRemark = tvTaskWorkRemark;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_course_center_task_details, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterTaskDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // Lookups run in a fixed order, and the first absent view ends the block, so only that id is
    // reported. For example, if tvTaskName and viewPage were both absent, the break at tvTaskName
    // would fire and viewPage would never be checked.
    missingId: {
      id = R.id.tabLayout;
      // Searches the views beneath rootView for this id and gives null when none has it.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvTaskBaseInfo;
      TextView tvTaskBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeName;
      TextView tvTaskTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeName == null) {
        break missingId;
      }

      id = R.id.tvTaskWorkRemark;
      TextView tvTaskWorkRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskWorkRemark == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root view type fails here with
      // ClassCastException.
      return new ActivityCourseCenterTaskDetailsBinding((LinearLayout) rootView, tabLayout, topBar,
          tvEndTime, tvTaskBaseInfo, tvTaskName, tvTaskTypeName, tvTaskWorkRemark, viewPage);
    }
    // Reached only through a break; the int id becomes its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
