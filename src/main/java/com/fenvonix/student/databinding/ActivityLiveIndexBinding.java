/*
 * Binds the activity_live_index layout, with a ConstraintLayout root, to ten typed fields for its
 * app bar, refresh layout, two RecyclerViews, sort controls, mask view and top bar. inflate builds
 * the view tree from the resource and hands it to bind, which resolves each id in order and, only
 * if all ten are present, passes them to the private constructor. A missing id ends bind with an
 * exception naming that id, so callers get either a complete binding or none.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLiveIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.appbar_layout, so the layout file uses the underscore spelling for this view.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView liveRecycle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout todayLiveLayout;

  @NonNull
  public final RecyclerView todayLiveRecycler;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSort;

  private ActivityLiveIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView liveRecycle,
      @NonNull View maskView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView sortImg, @NonNull LinearLayout sortLayout,
      @NonNull LinearLayout todayLiveLayout, @NonNull RecyclerView todayLiveRecycler,
      @NonNull TopBar topBar, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.liveRecycle = liveRecycle;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.sortImg = sortImg;
    this.sortLayout = sortLayout;
    this.todayLiveLayout = todayLiveLayout;
    this.todayLiveRecycler = todayLiveRecycler;
    this.topBar = topBar;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowed from the View that ViewBinding.getRoot
    // declares, so callers can use ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveIndexBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.liveRecycle;
      RecyclerView liveRecycle = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycle == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sortImg;
      ImageView sortImg = ViewBindings.findChildViewById(rootView, id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.todayLiveLayout;
      LinearLayout todayLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayLiveLayout == null) {
        break missingId;
      }

      id = R.id.todayLiveRecycler;
      RecyclerView todayLiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todayLiveRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ActivityLiveIndexBinding((ConstraintLayout) rootView, appbarLayout, liveRecycle,
          maskView, refreshLayout, sortImg, sortLayout, todayLiveLayout, todayLiveRecycler, topBar,
          tvSort);
    }
    // getResourceName turns the int id back into a readable name such as
    // "com.fenvonix.student:id/tvSort" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking only tvSort gets through nine successful lookups and then throws here with
    // tvSort's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
