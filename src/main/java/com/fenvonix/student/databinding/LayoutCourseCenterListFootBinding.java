/*
 * Binds the layout_course_center_list_foot layout: a ConstraintLayout root with a Button and a
 * nested ConstraintLayout. Either inflate overload produces the view tree and calls bind, which
 * verifies that both children are present before returning a binding whose fields never change.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutCourseCenterListFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSynchronizationSystemCourse;

  /**
   * A nested ConstraintLayout child, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clAddNew;

  private LayoutCourseCenterListFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSynchronizationSystemCourse, @NonNull ConstraintLayout clAddNew) {
    this.rootView = rootView;
    this.btnSynchronizationSystemCourse = btnSynchronizationSystemCourse;
    this.clAddNew = clAddNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCenterListFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCenterListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_course_center_list_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCenterListFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The Button is looked up before clAddNew; if the Button is missing, id names
    // btnSynchronizationSystemCourse and clAddNew is not searched.
    missingId: {
      id = R.id.btnSynchronizationSystemCourse;
      Button btnSynchronizationSystemCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnSynchronizationSystemCourse == null) {
        break missingId;
      }

      id = R.id.clAddNew;
      ConstraintLayout clAddNew = ViewBindings.findChildViewById(rootView, id);
      if (clAddNew == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new LayoutCourseCenterListFootBinding((ConstraintLayout) rootView,
          btnSynchronizationSystemCourse, clAddNew);
    }
    // The missing ID's resource name is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
