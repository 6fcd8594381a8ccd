/*
 * Wraps the view tree of the activity_course_details layout, rooted in a LinearLayout, and exposes
 * eight descendant views as final typed fields. Both inflate overloads build the tree and pass it
 * to bind. bind also accepts a tree inflated elsewhere. It looks up each required id in a fixed
 * order and calls the private constructor only once all eight are found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_course_details: the views its screen uses, found by id.
 */
public final class ActivityCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnAddRes;

  @NonNull
  public final RecyclerView periodRecycle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvEditCourse;

  @NonNull
  public final TextView tvSemester;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so bind is the only caller and every field is non-null by construction. Arguments are
   * matched by position, so swapping tvEditCourse and tvSemester in bind would still compile but
   * store each view in the other's field.
   */
  private ActivityCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnAddRes,
      @NonNull RecyclerView periodRecycle, @NonNull TabLayout tabLayout, @NonNull TopBar topBar,
      @NonNull TextView tvEditCourse, @NonNull TextView tvSemester, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnAddRes = btnAddRes;
    this.periodRecycle = periodRecycle;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvEditCourse = tvEditCourse;
    this.tvSemester = tvSemester;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than parent. parent
    // still lets the inflater turn the root's layout_ attributes into LayoutParams of the right
    // kind. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found. Example:
    // if appbarLayout through tvEditCourse are found but tvSemester is not, id is R.id.tvSemester
    // and viewPage is never searched.
    missingId: {
      id = R.id.appbarLayout;
      // Searches below rootView, not rootView itself, and gives null when nothing matches. The
      // generic result is cast at this assignment, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddRes;
      Button btnAddRes = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRes == null) {
        break missingId;
      }

      id = R.id.periodRecycle;
      RecyclerView periodRecycle = ViewBindings.findChildViewById(rootView, id);
      if (periodRecycle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvEditCourse;
      TextView tvEditCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCourse == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new ActivityCourseDetailsBinding((LinearLayout) rootView, appbarLayout, btnAddRes,
          periodRecycle, tabLayout, topBar, tvEditCourse, tvSemester, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
