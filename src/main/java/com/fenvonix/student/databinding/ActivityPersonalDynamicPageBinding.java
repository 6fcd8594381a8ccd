/*
 * View binding for the personal dynamic page. inflate builds the layout, and bind looks up nine
 * views under the root, from the app bar and back button to the user name. It stores them with the
 * root in a binding whose constructor only bind calls. Lookups run in declaration order, and the
 * first one that finds nothing ends bind with a NullPointerException naming that id. As a result,
 * no binding with a null field is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_personal_dynamic_page: the views its screen uses, found by id.
 */
public final class ActivityPersonalDynamicPageBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserHeadImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView tvCertificationStake;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind, after all nine lookups returned non-null views.
   */
  private ActivityPersonalDynamicPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivUserHeadImg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDynamic, @NonNull TextView tvCertificationStake,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivBack = ivBack;
    this.ivUserHeadImg = ivUserHeadImg;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.tvCertificationStake = tvCertificationStake;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDynamicPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDynamicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added to parent right
    // after, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_personal_dynamic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDynamicPageBinding bind(@NonNull View rootView) {
    // Carries the id of each lookup in turn, so the error path after the labeled block knows which
    // view was absent, such as R.id.tvEdit when only tvEdit is missing.
    int id;
    // Any break leaves the block and skips the return; only a full set of views reaches the
    // constructor.
    missingId: {
      id = R.id.appbarLayout;
      // Searches the descendants of rootView; a view with this id that is not an AppBarLayout
      // throws ClassCastException on assignment.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserHeadImg;
      ImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires rootView to be a LinearLayout.
      return new ActivityPersonalDynamicPageBinding((LinearLayout) rootView, appbarLayout, ivBack,
          ivUserHeadImg, refreshLayout, rvDynamic, tvCertificationStake, tvEdit, tvTitle,
          tvUserName);
    }
    // The full resource name of the missing id, in package:type/entry form, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
