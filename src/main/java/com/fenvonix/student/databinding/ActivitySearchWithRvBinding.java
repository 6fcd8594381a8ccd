/*
 * Binds the activity_search_with_rv layout: a ConstraintLayout root with eight child views. These
 * are an EditText, two ImageViews, a RelativeLayout, a SmartRefreshLayout, a RecyclerView, a
 * nested ConstraintLayout and a TextView. Both inflate overloads inflate the layout and hand the
 * root to bind, which resolves each view by id in field order and builds the instance only if all
 * eight exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchWithRvBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Found by id below the root, so it is a different view from rootView although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only from bind once every lookup succeeded, so all fields hold non-null views.
   */
  private ActivitySearchWithRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWithRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWithRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case; the parent only supplies layout params, and addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_with_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWithRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      // For example, if refreshLayout is missing, id equals R.id.refreshLayout at the break. The
      // four views found so far are dropped, and the lookups from rvList onward never run.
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

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException here if bind received a root that is not a ConstraintLayout.
      return new ActivitySearchWithRvBinding((ConstraintLayout) rootView, edSearch, ivClearText,
          ivSearch, l1, refreshLayout, rvList, searchLayout, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
