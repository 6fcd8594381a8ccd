/*
 * Wraps the item_course_center_choose_class layout in a typed holder. Each inflate overload
 * inflates the layout and passes its root to bind. bind finds one ImageView and three TextViews
 * under that root and hands them to the private constructor. A caller therefore gets either a
 * binding with every reference non-null or an exception, never a partial object. getRoot returns
 * the same ConstraintLayout that was bound.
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

public final class ItemCourseCenterChooseClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvClassCode;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassStudentCount;

  private ItemCourseCenterChooseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvClassCode, @NonNull TextView tvClassName,
      @NonNull TextView tvClassStudentCount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvClassCode = tvClassCode;
    this.tvClassName = tvClassName;
    this.tvClassStudentCount = tvClassStudentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is neither attached nor given layout parameters from a parent, so
    // a caller that adds it to a container later supplies those itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent,
    // and bind would then search and cast the wrong view. A true attachToParent therefore needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_course_center_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterChooseClassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvClassCode;
      TextView tvClassCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCode == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassStudentCount;
      TextView tvClassStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStudentCount == null) {
        break missingId;
      }

      return new ItemCourseCenterChooseClassBinding((ConstraintLayout) rootView, ivSelect,
          tvClassCode, tvClassName, tvClassStudentCount);
    }
    // This line runs only after a break, so id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
