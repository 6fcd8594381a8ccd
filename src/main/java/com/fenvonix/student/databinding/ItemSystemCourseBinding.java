/*
 * Binds the item_system_course row, a ConstraintLayout holding a check box and four text views, to
 * typed fields. inflate creates the views and passes the root to bind. bind finds the five
 * children by id in a fixed order and throws on the first one missing. Only once all five are
 * found does it call the private constructor. Callers then reach the widgets through the public
 * fields and the whole row through getRoot.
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

public final class ItemSystemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCoursesTeacher;

  @NonNull
  public final TextView tvFaculty;

  private ItemSystemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseType,
      @NonNull TextView tvCoursesTeacher, @NonNull TextView tvFaculty) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvCoursesTeacher = tvCoursesTeacher;
    this.tvFaculty = tvFaculty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent but attachToParent false lets the root pick up that
    // parent's layout params without being added. The flag is then honoured by calling addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemCourseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Lookup order is checkBox, tvCourseName, tvCourseType, tvCoursesTeacher, tvFaculty. If
    // checkBox and tvCourseType are found but tvCourseName is not, the second step breaks with id
    // set to R.id.tvCourseName, and tvCourseType is never looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      id = R.id.tvCoursesTeacher;
      TextView tvCoursesTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesTeacher == null) {
        break missingId;
      }

      id = R.id.tvFaculty;
      TextView tvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSystemCourseBinding((ConstraintLayout) rootView, checkBox, tvCourseName,
          tvCourseType, tvCoursesTeacher, tvFaculty);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
