/*
 * Binds the item_course_center_system_class_selected layout, resolving a CheckBox and three
 * TextViews under its ConstraintLayout root into public final fields. Construction is private, so
 * every instance comes out of bind, which either inflate overload also reaches. The fields are
 * therefore set once and never reassigned.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseCenterSystemClassSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CheckBox, so the view with this id must be a CheckBox or a subclass.
   * findChildViewById returns it through a generic type, and a view of another class fails when it
   * is assigned in bind.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassStudentCount;

  @NonNull
  public final TextView tvFaculty;

  /**
   * Only stores the references; bind has already null-checked every argument.
   */
  private ItemCourseCenterSystemClassSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvClassName,
      @NonNull TextView tvClassStudentCount, @NonNull TextView tvFaculty) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvClassName = tvClassName;
    this.tvClassStudentCount = tvClassStudentCount;
    this.tvFaculty = tvFaculty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCenterSystemClassSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCenterSystemClassSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching that parent.
    // Attachment, if requested, happens separately so bind sees the inflated root.
    View root = inflater.inflate(R.layout.item_course_center_system_class_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCenterSystemClassSelectedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.tvFaculty;
      TextView tvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      return new ItemCourseCenterSystemClassSelectedBinding((ConstraintLayout) rootView, checkBox,
          tvClassName, tvClassStudentCount, tvFaculty);
    }
    // getResourceName turns the numeric id back into its full resource name so the message names
    // the view, for example the checkBox id if that first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
