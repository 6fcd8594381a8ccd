/*
 * Binds the activity_search_textbook layout. inflate builds the view tree and hands its root to
 * bind, which looks up three required children by id and wraps them, with the root cast to
 * ConstraintLayout, in an immutable holder. Callers then read the public final fields instead of
 * searching the tree again. If a child is missing from the layout, bind throws with the resource
 * name of the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchTextbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TopBar topBar;

  private ActivitySearchTextbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView textbookRecycle,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.textbookRecycle = textbookRecycle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and attachToRoot false
    // keeps inflate returning the new root rather than parent. The root is then added by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTextbookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySearchTextbookBinding((ConstraintLayout) rootView, refreshLayout,
          textbookRecycle, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
