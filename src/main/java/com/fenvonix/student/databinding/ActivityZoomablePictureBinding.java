/*
 * Binds the activity_zoomable_picture layout. inflate builds the tree and hands its LinearLayout
 * root to bind, which finds the PhotoView and the TopBar by id. bind either returns a binding
 * holding both views or throws NullPointerException naming the first missing id.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityZoomablePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivZoomableView;

  @NonNull
  public final TopBar topBar;

  private ActivityZoomablePictureBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView ivZoomableView, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.ivZoomableView = ivZoomableView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomablePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomablePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Passing false keeps the returned view as the
    // layout root that bind expects, and attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_zoomable_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomablePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // ivZoomableView is checked before topBar, so if both are absent the exception names
      // ivZoomableView.
      id = R.id.ivZoomableView;
      PhotoView ivZoomableView = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached after both lookups succeed. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ActivityZoomablePictureBinding((LinearLayout) rootView, ivZoomableView, topBar);
    }
    // Turns the last id tried into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
