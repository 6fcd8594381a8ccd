/*
 * Maps the activity_press_list layout to typed fields under a ConstraintLayout root, so getRoot
 * returns that type rather than LinearLayout. The fields cover eleven children, among them a
 * search EditText, two ImageViews, a RecyclerView inside a SmartRefreshLayout, and three
 * TextViews. Both inflate overloads lead to bind, which looks up each child in field order and
 * calls the private constructor only when none is missing. The first missing child ends binding
 * with an exception that names its id.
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

/**
 * Because the constructor is private and called only from bind, every public field refers to a
 * view that was found.
 */
public final class ActivityPressListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final RecyclerView pressListRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Stores the views that bind has already found; it performs no checks itself.
   */
  private ActivityPressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDownTask, @NonNull EditText edSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch, @NonNull RelativeLayout l1,
      @NonNull RecyclerView pressListRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView tvBrowseTime,
      @NonNull TextView tvCancel, @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.clCountDownTask = clCountDownTask;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.pressListRecycler = pressListRecycler;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvBrowseTime = tvBrowseTime;
    this.tvCancel = tvCancel;
    this.tvTaskPoints = tvTaskPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root itself; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_press_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw, and id keeps the failing id. Example: if
    // pressListRecycler is absent, clCountDownTask, edSearch, ivClearText, ivSearch and l1 are
    // found, id is R.id.pressListRecycler at the break, and the lookups after it never run.
    missingId: {
      id = R.id.clCountDownTask;
      // Searches the descendants of rootView, not rootView itself. A view with this id but of
      // another type fails with ClassCastException instead of returning null.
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

      id = R.id.pressListRecycler;
      RecyclerView pressListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pressListRecycler == null) {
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

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every child was found.
      return new ActivityPressListBinding((ConstraintLayout) rootView, clCountDownTask, edSearch,
          ivClearText, ivSearch, l1, pressListRecycler, refreshLayout, searchLayout, tvBrowseTime,
          tvCancel, tvTaskPoints);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch rather than a null argument; the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
