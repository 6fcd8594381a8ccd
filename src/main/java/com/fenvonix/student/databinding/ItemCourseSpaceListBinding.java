/*
 * Binds the item_course_space_list layout, a LinearLayout root with two TextViews, courseName and
 * courseType. inflate creates the tree, and bind fills the two fields from it by id, throwing
 * rather than returning a binding if either view is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseSpaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseType;

  private ItemCourseSpaceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseName, @NonNull TextView courseType) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.courseType = courseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSpaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, list, false) returns a binding whose root has layout params
   * from list but is not yet added to it. Passing true instead adds the root to list at once.
   */
  @NonNull
  public static ItemCourseSpaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_space_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSpaceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // If course_name is missing, the block exits on the first check, so course_type is never
    // searched and the message names course_name.
    missingId: {
      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      return new ItemCourseSpaceListBinding((LinearLayout) rootView, courseName, courseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
