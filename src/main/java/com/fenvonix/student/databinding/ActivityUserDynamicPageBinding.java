/*
 * Gives typed access to the views of the activity_user_dynamic_page layout. That layout has a
 * coordinator root holding an app bar with a collapsing toolbar, a refresh layout with a list, and
 * header views. inflate creates the tree and hands it to bind, and bind may also be given a tree
 * created elsewhere. bind looks up thirteen ids in order and builds the binding only if none is
 * missing. Otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.imgeview.RoundImageView;
import com.fenvonix.student.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserDynamicPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivUserHeadImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvCertificationStake;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind once all thirteen children are found, which is what makes the NonNull
   * fields hold.
   */
  private ActivityUserDynamicPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull View infoLayout, @NonNull ImageView ivBack, @NonNull RoundImageView ivUserHeadImg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDynamic,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topView,
      @NonNull TextView tvCertificationStake, @NonNull TextView tvEdit, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapseLayout = collapseLayout;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.ivUserHeadImg = ivUserHeadImg;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvCertificationStake = tvCertificationStake;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attach stays false so the inflater returns this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_dynamic_page, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicPageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The app bar and collapsing layout are checked first and the text views last. A layout
      // lacking both toolbar and tvEdit therefore reports toolbar, because the search stops at the
      // first missing id.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // The lookup target type is View, so this check only tests that the id exists, whatever the
      // widget is.
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserHeadImg;
      RoundImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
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

      id = R.id.tvCertificationStake;
      TextView tvCertificationStake = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationStake == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast succeeds only when the root given to bind is a CoordinatorLayout. Any other root
      // throws ClassCastException after all lookups have passed.
      return new ActivityUserDynamicPageBinding((CoordinatorLayout) rootView, appbarLayout,
          collapseLayout, infoLayout, ivBack, ivUserHeadImg, refreshLayout, rvDynamic, toolbar,
          topView, tvCertificationStake, tvEdit, tvTitle, tvUserName);
    }
    // Turns the failing int id into a name such as package:id/toolbar, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
