/*
 * Wraps the activity_resource_classify layout, whose root is a LinearLayout, exposing its two
 * RecyclerViews and TopBar as typed fields. inflate always ends in bind, which finds each child by
 * id under the root and builds the holder only when all three exist, otherwise throwing an
 * exception that names the missing id.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityResourceClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sortChildRecycler;

  @NonNull
  public final RecyclerView sortParentRecycler;

  @NonNull
  public final TopBar topBar;

  private ActivityResourceClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sortChildRecycler, @NonNull RecyclerView sortParentRecycler,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.sortChildRecycler = sortChildRecycler;
    this.sortParentRecycler = sortParentRecycler;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent by hand, so the binding wraps the layout
    // root rather than the parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resource_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as sortChildRecycler, sortParentRecycler, topBar; the first null ends the block
    // with id still holding that view's resource id.
    missingId: {
      id = R.id.sortChildRecycler;
      RecyclerView sortChildRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortChildRecycler == null) {
        break missingId;
      }

      id = R.id.sortParentRecycler;
      RecyclerView sortParentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortParentRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityResourceClassifyBinding((LinearLayout) rootView, sortChildRecycler,
          sortParentRecycler, topBar);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
