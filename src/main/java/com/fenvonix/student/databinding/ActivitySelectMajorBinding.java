/*
 * Binds the activity_select_major layout, a ConstraintLayout root with a search bar, a major list
 * inside a refresh container and an empty-state layout. inflate builds the tree and hands it to
 * bind. bind fetches all nine required children by ID before calling the private constructor, so
 * every public field is set and non-null once an instance exists.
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

public final class ActivitySelectMajorBinding implements ViewBinding {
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
  public final RecyclerView majorRecycle;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, and only with views it has already checked for null. No validation
   * happens here.
   */
  private ActivitySelectMajorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull RecyclerView majorRecycle,
      @NonNull LinearLayout noDataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.majorRecycle = majorRecycle;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A supplied parent still determines how the root's
    // layout_* attributes are read.
    View root = inflater.inflate(R.layout.activity_select_major, parent, false);
    // Needs a non-null parent when attachToParent is true. The root stays in the parent even if
    // bind fails afterwards.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMajorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the most recently requested ID, so breaking out of this block carries the
    // missing view's ID to the error path.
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

      // majorRecycle is checked fifth in the alphabetical sequence. With both majorRecycle and
      // searchLayout missing, the message names majorRecycle. Lookups examine only the views
      // beneath rootView, not rootView itself.
      id = R.id.majorRecycle;
      RecyclerView majorRecycle = ViewBindings.findChildViewById(rootView, id);
      if (majorRecycle == null) {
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

      // The root must be this layout's ConstraintLayout. Any other type fails the cast after the
      // children were found.
      return new ActivitySelectMajorBinding((ConstraintLayout) rootView, edSearch, ivClearText,
          ivSearch, l1, majorRecycle, noDataLayout, refreshLayout, searchLayout, tvCancel);
    }
    // Converts the numeric ID into its package:type/entry name, such as ":id/majorRecycle" at the
    // end, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
