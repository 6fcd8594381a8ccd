/*
 * View binding for the more-flash screen, whose root is a LinearLayout holding a RecyclerView, a
 * SmartRefreshLayout and a TopBar. inflate inflates detached, optionally adds the root to the
 * parent and calls bind. bind resolves the three children by id in turn and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flashRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  private ActivityMoreFlashBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flashRecycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.flashRecycle = flashRecycle;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply; attaching waits for the check
    // below, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreFlashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Only the final return leaves the block normally, so the code after the block runs only when
    // a lookup has failed.
    missingId: {
      id = R.id.flashRecycle;
      RecyclerView flashRecycle = ViewBindings.findChildViewById(rootView, id);
      if (flashRecycle == null) {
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

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMoreFlashBinding((LinearLayout) rootView, flashRecycle,
          refreshLayout, topBar);
    }
    // For example, a missing refresh layout leaves id at R.id.refreshLayout, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
