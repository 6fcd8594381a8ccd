/*
 * Connects the select-school layout to typed view references, so callers can reach its search box,
 * clear and search icons, refresh container, school list, empty-data layout and cancel text
 * without repeated lookups. A caller can inflate the layout with inflate, which hands the new tree
 * to bind, or pass an existing root straight to bind. Either way bind resolves every child id and
 * returns one holder whose fields are all final and non-null. getRoot returns the outer
 * ConstraintLayout for the caller to display.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class ActivitySelectSchoolBinding implements ViewBinding {
  /**
   * bind casts the passed root to this type, so a root of any other class fails there with a
   * ClassCastException.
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
  public final LinearLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView schoolRecycle;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivitySelectSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull LinearLayout noDataLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView schoolRecycle,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.schoolRecycle = schoolRecycle;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout's own root rather than parent, and bind needs that
    // root; parent still supplies the root's layout params. When attachToParent is true the root
    // is added afterwards, and a null parent then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first null result breaks out with id naming
    // exactly that view, and later views are never searched. Example: if edSearch is found but
    // ivClearText is missing, id holds R.id.ivClearText and the message names that resource.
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

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.schoolRecycle;
      RecyclerView schoolRecycle = ViewBindings.findChildViewById(rootView, id);
      if (schoolRecycle == null) {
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

      return new ActivitySelectSchoolBinding((ConstraintLayout) rootView, edSearch, ivClearText,
          ivSearch, l1, noDataLayout, refreshLayout, schoolRecycle, searchLayout, tvCancel);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the failed step
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
