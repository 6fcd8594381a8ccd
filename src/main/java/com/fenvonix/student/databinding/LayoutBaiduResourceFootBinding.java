/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView. inflate builds the
 * tree detached, adds it to the parent if asked, and calls bind. bind looks up the RecyclerView
 * and throws a NullPointerException with its resource name when it is absent.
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

import com.fenvonix.student.R;

public final class LayoutBaiduResourceFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBaiduResource;

  private LayoutBaiduResourceFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBaiduResource) {
    this.rootView = rootView;
    this.rvBaiduResource = rvBaiduResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaiduResourceFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaiduResourceFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_baidu_resource_foot, parent, false);
    // Nothing guards parent here, so attachToParent true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there are only two outcomes: a binding holding that RecyclerView, or an
   * exception naming its ID.
   */
  @NonNull
  public static LayoutBaiduResourceFootBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.rvBaiduResource;
      RecyclerView rvBaiduResource = ViewBindings.findChildViewById(rootView, id);
      if (rvBaiduResource == null) {
        break missingId;
      }

      return new LayoutBaiduResourceFootBinding((ConstraintLayout) rootView, rvBaiduResource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
