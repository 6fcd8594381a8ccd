/*
 * Binds the activity_link_res_browse layout to typed fields: inflate builds the view tree from the
 * resource and bind looks up five required child views by id, then the private constructor stores
 * them with the LinearLayout root. Both inflate overloads end in bind, so a layout that lacks any
 * of the five ids fails there instead of producing a binding with a null field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLinkResBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final RecyclerView rvFolderName;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvRootFolderName;

  private ActivityLinkResBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFileList,
      @NonNull RecyclerView rvFolderName, @NonNull TopBar topBar,
      @NonNull TextView tvRootFolderName) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFileList = rvFileList;
    this.rvFolderName = rvFolderName;
    this.topBar = topBar;
    this.tvRootFolderName = tvRootFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkResBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's own layout_* attributes get no parent to build
    // layout params, and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkResBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only to supply layout params for the
    // root, and attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_link_res_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkResBrowseBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the id that failed,
    // which the exception below reports.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.rvFolderName;
      RecyclerView rvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderName == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvRootFolderName;
      TextView tvRootFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRootFolderName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every public field is non-null; the cast
      // throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityLinkResBrowseBinding((LinearLayout) rootView, refreshLayout, rvFileList,
          rvFolderName, topBar, tvRootFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, e.g. "Missing required view with ID:
    // com.fenvonix.student:id/rvFileList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
