/*
 * Connects the activity_select_textbook layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up seven required children by ID in a fixed order and passes
 * them, with the root LinearLayout, to the private constructor. Callers then reach every view
 * through final fields instead of repeated lookups. A child that cannot be found ends binding with
 * a NullPointerException naming its ID.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectTextbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classifyRecycler;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TopBar topBar;

  /**
   * Private, so bind is the only way to build one; by the time it runs, every argument has already
   * passed its null check there.
   */
  private ActivitySelectTextbookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classifyRecycler, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout sortLayout,
      @NonNull RecyclerView sortRecycle, @NonNull RecyclerView textbookRecycle,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.classifyRecycler = classifyRecycler;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.textbookRecycle = textbookRecycle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top LinearLayout of the inflated layout; every public field refers to a view found
    // inside it.
    return rootView;
  }

  @NonNull
  public static ActivitySelectTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that adding happens only below and only on
    // request; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_select_textbook, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTextbookBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // that was not found; falling through to the return means all seven were found.
    missingId: {
      id = R.id.classifyRecycler;
      RecyclerView classifyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (classifyRecycler == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException here
      // even when every child was present.
      return new ActivitySelectTextbookBinding((LinearLayout) rootView, classifyRecycler, maskView,
          refreshLayout, sortLayout, sortRecycle, textbookRecycle, topBar);
    }
    // Example: classifyRecycler found but maskView absent leaves id = R.id.maskView, and the
    // message ends with the name in package:type/entry form, ending in id/maskView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
