/*
 * Binds the activity_online_courses_index layout, rooted at a ConstraintLayout, to typed fields
 * for thirteen child views. These are two ConstraintLayout containers, a text view, a refresh
 * layout, three recycler views plus an AutoPollRecyclerView, the top bar, three sort text views
 * and a plain view. inflate creates the tree from the layout and passes its root to bind, which
 * finds each child by id in field order. A binding is returned only if all thirteen are present;
 * otherwise bind stops at the first missing id and throws a NullPointerException naming it. The
 * fields are final, so each binding keeps the same views for its lifetime.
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
import com.fenvonix.teacher.widget.recyclerview.AutoPollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOnlineCoursesIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeaturedAndClassify;

  @NonNull
  public final ConstraintLayout clNewCourseRecommend;

  @NonNull
  public final TextView newCourseRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClassify;

  /**
   * Typed as AutoPollRecyclerView rather than RecyclerView. A layout that puts a plain
   * RecyclerView under this id would make the assignment from findChildViewById fail with a
   * ClassCastException.
   */
  @NonNull
  public final AutoPollRecyclerView rvFeatured;

  @NonNull
  public final RecyclerView rvNewCourseRecommend;

  @NonNull
  public final RecyclerView rvOnlineAll;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSortByPrice;

  @NonNull
  public final TextView tvSortByRecommend;

  @NonNull
  public final TextView tvSortBySales;

  /**
   * A plain View, looked up last; only View members are usable without a cast.
   */
  @NonNull
  public final View vLine;

  private ActivityOnlineCoursesIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeaturedAndClassify,
      @NonNull ConstraintLayout clNewCourseRecommend, @NonNull TextView newCourseRecommend,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvClassify,
      @NonNull AutoPollRecyclerView rvFeatured, @NonNull RecyclerView rvNewCourseRecommend,
      @NonNull RecyclerView rvOnlineAll, @NonNull TopBar topBar, @NonNull TextView tvSortByPrice,
      @NonNull TextView tvSortByRecommend, @NonNull TextView tvSortBySales, @NonNull View vLine) {
    this.rootView = rootView;
    this.clFeaturedAndClassify = clFeaturedAndClassify;
    this.clNewCourseRecommend = clNewCourseRecommend;
    this.newCourseRecommend = newCourseRecommend;
    this.refreshLayout = refreshLayout;
    this.rvClassify = rvClassify;
    this.rvFeatured = rvFeatured;
    this.rvNewCourseRecommend = rvNewCourseRecommend;
    this.rvOnlineAll = rvOnlineAll;
    this.topBar = topBar;
    this.tvSortByPrice = tvSortByPrice;
    this.tvSortByRecommend = tvSortByRecommend;
    this.tvSortBySales = tvSortBySales;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineCoursesIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent. It then attaches
   * by addView only if attachToParent is true, and in that case a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOnlineCoursesIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_courses_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCoursesIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each of the thirteen lookups sets id before its find, so at a break id names the view that
    // failed. With rvFeatured missing, the five views before it are found and the message names
    // rvFeatured.
    missingId: {
      id = R.id.clFeaturedAndClassify;
      ConstraintLayout clFeaturedAndClassify = ViewBindings.findChildViewById(rootView, id);
      if (clFeaturedAndClassify == null) {
        break missingId;
      }

      id = R.id.clNewCourseRecommend;
      ConstraintLayout clNewCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clNewCourseRecommend == null) {
        break missingId;
      }

      id = R.id.newCourseRecommend;
      TextView newCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (newCourseRecommend == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvClassify;
      RecyclerView rvClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvClassify == null) {
        break missingId;
      }

      id = R.id.rvFeatured;
      AutoPollRecyclerView rvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatured == null) {
        break missingId;
      }

      id = R.id.rvNewCourseRecommend;
      RecyclerView rvNewCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvNewCourseRecommend == null) {
        break missingId;
      }

      id = R.id.rvOnlineAll;
      RecyclerView rvOnlineAll = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineAll == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSortByPrice;
      TextView tvSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPrice == null) {
        break missingId;
      }

      id = R.id.tvSortByRecommend;
      TextView tvSortByRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByRecommend == null) {
        break missingId;
      }

      id = R.id.tvSortBySales;
      TextView tvSortBySales = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBySales == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new ActivityOnlineCoursesIndexBinding((ConstraintLayout) rootView,
          clFeaturedAndClassify, clNewCourseRecommend, newCourseRecommend, refreshLayout,
          rvClassify, rvFeatured, rvNewCourseRecommend, rvOnlineAll, topBar, tvSortByPrice,
          tvSortByRecommend, tvSortBySales, vLine);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows the id as
    // written in resources rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
