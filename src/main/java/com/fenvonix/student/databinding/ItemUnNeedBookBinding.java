/*
 * Binds an item_un_need_book layout, a LinearLayout root holding two TextViews, to final fields so
 * callers can read them without repeated lookups. Both inflate overloads end in bind, which checks
 * both children before constructing anything.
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

public final class ItemUnNeedBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseRemark;

  private ItemUnNeedBookBinding(@NonNull LinearLayout rootView, @NonNull TextView courseName,
      @NonNull TextView courseRemark) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.courseRemark = courseRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnNeedBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnNeedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_un_need_book, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnNeedBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // course_name is checked first, then course_remark; if course_name is missing, id keeps its
    // value and course_remark is never searched.
    missingId: {
      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_remark;
      TextView courseRemark = ViewBindings.findChildViewById(rootView, id);
      if (courseRemark == null) {
        break missingId;
      }

      return new ItemUnNeedBookBinding((LinearLayout) rootView, courseName, courseRemark);
    }
    // Reached only through a break, so id holds the single child ID that was not found, converted
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
