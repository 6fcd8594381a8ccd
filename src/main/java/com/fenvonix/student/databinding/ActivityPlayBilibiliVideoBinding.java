/*
 * Holds typed references to three child views, container, elCatalog and topBar, of a layout rooted
 * in a ConstraintLayout. The inflate methods inflate the layout and give its root to bind, which
 * looks the ids up in that order and builds the object only when all three exist, otherwise
 * throwing a NullPointerException with the missing id's resource name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityPlayBilibiliVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExpandableListView elCatalog;

  @NonNull
  public final TopBar topBar;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ActivityPlayBilibiliVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ExpandableListView elCatalog,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.elCatalog = elCatalog;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBilibiliVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBilibiliVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand so the inflater returns the new root rather than parent; a
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_play_bilibili_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBilibiliVideoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // With container and topBar both absent, the break here leaves id at container, so only that
      // id is reported.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.elCatalog;
      ExpandableListView elCatalog = ViewBindings.findChildViewById(rootView, id);
      if (elCatalog == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityPlayBilibiliVideoBinding((ConstraintLayout) rootView, container, elCatalog,
          topBar);
    }
    // The failing id becomes a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
