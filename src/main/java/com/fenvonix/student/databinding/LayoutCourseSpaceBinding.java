/*
 * Wraps the course-space layout, whose root is a NestedScrollView, and gives callers typed
 * references to ten named child views plus the root. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both routes end in bind,
 * which looks up each child by id and builds an instance only when every child is found. The
 * references are final and set once in the private constructor, so an instance never holds a
 * partial set of views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutCourseSpaceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ConstraintLayout liveStreamingLayout;

  @NonNull
  public final RecyclerView myCoursesRecycler;

  /**
   * Same object as rootView: bind passes the cast root for both, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout onLineLayout;

  @NonNull
  public final RecyclerView todayCourseRecycler;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLiveLessonCount;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what keeps
   * the NonNull markers on the fields true.
   */
  private LayoutCourseSpaceBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivOnline, @NonNull ConstraintLayout liveStreamingLayout,
      @NonNull RecyclerView myCoursesRecycler, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout onLineLayout, @NonNull RecyclerView todayCourseRecycler,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvLiveLessonCount,
      @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivOnline = ivOnline;
    this.liveStreamingLayout = liveStreamingLayout;
    this.myCoursesRecycler = myCoursesRecycler;
    this.nestedScrollView = nestedScrollView;
    this.onLineLayout = onLineLayout;
    this.todayCourseRecycler = todayCourseRecycler;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvLiveLessonCount = tvLiveLessonCount;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; parent is still passed so the root's layout params fit it. Passing
    // attachToParent as true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_course_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseSpaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight to the error code below, with id still holding the id that
    // was not found; lookups run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv1;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of the missing-view error.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.liveStreamingLayout;
      ConstraintLayout liveStreamingLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamingLayout == null) {
        break missingId;
      }

      id = R.id.myCoursesRecycler;
      RecyclerView myCoursesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myCoursesRecycler == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it needs no lookup; a root of another type throws
      // ClassCastException here, before onLineLayout and the later views are checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.onLineLayout;
      ConstraintLayout onLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onLineLayout == null) {
        break missingId;
      }

      id = R.id.todayCourseRecycler;
      RecyclerView todayCourseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todayCourseRecycler == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvLiveLessonCount;
      TextView tvLiveLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLessonCount == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      return new LayoutCourseSpaceBinding((NestedScrollView) rootView, iv1, ivOnline,
          liveStreamingLayout, myCoursesRecycler, nestedScrollView, onLineLayout,
          todayCourseRecycler, tv1, tv2, tvLiveLessonCount, tvOnlineCount);
    }
    // Reached only by a break; getResourceName turns the stored int into its full name, so a
    // missing tv2 gives a message ending in ":id/tv2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
