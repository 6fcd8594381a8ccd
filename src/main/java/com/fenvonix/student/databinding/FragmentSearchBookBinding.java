/*
 * Turns the fragment_search_book layout into typed references to a mask view, a refresh layout, a
 * sort row, the book list and three text labels under a LinearLayout root. inflate builds the tree
 * and passes the root to bind, which looks up all seven children and only then calls the private
 * constructor. A missing child makes bind throw a NullPointerException that names it, so every
 * public field is non-null once an instance exists.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted and no cast can fail here.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  private FragmentSearchBookBinding(@NonNull LinearLayout rootView, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSort,
      @NonNull RecyclerView rvBookList, @NonNull TextView tvPress, @NonNull TextView tvScreen,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rlSort = rlSort;
    this.rvBookList = rvBookList;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root that bind expects, not parent.
    // addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      View maskView = ViewBindings.findChildViewById(rootView, R.id.maskView);
      if (maskView == null) {
        id = R.id.maskView;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      // Unlike maskView, this assignment casts, so a view with id rlSort that is not a
      // RelativeLayout throws ClassCastException rather than reaching the missing-id path.
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, R.id.rlSort);
      if (rlSort == null) {
        id = R.id.rlSort;
        break missingId;
      }

      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, R.id.rvBookList);
      if (rvBookList == null) {
        id = R.id.rvBookList;
        break missingId;
      }

      TextView tvPress = ViewBindings.findChildViewById(rootView, R.id.tvPress);
      if (tvPress == null) {
        id = R.id.tvPress;
        break missingId;
      }

      TextView tvScreen = ViewBindings.findChildViewById(rootView, R.id.tvScreen);
      if (tvScreen == null) {
        id = R.id.tvScreen;
        break missingId;
      }

      TextView tvSort = ViewBindings.findChildViewById(rootView, R.id.tvSort);
      if (tvSort == null) {
        id = R.id.tvSort;
        break missingId;
      }

      // tvPress, tvScreen and tvSort are all TextViews, so mixing their argument order would
      // compile but give each field another label.
      return new FragmentSearchBookBinding((LinearLayout) rootView, maskView, refreshLayout, rlSort,
          rvBookList, tvPress, tvScreen, tvSort);
    }
    // For a layout lacking only tvScreen, id is R.id.tvScreen here and the message ends in
    // id/tvScreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
