/*
 * Wraps the item_today_common_course layout, a ConstraintLayout root with two text views, in final
 * fields. Inflation always ends in bind, which returns a binding only when both child ids are
 * found and otherwise throws, naming the missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemTodayCommonCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursesNo;

  private ItemTodayCommonCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursesNo) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCoursesNo = tvCoursesNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemTodayCommonCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayCommonCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it when asked, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_today_common_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayCommonCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tvCourseName is tried before tvCoursesNo, so when both are absent the message names
    // tvCourseName. If the root is not a ConstraintLayout, the cast in the return fails with
    // ClassCastException.
    missingId: {
      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCoursesNo;
      TextView tvCoursesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesNo == null) {
        break missingId;
      }

      return new ItemTodayCommonCourseBinding((ConstraintLayout) rootView, tvCourseName,
          tvCoursesNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
