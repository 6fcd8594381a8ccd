/*
 * Inflates a layout with a ConstraintLayout root and collects six required children (two buttons,
 * an inner ConstraintLayout, a NestedScrollView, a RecyclerView and a top bar) into public final
 * fields. Callers reach it through inflate, which builds the tree and calls bind, or through bind
 * directly on an existing tree. bind finds every child before the private constructor runs, so no
 * field of a returned object is null.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCourseCenterViewCourseClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateClass;

  @NonNull
  public final Button btnToChannelClass;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  /**
   * Stores the views bind already found; it does no checks of its own and is only called once all
   * six lookups succeed.
   */
  private ActivityCourseCenterViewCourseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateClass, @NonNull Button btnToChannelClass,
      @NonNull ConstraintLayout clBottom, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvList, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.btnCreateClass = btnCreateClass;
    this.btnToChannelClass = btnToChannelClass;
    this.clBottom = clBottom;
    this.nestedScrollView = nestedScrollView;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterViewCourseClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterViewCourseClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_center_view_course_class, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterViewCourseClassBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // Six lookups run in order from btnCreateClass to topBar; the first to return null breaks out,
    // leaving later views unchecked.
    missingId: {
      id = R.id.btnCreateClass;
      Button btnCreateClass = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateClass == null) {
        break missingId;
      }

      id = R.id.btnToChannelClass;
      Button btnToChannelClass = ViewBindings.findChildViewById(rootView, id);
      if (btnToChannelClass == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityCourseCenterViewCourseClassBinding((ConstraintLayout) rootView,
          btnCreateClass, btnToChannelClass, clBottom, nestedScrollView, rvList, topBar);
    }
    // For example, if nestedScrollView is absent, id still holds R.id.nestedScrollView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
