/*
 * Holds typed references to the root LinearLayout of activity_cx_web_page and to its llContainer
 * and topBar children. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child by id and either builds the binding or throws, so every instance has all three
 * views set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_cx_web_page: the views its screen uses, found by id.
 */
public final class ActivityCxWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TopBar topBar;

  private ActivityCxWebPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCxWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCxWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // attaching is done by the addView below; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_cx_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCxWebPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id searched most recently, so breaking out leaves it naming the first
    // absent view; with topBar missing, the message ends in id/topBar.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityCxWebPageBinding((LinearLayout) rootView, llContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
