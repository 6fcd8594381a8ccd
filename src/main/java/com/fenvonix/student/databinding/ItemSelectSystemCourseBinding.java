/*
 * Binds the item_select_system_course layout, whose root is a LinearLayout holding a delete icon
 * and a course-name TextView. Callers either inflate through this class or pass an already
 * inflated view to bind, and both paths end in the same all-or-nothing lookup of the two children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemSelectSystemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvCourseName;

  private ItemSelectSystemCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSystemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSystemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_system_course, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before bind
      // looks up its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSystemCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type; a root of another class fails here
      // with ClassCastException.
      return new ItemSelectSystemCourseBinding((LinearLayout) rootView, ivDel, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so handlers for that type also catch a layout that lacks
    // ivDel or tvCourseName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
