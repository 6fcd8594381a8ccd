/*
 * Holds direct references to the views of the activity_teacher_course layout, so callers read them
 * as fields instead of looking each one up. Both inflate methods build the view tree and pass its
 * root to bind. bind finds four required views by ID beneath that root and hands them, with the
 * root, to the private constructor. If any view is absent, bind throws a NullPointerException
 * naming its resource, so a binding that is returned has every field set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityTeacherCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimCourseBtn;

  @NonNull
  public final RecyclerView courseRecycler;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has found a view.
   */
  private ActivityTeacherCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView claimCourseBtn, @NonNull RecyclerView courseRecycler,
      @NonNull LinearLayout noDataLayout, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.claimCourseBtn = claimCourseBtn;
    this.courseRecycler = courseRecycler;
    this.noDataLayout = noDataLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without adding
    // the view to it. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_teacher_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.claimCourseBtn;
      TextView claimCourseBtn = ViewBindings.findChildViewById(rootView, id);
      // Each lookup sets id first. A break therefore leaves id holding the ID of the first view
      // that was not found, in field order.
      if (claimCourseBtn == null) {
        break missingId;
      }

      id = R.id.courseRecycler;
      RecyclerView courseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (courseRecycler == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTeacherCourseBinding((LinearLayout) rootView, claimCourseBtn, courseRecycler,
          noDataLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
