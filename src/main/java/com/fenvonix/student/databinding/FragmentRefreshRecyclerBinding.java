/*
 * Turns the fragment_refresh_recycler layout into typed references to its bottom menu, refresh
 * layout and list, all found under a ConstraintLayout root. inflate builds the tree and hands its
 * root to bind, which looks each child up and passes them to the private constructor only when all
 * three exist. The public final fields never change after construction, and getRoot returns the
 * root for the host.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentRefreshRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomMenu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clBottomMenu = clBottomMenu;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root rather than parent. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides the reported id: if clBottomMenu and rvList are both absent, the
      // exception names clBottomMenu, since the first break skips the rest.
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, R.id.clBottomMenu);
      if (clBottomMenu == null) {
        id = R.id.clBottomMenu;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }

      return new FragmentRefreshRecyclerBinding((ConstraintLayout) rootView, clBottomMenu,
          refreshLayout, rvList);
    }
    // getResourceName gives the package:type/entry form, so a missing list yields a message ending
    // in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
