/*
 * Turns the fragment_search_online layout into typed references to a price-sort container, a list,
 * a refresh layout and three sort labels under a LinearLayout root. inflate builds the tree and
 * passes the root to bind, which looks up the six children in order and calls the private
 * constructor only after all are found. The first missing child stops the lookups and ends in a
 * NullPointerException naming its id; getRoot returns the root for the host.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortRecommend;

  @NonNull
  public final TextView tvSortSales;

  private FragmentSearchOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSortPrice, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSortPrice,
      @NonNull TextView tvSortRecommend, @NonNull TextView tvSortSales) {
    this.rootView = rootView;
    this.llSortPrice = llSortPrice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSortPrice = tvSortPrice;
    this.tvSortRecommend = tvSortRecommend;
    this.tvSortSales = tvSortSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's root, not parent, and bind can search
    // beneath it. addView then attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOnlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order sets the reported id: if llSortPrice and tvSortSales are both absent, the
      // first break fires at llSortPrice and the later lookups never run.
      LinearLayout llSortPrice = ViewBindings.findChildViewById(rootView, R.id.llSortPrice);
      if (llSortPrice == null) {
        id = R.id.llSortPrice;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      TextView tvSortPrice = ViewBindings.findChildViewById(rootView, R.id.tvSortPrice);
      if (tvSortPrice == null) {
        id = R.id.tvSortPrice;
        break missingId;
      }

      TextView tvSortRecommend = ViewBindings.findChildViewById(rootView, R.id.tvSortRecommend);
      if (tvSortRecommend == null) {
        id = R.id.tvSortRecommend;
        break missingId;
      }

      TextView tvSortSales = ViewBindings.findChildViewById(rootView, R.id.tvSortSales);
      if (tvSortSales == null) {
        id = R.id.tvSortSales;
        break missingId;
      }

      // The three sort labels share the TextView type, so their argument order must match the
      // constructor, or fields get the wrong labels without a compile error.
      return new FragmentSearchOnlineBinding((LinearLayout) rootView, llSortPrice, recyclerView,
          refreshLayout, tvSortPrice, tvSortRecommend, tvSortSales);
    }
    // For a layout lacking only tvSortRecommend, id holds R.id.tvSortRecommend and the message
    // ends in id/tvSortRecommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
