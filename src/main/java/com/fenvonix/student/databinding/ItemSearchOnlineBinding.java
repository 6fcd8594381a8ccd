/*
 * Holds typed references to the five children of the item_search_online layout under a
 * LinearLayout root: one image and four text views for the brief, entered, name and price fields.
 * inflate builds the layout and ends in bind, which checks the ids in a fixed order, brief first
 * and price last. bind stops at the first absent id and throws with its resource name; otherwise
 * all five fields are set, and no instance is built with a null field.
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

public final class ItemSearchOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlineCourseBrief;

  @NonNull
  public final TextView onlineCourseEntered;

  @NonNull
  public final ImageView onlineCourseImg;

  @NonNull
  public final TextView onlineCourseName;

  @NonNull
  public final TextView onlineCoursePrice;

  private ItemSearchOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineCourseBrief, @NonNull TextView onlineCourseEntered,
      @NonNull ImageView onlineCourseImg, @NonNull TextView onlineCourseName,
      @NonNull TextView onlineCoursePrice) {
    this.rootView = rootView;
    this.onlineCourseBrief = onlineCourseBrief;
    this.onlineCourseEntered = onlineCourseEntered;
    this.onlineCourseImg = onlineCourseImg;
    this.onlineCourseName = onlineCourseName;
    this.onlineCoursePrice = onlineCoursePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; addView performs the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.online_course_brief;
      TextView onlineCourseBrief = ViewBindings.findChildViewById(rootView, id);
      if (onlineCourseBrief == null) {
        break missingId;
      }

      id = R.id.online_course_entered;
      TextView onlineCourseEntered = ViewBindings.findChildViewById(rootView, id);
      if (onlineCourseEntered == null) {
        break missingId;
      }

      id = R.id.online_course_img;
      // The image sits third in the lookup order, between the entered and name texts, so it is
      // reported only when both earlier texts were found.
      ImageView onlineCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineCourseImg == null) {
        break missingId;
      }

      id = R.id.online_course_name;
      TextView onlineCourseName = ViewBindings.findChildViewById(rootView, id);
      if (onlineCourseName == null) {
        break missingId;
      }

      id = R.id.online_course_price;
      TextView onlineCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (onlineCoursePrice == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast to succeed.
      return new ItemSearchOnlineBinding((LinearLayout) rootView, onlineCourseBrief,
          onlineCourseEntered, onlineCourseImg, onlineCourseName, onlineCoursePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
