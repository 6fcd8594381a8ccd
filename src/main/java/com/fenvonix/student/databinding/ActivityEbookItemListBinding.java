/*
 * Holds typed references to the root LinearLayout of activity_ebook_item_list and five children:
 * two RecyclerViews, noDataLayout, a SmartRefreshLayout and a topBar. The inflate overloads
 * inflate the layout and call bind. bind looks up each child by id in a fixed order and builds the
 * binding only if all five exist. Nothing here chooses which list is shown or when noDataLayout is
 * visible.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_ebook_item_list: the views its screen uses, found by id.
 */
public final class ActivityEbookItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * eBookListRecycle and rvEbookList are distinct views with different ids, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final RecyclerView eBookListRecycle;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEbookList;

  @NonNull
  public final TopBar topBar;

  private ActivityEbookItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eBookListRecycle, @NonNull LinearLayout noDataLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEbookList,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.eBookListRecycle = eBookListRecycle;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.rvEbookList = rvEbookList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no parent layout params until
    // it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ebook_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookItemListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still set to that lookup, so a binding is
    // never built from a partial set of views.
    missingId: {
      id = R.id.eBookListRecycle;
      RecyclerView eBookListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (eBookListRecycle == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is the cast target on assignment, so a different view type under
      // refreshLayout throws ClassCastException here rather than reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvEbookList;
      RecyclerView rvEbookList = ViewBindings.findChildViewById(rootView, id);
      if (rvEbookList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // eBookListRecycle and rvEbookList are both RecyclerViews, so their position in this call is
      // the only thing tying each field to its own view.
      return new ActivityEbookItemListBinding((LinearLayout) rootView, eBookListRecycle,
          noDataLayout, refreshLayout, rvEbookList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
