/*
 * Binds the item_course_list layout, a ConstraintLayout root with two TextViews. Both inflate
 * overloads funnel into bind, which finds tvCourseName and tvCourseType under the root. bind
 * either wraps them with the root in a new binding or throws a NullPointerException naming the
 * absent id.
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

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  private ItemCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseType) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
  }

  /**
   * Returns the same ConstraintLayout instance that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so adding getRoot() to a hierarchy is
   * left to the caller.
   */
  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseType;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // The root's type is not checked until this cast. A root that is not a ConstraintLayout
      // passes both lookups and then fails here with ClassCastException.
      return new ItemCourseListBinding((ConstraintLayout) rootView, tvCourseName, tvCourseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
