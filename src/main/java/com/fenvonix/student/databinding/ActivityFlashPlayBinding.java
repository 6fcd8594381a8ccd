/*
 * View binding for the flash-play screen, whose root is a DragLayout. inflate always inflates
 * without attaching, adds the root to the parent only on request, then calls bind. bind looks up
 * each required child by id, wraps the two included layouts in their own binding classes, and
 * throws as soon as one child is missing. The root is stored twice, as rootView and as dragLayout.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.student.widget.DragLayout;
import com.fenvonix.student.widget.FlashView;

public final class ActivityFlashPlayBinding implements ViewBinding {
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final IncludeDragBottomLayoutBinding bottomLayout;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final FlashView flashView;

  @NonNull
  public final View maskView;

  @NonNull
  public final IncludeDragRightLayoutBinding rightLayout;

  private ActivityFlashPlayBinding(@NonNull DragLayout rootView, @NonNull ImageView back,
      @NonNull IncludeDragBottomLayoutBinding bottomLayout, @NonNull DragLayout dragLayout,
      @NonNull FlashView flashView, @NonNull View maskView,
      @NonNull IncludeDragRightLayoutBinding rightLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.dragLayout = dragLayout;
    this.flashView = flashView;
    this.maskView = maskView;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent's layout params apply to the
    // root, while the actual add happens just below.
    View root = inflater.inflate(R.layout.activity_flash_play, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Success returns from inside the block, so control falls out of it only through a break.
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
      // The include's root view is wrapped by its own binding so its children are reachable
      // through bottomLayout.
      IncludeDragBottomLayoutBinding bindingBottomLayout = IncludeDragBottomLayoutBinding.bind(bottomLayout);

      // No lookup is needed here because the root view itself is the drag layout; a root of any
      // other type fails this cast with ClassCastException.
      DragLayout dragLayout = (DragLayout) rootView;

      id = R.id.flash_view;
      FlashView flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      IncludeDragRightLayoutBinding bindingRightLayout = IncludeDragRightLayoutBinding.bind(rightLayout);

      return new ActivityFlashPlayBinding((DragLayout) rootView, back, bindingBottomLayout,
          dragLayout, flashView, maskView, bindingRightLayout);
    }
    // getResourceName turns the numeric id into its resource name so the exception names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
