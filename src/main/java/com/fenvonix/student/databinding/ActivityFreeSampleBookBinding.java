/*
 * Binds the activity_free_sample_book layout, a ConstraintLayout root holding search, sort,
 * refresh and list views, to eighteen public final fields. Both inflate overloads end in bind,
 * which performs eighteen id lookups in a fixed order. It passes the results to the private
 * constructor only when every lookup has succeeded. Any absent view stops binding with a
 * NullPointerException that names that view's resource, so code holding an instance can use every
 * field without null checks. The root itself stays private and is reached through getRoot.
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

public final class ActivityFreeSampleBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  /**
   * The field is typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View maskView;

  /**
   * The field is held as the library's SmartRefreshLayout type, so the layout must place that
   * class, or a subclass of it, under this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Takes the root and the eighteen views in field order. Several arguments share a type, such as
   * the six TextViews, so swapping two of them would still compile and would bind the wrong views.
   */
  private ActivityFreeSampleBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull ConstraintLayout clCountDownTask,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull View maskView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull LinearLayout sortLayout,
      @NonNull RecyclerView sortRecycle, @NonNull RecyclerView textbookRecycle,
      @NonNull TextView tvBrowseTime, @NonNull TextView tvCancel, @NonNull TextView tvPress,
      @NonNull TextView tvScreen, @NonNull TextView tvSort, @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.a1 = a1;
    this.clCountDownTask = clCountDownTask;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.textbookRecycle = textbookRecycle;
    this.tvBrowseTime = tvBrowseTime;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
    this.tvTaskPoints = tvTaskPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeSampleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and can be added anywhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeSampleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach true it would return parent and
    // not the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_free_sample_book, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeSampleBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes id first, so a break leaves id at the view that failed. If tvSort and
    // tvTaskPoints were both missing, the message would name tvSort, because the search stops
    // there.
    missingId: {
      id = R.id.a1;
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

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

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup result is cast to the declared local type. A view of the wrong class
      // under this id therefore throws ClassCastException instead of reaching the missing-view
      // message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortRecycle;
      RecyclerView sortRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycle == null) {
        break missingId;
      }

      id = R.id.textbookRecycle;
      RecyclerView textbookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textbookRecycle == null) {
        break missingId;
      }

      id = R.id.tvBrowseTime;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the root cast fails if the
      // layout root is not a ConstraintLayout.
      return new ActivityFreeSampleBookBinding((ConstraintLayout) rootView, a1, clCountDownTask,
          edSearch, ivClearText, ivSearch, l1, maskView, refreshLayout, searchLayout, sortLayout,
          sortRecycle, textbookRecycle, tvBrowseTime, tvCancel, tvPress, tvScreen, tvSort,
          tvTaskPoints);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.fenvonix.student:id/tvTaskPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
