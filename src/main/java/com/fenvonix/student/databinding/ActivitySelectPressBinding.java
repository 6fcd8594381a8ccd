/*
 * Binds the activity_select_press layout: a LinearLayout root with nine child views, among them an
 * EditText, two ImageViews, a SmartRefreshLayout, a RecyclerView, a ConstraintLayout and a TopBar.
 * Both inflate overloads end in bind, which looks up each view by id in field order and constructs
 * the instance only after all nine are found. The first missing view ends the lookups with a
 * NullPointerException carrying its resource name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectPressBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView rvPress;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private and reached only from bind, after every lookup returned a view, so no field is ever
   * null.
   */
  private ActivitySelectPressBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch, @NonNull RelativeLayout l1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPress,
      @NonNull ConstraintLayout searchLayout, @NonNull TopBar topBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.refreshLayout = refreshLayout;
    this.rvPress = rvPress;
    this.searchLayout = searchLayout;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless; a given parent only supplies layout params. The addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, which decides the reported id when more than one view is
      // missing.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPress;
      RecyclerView rvPress = ViewBindings.findChildViewById(rootView, id);
      if (rvPress == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      // For example, with the first seven views found but topBar absent, id is R.id.topBar at the
      // break and tvCancel is never looked up.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was given a view of another
      // type.
      return new ActivitySelectPressBinding((LinearLayout) rootView, edSearch, ivClearText, ivSearch,
          l1, refreshLayout, rvPress, searchLayout, topBar, tvCancel);
    }
    // getResourceName converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
