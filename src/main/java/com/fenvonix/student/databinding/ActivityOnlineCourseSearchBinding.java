/*
 * Binds the activity_online_course_search layout, whose root is a LinearLayout, to typed fields.
 * These are a search EditText, the price sort icon and its LinearLayout, a recycler view, a
 * refresh layout, the top bar and three sort text views. inflate builds the tree and passes its
 * root to bind, which looks up all nine children by id in field order. A binding is returned only
 * when all nine are found. Otherwise the first missing id is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOnlineCourseSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is not looked up by id; it is the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivSortByPrice;

  @NonNull
  public final LinearLayout llSortByPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSortByPrice;

  @NonNull
  public final TextView tvSortByRecommend;

  @NonNull
  public final TextView tvSortBySales;

  private ActivityOnlineCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivSortByPrice,
      @NonNull LinearLayout llSortByPrice, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBar topBar,
      @NonNull TextView tvSortByPrice, @NonNull TextView tvSortByRecommend,
      @NonNull TextView tvSortBySales) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivSortByPrice = ivSortByPrice;
    this.llSortByPrice = llSortByPrice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvSortByPrice = tvSortByPrice;
    this.tvSortByRecommend = tvSortByRecommend;
    this.tvSortBySales = tvSortBySales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; nothing is attached and getRoot returns the detached
   * root.
   */
  @NonNull
  public static ActivityOnlineCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // parent without adding it. The addView below does the attaching, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCourseSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Since the lookups stop at the first null, missing views later in the order are not reported.
    // With tvSortBySales and edSearch both absent, the break happens on the first lookup and the
    // message names edSearch only.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivSortByPrice;
      ImageView ivSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByPrice == null) {
        break missingId;
      }

      id = R.id.llSortByPrice;
      LinearLayout llSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSortByPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSortByPrice;
      TextView tvSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPrice == null) {
        break missingId;
      }

      id = R.id.tvSortByRecommend;
      TextView tvSortByRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByRecommend == null) {
        break missingId;
      }

      id = R.id.tvSortBySales;
      TextView tvSortBySales = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBySales == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so no constructor argument is null.
      return new ActivityOnlineCourseSearchBinding((LinearLayout) rootView, edSearch, ivSortByPrice,
          llSortByPrice, recyclerView, refreshLayout, topBar, tvSortByPrice, tvSortByRecommend,
          tvSortBySales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
