/*
 * Binds the item_select_search_class layout: a LinearLayout root holding three TextViews and one
 * ImageView. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * four children by ID in field order and throws naming the first one absent, so a returned binding
 * has every field set and non-null.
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

public final class ItemSelectSearchClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classCode;

  @NonNull
  public final ImageView classImg;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classStudentSum;

  /**
   * Private; bind passes the children in field order, and since three parameters are TextViews,
   * swapping any two would compile but bind the wrong views.
   */
  private ItemSelectSearchClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classCode, @NonNull ImageView classImg, @NonNull TextView className,
      @NonNull TextView classStudentSum) {
    this.rootView = rootView;
    this.classCode = classCode;
    this.classImg = classImg;
    this.className = className;
    this.classStudentSum = classStudentSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSearchClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSearchClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attaching happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_search_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSearchClassBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.class_code;
      TextView classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      // Assigning to ImageView inserts a checked cast, so a class_img view of another class throws
      // ClassCastException rather than the missing-view error.
      id = R.id.class_img;
      ImageView classImg = ViewBindings.findChildViewById(rootView, id);
      if (classImg == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_student_sum;
      TextView classStudentSum = ViewBindings.findChildViewById(rootView, id);
      if (classStudentSum == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectSearchClassBinding((LinearLayout) rootView, classCode, classImg,
          className, classStudentSum);
    }
    // If class_name and class_student_sum are both absent, the message names class_name, since
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
