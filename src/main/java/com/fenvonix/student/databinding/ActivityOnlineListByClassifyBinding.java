/*
 * Holds typed references to twelve child views of an inflated layout whose root is a
 * ConstraintLayout. Both inflate methods inflate the layout resource and pass the new root to
 * bind. bind resolves each id in turn and calls the private constructor only after all of them are
 * found, so a caller gets either an object with every field set or a NullPointerException naming
 * the first missing id. The object keeps no other state, and getRoot returns the view the lookups
 * started from.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOnlineListByClassifyBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; it is the only private field and
   * is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, and bind calls that constructor
   * only after every lookup returned a non-null view, so no field is null on a built object.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clNewCourseRecommend;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView newCourseRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvNewCourseRecommend;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSortByPrice;

  @NonNull
  public final TextView tvSortByRecommend;

  @NonNull
  public final TextView tvSortBySales;

  /**
   * Private, so instances come only from bind; the arguments are stored as given, without checks.
   */
  private ActivityOnlineListByClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clNewCourseRecommend,
      @NonNull ConstraintLayout clSort, @NonNull EditText edInput,
      @NonNull TextView newCourseRecommend, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvNewCourseRecommend,
      @NonNull TopBar topBar, @NonNull TextView tvSortByPrice, @NonNull TextView tvSortByRecommend,
      @NonNull TextView tvSortBySales) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clNewCourseRecommend = clNewCourseRecommend;
    this.clSort = clSort;
    this.edInput = edInput;
    this.newCourseRecommend = newCourseRecommend;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.rvNewCourseRecommend = rvNewCourseRecommend;
    this.topBar = topBar;
    this.tvSortByPrice = tvSortByPrice;
    this.tvSortByRecommend = tvSortByRecommend;
    this.tvSortBySales = tvSortBySales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes give no layout
   * parameters until the view is added to some parent.
   */
  @NonNull
  public static ActivityOnlineListByClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineListByClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return parent
    // instead of the new root that bind needs; passing parent still lets it build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_online_list_by_classify, parent, false);
    // parent must be non-null whenever attachToParent is true, as it is used here; the root goes
    // after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids among rootView's children with ViewBindings.findChildViewById, which returns
   * null when no child carries the id; rootView itself must be a ConstraintLayout or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static ActivityOnlineListByClassifyBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds the id that failed; for
      // example, with both clSort and rvList absent, the checks stop at clSort and only clSort is
      // reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clNewCourseRecommend;
      ConstraintLayout clNewCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clNewCourseRecommend == null) {
        break missingId;
      }

      id = R.id.clSort;
      ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvNewCourseRecommend;
      RecyclerView rvNewCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvNewCourseRecommend == null) {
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

      return new ActivityOnlineListByClassifyBinding((ConstraintLayout) rootView, appBarLayout,
          clNewCourseRecommend, clSort, edInput, newCourseRecommend, refreshLayout, rvList,
          rvNewCourseRecommend, topBar, tvSortByPrice, tvSortByRecommend, tvSortBySales);
    }
    // getResourceName turns the numeric id into its full package:id/name string, so the message
    // ends in id/clSort, say, rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
