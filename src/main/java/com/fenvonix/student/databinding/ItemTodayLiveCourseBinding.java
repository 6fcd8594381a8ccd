/*
 * Wraps the today-live-course item layout: a ConstraintLayout root holding one image and three
 * text views. Both inflate overloads end in bind, which can also be called on a root that is
 * already inflated. bind looks up each child by ID and builds the holder only when all four are
 * found. The fields are final, so a binding keeps the same views for its whole life.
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

public final class ItemTodayLiveCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveCourse;

  @NonNull
  public final TextView tvLiveCourseIntroduce;

  @NonNull
  public final TextView tvLiveCourseStake;

  @NonNull
  public final TextView tvLiveCourseTitle;

  private ItemTodayLiveCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveCourse, @NonNull TextView tvLiveCourseIntroduce,
      @NonNull TextView tvLiveCourseStake, @NonNull TextView tvLiveCourseTitle) {
    this.rootView = rootView;
    this.ivLiveCourse = ivLiveCourse;
    this.tvLiveCourseIntroduce = tvLiveCourseIntroduce;
    this.tvLiveCourseStake = tvLiveCourseStake;
    this.tvLiveCourseTitle = tvLiveCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so bind gets the item root
    // and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_today_live_course, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayLiveCourseBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.ivLiveCourse;
      ImageView ivLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCourse == null) {
        break missingId;
      }

      id = R.id.tvLiveCourseIntroduce;
      TextView tvLiveCourseIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLiveCourseStake;
      TextView tvLiveCourseStake = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseStake == null) {
        break missingId;
      }

      id = R.id.tvLiveCourseTitle;
      TextView tvLiveCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemTodayLiveCourseBinding((ConstraintLayout) rootView, ivLiveCourse,
          tvLiveCourseIntroduce, tvLiveCourseStake, tvLiveCourseTitle);
    }
    // If only tvLiveCourseStake is absent, id here is R.id.tvLiveCourseStake, and the exception
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
