/*
 * View binding for the quick-book screen, rooted in a DragLayout that holds back, btnFullScreen, a
 * RecyclerView and two included layouts. bind resolves each child by id in declaration order,
 * wraps each include in its own binding, and stops at the first missing view with a
 * NullPointerException naming it. inflate inflates detached, optionally attaches to the parent,
 * then binds. The root is exposed both by getRoot and as dragLayout.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.student.widget.DragLayout;

public final class ActivityQuickBookBinding implements ViewBinding {
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final IncludeDragBottomLayoutBinding bottomLayout;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final IncludeDragRightLayoutBinding rightLayout;

  @NonNull
  public final RecyclerView tiktokRecycler;

  private ActivityQuickBookBinding(@NonNull DragLayout rootView, @NonNull ImageView back,
      @NonNull IncludeDragBottomLayoutBinding bottomLayout, @NonNull ImageView btnFullScreen,
      @NonNull DragLayout dragLayout, @NonNull IncludeDragRightLayoutBinding rightLayout,
      @NonNull RecyclerView tiktokRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.btnFullScreen = btnFullScreen;
    this.dragLayout = dragLayout;
    this.rightLayout = rightLayout;
    this.tiktokRecycler = tiktokRecycler;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // add below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in field order, so when several views are absent the error names whichever comes
    // first, starting with back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Wrapping the include here makes its children reachable as fields of bottomLayout.
      IncludeDragBottomLayoutBinding bindingBottomLayout = IncludeDragBottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_full_screen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      // The drag layout is the root view itself, so no lookup can fail for it; a root of another
      // type throws ClassCastException instead.
      DragLayout dragLayout = (DragLayout) rootView;

      id = R.id.rightLayout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      IncludeDragRightLayoutBinding bindingRightLayout = IncludeDragRightLayoutBinding.bind(rightLayout);

      id = R.id.tiktokRecycler;
      RecyclerView tiktokRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tiktokRecycler == null) {
        break missingId;
      }

      // All five looked-up children have been found by this point, so every field of the binding
      // is non-null.
      return new ActivityQuickBookBinding((DragLayout) rootView, back, bindingBottomLayout,
          btnFullScreen, dragLayout, bindingRightLayout, tiktokRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
