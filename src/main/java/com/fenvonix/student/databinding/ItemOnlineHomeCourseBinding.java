/*
 * Wraps the item_online_home_course layout, a LinearLayout root, in a typed holder with six
 * children. These are a plain View lineView, the onlineCourseImg image and four TextViews for
 * brief, entered, name and price. Both inflate overloads end in bind, which resolves each id in
 * field order. It throws a NullPointerException naming the first id it cannot find; otherwise it
 * passes all six views to the private constructor.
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

public final class ItemOnlineHomeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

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

  private ItemOnlineHomeCourseBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView onlineCourseBrief, @NonNull TextView onlineCourseEntered,
      @NonNull ImageView onlineCourseImg, @NonNull TextView onlineCourseName,
      @NonNull TextView onlineCoursePrice) {
    this.rootView = rootView;
    this.lineView = lineView;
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
  public static ItemOnlineHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root and not the parent, which still provides
    // layout params. The manual attach below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_online_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineHomeCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The line_view id is also looked up by ItemLiveMoreBinding; the search here runs only under
      // this rootView.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
      if (lineView == null) {
        id = R.id.line_view;
        break missingId;
      }

      // Each failing check sets id just before the break, so the exception names exactly the
      // missing view. For example, if only that view is absent, it names online_course_entered.
      TextView onlineCourseBrief = ViewBindings.findChildViewById(rootView, R.id.online_course_brief);
      if (onlineCourseBrief == null) {
        id = R.id.online_course_brief;
        break missingId;
      }

      TextView onlineCourseEntered = ViewBindings.findChildViewById(rootView, R.id.online_course_entered);
      if (onlineCourseEntered == null) {
        id = R.id.online_course_entered;
        break missingId;
      }

      ImageView onlineCourseImg = ViewBindings.findChildViewById(rootView, R.id.online_course_img);
      if (onlineCourseImg == null) {
        id = R.id.online_course_img;
        break missingId;
      }

      TextView onlineCourseName = ViewBindings.findChildViewById(rootView, R.id.online_course_name);
      if (onlineCourseName == null) {
        id = R.id.online_course_name;
        break missingId;
      }

      TextView onlineCoursePrice = ViewBindings.findChildViewById(rootView, R.id.online_course_price);
      if (onlineCoursePrice == null) {
        id = R.id.online_course_price;
        break missingId;
      }

      // Reaching this point means all six lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ItemOnlineHomeCourseBinding((LinearLayout) rootView, lineView, onlineCourseBrief,
          onlineCourseEntered, onlineCourseImg, onlineCourseName, onlineCoursePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
