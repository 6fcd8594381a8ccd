/*
 * Holds typed references to the four views of the activity_launch layout: a Group, an ImageView
 * and two TextViews under a ConstraintLayout root. inflate creates the tree, and bind looks up
 * each id in order. It returns a populated instance or throws a NullPointerException that names
 * the first id not found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a view with an id, so bind looks it up and requires it like
   * the other children.
   */
  @NonNull
  public final Group avdGroup;

  @NonNull
  public final ImageView ivAvd;

  @NonNull
  public final TextView tv2Details;

  @NonNull
  public final TextView tvSkip;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull Group avdGroup,
      @NonNull ImageView ivAvd, @NonNull TextView tv2Details, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.avdGroup = avdGroup;
    this.ivAvd = ivAvd;
    this.tv2Details = tv2Details;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id, checked in the
    // order avdGroup, ivAvd, tv2Details, tvSkip.
    missingId: {
      id = R.id.avdGroup;
      Group avdGroup = ViewBindings.findChildViewById(rootView, id);
      if (avdGroup == null) {
        break missingId;
      }

      id = R.id.ivAvd;
      ImageView ivAvd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvd == null) {
        break missingId;
      }

      id = R.id.tv2Details;
      TextView tv2Details = ViewBindings.findChildViewById(rootView, id);
      if (tv2Details == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((ConstraintLayout) rootView, avdGroup, ivAvd, tv2Details,
          tvSkip);
    }
    // Turns the numeric id into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
