/*
 * Binds the item_course_period layout, a ConstraintLayout root with twelve required children:
 * eleven TextViews and one Guideline. The TextView names come in five pairs such as coursesClass
 * and tvCoursesClass, plus tvPeriodName on its own. inflate produces the tree from the layout
 * resource, and bind resolves every child by id, stopping at the first one not found. Only a full
 * match yields a binding, whose final fields then stay fixed for its lifetime.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCoursePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coursesClass;

  @NonNull
  public final TextView coursesLocation;

  @NonNull
  public final TextView coursesTeacher;

  @NonNull
  public final TextView coursesTime;

  @NonNull
  public final TextView coursesWeek;

  /**
   * A Guideline is a ConstraintLayout positioning helper with no visible content. It is still a
   * required child here, so removing guideline8 from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView tvCoursesClass;

  @NonNull
  public final TextView tvCoursesLocation;

  @NonNull
  public final TextView tvCoursesTeacher;

  @NonNull
  public final TextView tvCoursesTime;

  @NonNull
  public final TextView tvCoursesWeek;

  @NonNull
  public final TextView tvPeriodName;

  /**
   * Twelve view parameters follow bind's lookup order. The eleven TextViews share one type, so a
   * swapped pair such as coursesTime and tvCoursesTime would compile and bind the wrong view.
   */
  private ItemCoursePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coursesClass, @NonNull TextView coursesLocation,
      @NonNull TextView coursesTeacher, @NonNull TextView coursesTime,
      @NonNull TextView coursesWeek, @NonNull Guideline guideline8, @NonNull TextView tvCoursesClass,
      @NonNull TextView tvCoursesLocation, @NonNull TextView tvCoursesTeacher,
      @NonNull TextView tvCoursesTime, @NonNull TextView tvCoursesWeek,
      @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.coursesClass = coursesClass;
    this.coursesLocation = coursesLocation;
    this.coursesTeacher = coursesTeacher;
    this.coursesTime = coursesTime;
    this.coursesWeek = coursesWeek;
    this.guideline8 = guideline8;
    this.tvCoursesClass = tvCoursesClass;
    this.tvCoursesLocation = tvCoursesLocation;
    this.tvCoursesTeacher = tvCoursesTeacher;
    this.tvCoursesTime = tvCoursesTime;
    this.tvCoursesWeek = tvCoursesWeek;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemCoursePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand only when attachToParent is true. The inflated
   * root is therefore both what ends up in parent and what getRoot returns.
   */
  @NonNull
  public static ItemCoursePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePeriodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each lookup overwrites id before searching, so at a break id matches the failing view. For
    // example, a layout lacking guideline8 exits after five successful lookups, reports guideline8
    // and leaves the six later ids unchecked.
    missingId: {
      id = R.id.coursesClass;
      TextView coursesClass = ViewBindings.findChildViewById(rootView, id);
      if (coursesClass == null) {
        break missingId;
      }

      id = R.id.coursesLocation;
      TextView coursesLocation = ViewBindings.findChildViewById(rootView, id);
      if (coursesLocation == null) {
        break missingId;
      }

      id = R.id.coursesTeacher;
      TextView coursesTeacher = ViewBindings.findChildViewById(rootView, id);
      if (coursesTeacher == null) {
        break missingId;
      }

      id = R.id.coursesTime;
      TextView coursesTime = ViewBindings.findChildViewById(rootView, id);
      if (coursesTime == null) {
        break missingId;
      }

      id = R.id.coursesWeek;
      TextView coursesWeek = ViewBindings.findChildViewById(rootView, id);
      if (coursesWeek == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.tvCoursesClass;
      TextView tvCoursesClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesClass == null) {
        break missingId;
      }

      id = R.id.tvCoursesLocation;
      TextView tvCoursesLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesLocation == null) {
        break missingId;
      }

      id = R.id.tvCoursesTeacher;
      TextView tvCoursesTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesTeacher == null) {
        break missingId;
      }

      id = R.id.tvCoursesTime;
      TextView tvCoursesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesTime == null) {
        break missingId;
      }

      id = R.id.tvCoursesWeek;
      TextView tvCoursesWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesWeek == null) {
        break missingId;
      }

      id = R.id.tvPeriodName;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ItemCoursePeriodBinding((ConstraintLayout) rootView, coursesClass, coursesLocation,
          coursesTeacher, coursesTime, coursesWeek, guideline8, tvCoursesClass, tvCoursesLocation,
          tvCoursesTeacher, tvCoursesTime, tvCoursesWeek, tvPeriodName);
    }
    // Converts the numeric id to its resource name, so the exception text identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
