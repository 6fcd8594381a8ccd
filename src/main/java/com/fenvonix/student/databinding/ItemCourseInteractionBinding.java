/*
 * Holds typed references to the delete icon and five text views of the item_course_interaction
 * layout, under a ConstraintLayout root. inflate builds the view tree without attaching it, adds
 * it to the parent only on request, and passes the root to bind. bind resolves the six children by
 * id in a fixed order and builds the binding only when every one is present; otherwise it throws
 * with the name of the first id it missed.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ivDel id is also bound by other item layouts, but each bind searches only below its own
   * root, so the same id does not clash across items.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvInteractionJoinStr;

  @NonNull
  public final TextView tvInteractionName;

  @NonNull
  public final TextView tvInteractionStatus;

  @NonNull
  public final TextView tvInteractionTime;

  @NonNull
  public final TextView tvInteractionType;

  private ItemCourseInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvInteractionJoinStr,
      @NonNull TextView tvInteractionName, @NonNull TextView tvInteractionStatus,
      @NonNull TextView tvInteractionTime, @NonNull TextView tvInteractionType) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvInteractionJoinStr = tvInteractionJoinStr;
    this.tvInteractionName = tvInteractionName;
    this.tvInteractionStatus = tvInteractionStatus;
    this.tvInteractionTime = tvInteractionTime;
    this.tvInteractionType = tvInteractionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; it is never attached here by the
    // inflater itself.
    View root = inflater.inflate(R.layout.item_course_interaction, parent, false);
    // Attaching by hand needs a non-null parent; with attachToParent true and parent null, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseInteractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both ivDel and a text view reports ivDel.
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvInteractionJoinStr;
      TextView tvInteractionJoinStr = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionJoinStr == null) {
        break missingId;
      }

      id = R.id.tvInteractionName;
      TextView tvInteractionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionName == null) {
        break missingId;
      }

      id = R.id.tvInteractionStatus;
      TextView tvInteractionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionStatus == null) {
        break missingId;
      }

      id = R.id.tvInteractionTime;
      TextView tvInteractionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionTime == null) {
        break missingId;
      }

      id = R.id.tvInteractionType;
      TextView tvInteractionType = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionType == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // even though all six children were found.
      return new ItemCourseInteractionBinding((ConstraintLayout) rootView, ivDel,
          tvInteractionJoinStr, tvInteractionName, tvInteractionStatus, tvInteractionTime,
          tvInteractionType);
    }
    // The exception carries the resource name, in package:type/entry form, of the id left in place
    // when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
