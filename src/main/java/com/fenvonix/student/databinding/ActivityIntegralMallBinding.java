/*
 * Holds typed references to the views of the activity_integral_mall layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes it to bind, which finds thirteen required
 * descendants by id in a fixed order. On success it returns a fully populated instance. Otherwise
 * it throws a NullPointerException naming the first id not found. The fields are final and all
 * point into the single tree that getRoot returns.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityIntegralMallBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class. A layout with another
   * root type throws ClassCastException in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGetIntegral;

  @NonNull
  public final ImageView ivIntegralIcon;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final TextView myIntegralText;

  /**
   * refreshLayout and rvIntegralGoods are looked up independently. bind checks only that both ids
   * exist somewhere under the root, not how the two are nested.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIntegralGoods;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvForRecord;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvTitle;

  private ActivityIntegralMallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivGetIntegral, @NonNull ImageView ivIntegralIcon,
      @NonNull ImageView ivSignIn, @NonNull TextView myIntegralText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvIntegralGoods,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topView, @NonNull TextView tvForRecord,
      @NonNull TextView tvIntegralCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collapseLayout = collapseLayout;
    this.ivBack = ivBack;
    this.ivGetIntegral = ivGetIntegral;
    this.ivIntegralIcon = ivIntegralIcon;
    this.ivSignIn = ivSignIn;
    this.myIntegralText = myIntegralText;
    this.refreshLayout = refreshLayout;
    this.rvIntegralGoods = rvIntegralGoods;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvForRecord = tvForRecord;
    this.tvIntegralCount = tvIntegralCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityIntegralMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned View is the layout root itself, which is
    // what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_integral_mall, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralMallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // id is assigned before each search, so after a break it holds the id that failed. Lookups run
    // from collapseLayout to tvTitle, so if both ivBack and tvTitle are missing, the message names
    // ivBack.
    missingId: {
      id = R.id.collapseLayout;
      // The generic lookup returns the view already cast to the declared type. A view with this id
      // but a different class causes ClassCastException, not the missing-id message.
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGetIntegral;
      ImageView ivGetIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivGetIntegral == null) {
        break missingId;
      }

      id = R.id.ivIntegralIcon;
      ImageView ivIntegralIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralIcon == null) {
        break missingId;
      }

      id = R.id.ivSignIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.myIntegralText;
      TextView myIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvIntegralGoods;
      RecyclerView rvIntegralGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralGoods == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvForRecord;
      TextView tvForRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvForRecord == null) {
        break missingId;
      }

      id = R.id.tvIntegralCount;
      TextView tvIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every constructor argument is
      // non-null.
      return new ActivityIntegralMallBinding((CoordinatorLayout) rootView, collapseLayout, ivBack,
          ivGetIntegral, ivIntegralIcon, ivSignIn, myIntegralText, refreshLayout, rvIntegralGoods,
          toolbar, topView, tvForRecord, tvIntegralCount, tvTitle);
    }
    // getResourceName gives the package, type and entry, so the message reads like "Missing
    // required view with ID: <package>:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
