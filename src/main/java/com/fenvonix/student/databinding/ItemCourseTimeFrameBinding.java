/*
 * Binds the item_course_time_frame layout, a ConstraintLayout root with eleven required children.
 * They mix containers and leaf views: a nested ConstraintLayout, a RecyclerView, two
 * LinearLayouts, an ImageView and six TextViews. bind resolves each by id in turn and builds the
 * binding only when all are present, and the inflate overloads just produce the tree and hand it
 * to bind. Holders of a binding can therefore use any field without null checks.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseTimeFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This has the same type as the root but is a distinct view found by id. getRoot returns the
   * outer layout, and this field holds the inner one.
   */
  @NonNull
  public final ConstraintLayout addClassLayout;

  /**
   * bind only locates this view; setting an adapter or layout manager is left to the code using
   * the binding.
   */
  @NonNull
  public final RecyclerView allClassRecycler;

  @NonNull
  public final LinearLayout classesLayout;

  @NonNull
  public final LinearLayout funLayout;

  @NonNull
  public final ImageView ivAddClass;

  @NonNull
  public final TextView tvAddCourseLocation;

  @NonNull
  public final TextView tvAddCourseStartEndWeek;

  @NonNull
  public final TextView tvAddCourseTeacher;

  @NonNull
  public final TextView tvAddCourseTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTimeFrameNo;

  /**
   * Arguments follow bind's lookup order. The parameter types catch a swap between different view
   * kinds, but not a swap among the six TextViews or the two LinearLayouts.
   */
  private ItemCourseTimeFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addClassLayout, @NonNull RecyclerView allClassRecycler,
      @NonNull LinearLayout classesLayout, @NonNull LinearLayout funLayout,
      @NonNull ImageView ivAddClass, @NonNull TextView tvAddCourseLocation,
      @NonNull TextView tvAddCourseStartEndWeek, @NonNull TextView tvAddCourseTeacher,
      @NonNull TextView tvAddCourseTime, @NonNull TextView tvDelete,
      @NonNull TextView tvTimeFrameNo) {
    this.rootView = rootView;
    this.addClassLayout = addClassLayout;
    this.allClassRecycler = allClassRecycler;
    this.classesLayout = classesLayout;
    this.funLayout = funLayout;
    this.ivAddClass = ivAddClass;
    this.tvAddCourseLocation = tvAddCourseLocation;
    this.tvAddCourseStartEndWeek = tvAddCourseStartEndWeek;
    this.tvAddCourseTeacher = tvAddCourseTeacher;
    this.tvAddCourseTime = tvAddCourseTime;
    this.tvDelete = tvDelete;
    this.tvTimeFrameNo = tvTimeFrameNo;
  }

  /**
   * Returns the outer ConstraintLayout, not addClassLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTimeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If bind throws after addView has run, the inflated root is already in parent. A failed call
   * with attachToParent true therefore still changes parent's children.
   */
  @NonNull
  public static ItemCourseTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_time_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTimeFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the order written here. A tree missing both funLayout and tvDelete reports
    // funLayout, because it is checked first and the block exits before tvDelete is searched.
    missingId: {
      id = R.id.addClassLayout;
      ConstraintLayout addClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (addClassLayout == null) {
        break missingId;
      }

      id = R.id.allClassRecycler;
      RecyclerView allClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allClassRecycler == null) {
        break missingId;
      }

      id = R.id.classesLayout;
      LinearLayout classesLayout = ViewBindings.findChildViewById(rootView, id);
      if (classesLayout == null) {
        break missingId;
      }

      id = R.id.funLayout;
      LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.ivAddClass;
      ImageView ivAddClass = ViewBindings.findChildViewById(rootView, id);
      if (ivAddClass == null) {
        break missingId;
      }

      id = R.id.tvAddCourseLocation;
      TextView tvAddCourseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourseLocation == null) {
        break missingId;
      }

      id = R.id.tvAddCourseStartEndWeek;
      TextView tvAddCourseStartEndWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourseStartEndWeek == null) {
        break missingId;
      }

      id = R.id.tvAddCourseTeacher;
      TextView tvAddCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tvAddCourseTime;
      TextView tvAddCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCourseTime == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTimeFrameNo;
      TextView tvTimeFrameNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFrameNo == null) {
        break missingId;
      }

      return new ItemCourseTimeFrameBinding((ConstraintLayout) rootView, addClassLayout,
          allClassRecycler, classesLayout, funLayout, ivAddClass, tvAddCourseLocation,
          tvAddCourseStartEndWeek, tvAddCourseTeacher, tvAddCourseTime, tvDelete, tvTimeFrameNo);
    }
    // id holds the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
