/*
 * Binds the exchange record layout R.layout.activity_user_integral_exchange_record. It exposes a
 * SmartRefreshLayout, the RecyclerView rvForRecord and the top bar under a ConstraintLayout root.
 * Inflation and binding are split: inflate only creates and optionally attaches the tree, while
 * bind does every id lookup and null check. A binding can therefore also wrap a tree built some
 * other way.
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
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 兑换记录页面
 */
public final class ActivityUserIntegralExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The record list; this binding sets no adapter or data on it.
   */
  @NonNull
  public final RecyclerView rvForRecord;

  @NonNull
  public final TopBar topBar;

  private ActivityUserIntegralExchangeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvForRecord,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvForRecord = rvForRecord;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIntegralExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIntegralExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater never attaches. The attach below is
    // explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_integral_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIntegralExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is refreshLayout, rvForRecord, topBar; the first null stops the search.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvForRecord;
      RecyclerView rvForRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvForRecord == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's root is not a ConstraintLayout.
      return new ActivityUserIntegralExchangeRecordBinding((ConstraintLayout) rootView, refreshLayout,
          rvForRecord, topBar);
    }
    // The failing id becomes a resource name in the message, for example R.id.rvForRecord when
    // only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
