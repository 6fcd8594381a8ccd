/*
 * Wraps the item_courseware_more layout, a LinearLayout root with a plain View, an ImageView and
 * four TextViews, in public final fields. inflate builds the tree and calls bind. bind looks up
 * six ids in order and stops at the first missing one, reporting it by resource name. Otherwise it
 * passes all six views to the private constructor together with the root.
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

public final class ItemCoursewareMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView resourceCourseArr;

  @NonNull
  public final ImageView resourceImg;

  @NonNull
  public final TextView resourceName;

  @NonNull
  public final TextView resourceType;

  @NonNull
  public final TextView resourceViewSum;

  private ItemCoursewareMoreBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView resourceCourseArr, @NonNull ImageView resourceImg,
      @NonNull TextView resourceName, @NonNull TextView resourceType,
      @NonNull TextView resourceViewSum) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.resourceCourseArr = resourceCourseArr;
    this.resourceImg = resourceImg;
    this.resourceName = resourceName;
    this.resourceType = resourceType;
    this.resourceViewSum = resourceViewSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ItemCoursewareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursewareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach gives the root layout params suited to that parent.
    // The addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_courseware_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursewareMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups here use snake_case ids, while the fields use camel case; line_view becomes
      // lineView.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.resource_course_arr;
      TextView resourceCourseArr = ViewBindings.findChildViewById(rootView, id);
      if (resourceCourseArr == null) {
        break missingId;
      }

      id = R.id.resource_img;
      ImageView resourceImg = ViewBindings.findChildViewById(rootView, id);
      if (resourceImg == null) {
        break missingId;
      }

      id = R.id.resource_name;
      TextView resourceName = ViewBindings.findChildViewById(rootView, id);
      if (resourceName == null) {
        break missingId;
      }

      id = R.id.resource_type;
      TextView resourceType = ViewBindings.findChildViewById(rootView, id);
      if (resourceType == null) {
        break missingId;
      }

      id = R.id.resource_view_sum;
      TextView resourceViewSum = ViewBindings.findChildViewById(rootView, id);
      if (resourceViewSum == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all six lookups, and a root of another ViewGroup
      // type throws ClassCastException here.
      return new ItemCoursewareMoreBinding((LinearLayout) rootView, lineView, resourceCourseArr,
          resourceImg, resourceName, resourceType, resourceViewSum);
    }
    // For example, if resource_type is absent, the four views already found are discarded and id
    // holds R.id.resource_type, so the exception names it. resource_view_sum is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
