/*
 * Holds typed references to an image and four text views in the item_course_res_apply_list layout,
 * whose root is a LinearLayout. Both inflate overloads inflate without attaching, add the root to
 * the parent by hand when attachToParent is true, and end in bind. bind maps the layout's
 * snake_case ids to the camelCase fields and throws, naming the id, as soon as one child is
 * absent.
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

public final class ItemCourseResApplyListBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout items, this root is a LinearLayout, so getRoot returns that type
   * and the cast in bind expects it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySourceClassify;

  @NonNull
  public final ImageView applySourceImg;

  @NonNull
  public final TextView applySourceSuitCourse;

  @NonNull
  public final TextView applySourceTime;

  @NonNull
  public final TextView applySourceTitle;

  /**
   * Private constructor; bind calls it only after all five lookups returned views.
   */
  private ItemCourseResApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySourceClassify, @NonNull ImageView applySourceImg,
      @NonNull TextView applySourceSuitCourse, @NonNull TextView applySourceTime,
      @NonNull TextView applySourceTitle) {
    this.rootView = rootView;
    this.applySourceClassify = applySourceClassify;
    this.applySourceImg = applySourceImg;
    this.applySourceSuitCourse = applySourceSuitCourse;
    this.applySourceTime = applySourceTime;
    this.applySourceTitle = applySourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseResApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseResApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent, when present, only shapes layout params,
    // and attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_course_res_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseResApplyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The snake_case id apply_source_classify lands in the field applySourceClassify; renaming
      // an id in the layout means renaming the lookup here as well.
      id = R.id.apply_source_classify;
      TextView applySourceClassify = ViewBindings.findChildViewById(rootView, id);
      if (applySourceClassify == null) {
        break missingId;
      }

      id = R.id.apply_source_img;
      ImageView applySourceImg = ViewBindings.findChildViewById(rootView, id);
      if (applySourceImg == null) {
        break missingId;
      }

      id = R.id.apply_source_suit_course;
      TextView applySourceSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (applySourceSuitCourse == null) {
        break missingId;
      }

      id = R.id.apply_source_time;
      TextView applySourceTime = ViewBindings.findChildViewById(rootView, id);
      if (applySourceTime == null) {
        break missingId;
      }

      id = R.id.apply_source_title;
      TextView applySourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (applySourceTitle == null) {
        break missingId;
      }

      // The fields are filled only after all five lookups pass; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ItemCourseResApplyListBinding((LinearLayout) rootView, applySourceClassify,
          applySourceImg, applySourceSuitCourse, applySourceTime, applySourceTitle);
    }
    // If apply_source_time is the first id not found, the break leaves it in id, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
