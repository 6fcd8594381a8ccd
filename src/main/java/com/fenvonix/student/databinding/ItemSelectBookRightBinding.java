/*
 * Binds the item_select_book_right layout: a LinearLayout root with a nested LinearLayout and ten
 * TextViews. The inflate overloads inflate the layout and delegate to bind. bind looks up the
 * eleven children by their snake_case IDs, which map onto the camelCase fields (apply_select_btn
 * to applySelectBtn), and throws on the first that is absent. Only a complete set reaches the
 * private constructor, so every public field is non-null.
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

public final class ItemSelectBookRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySelectBtn;

  /**
   * Declared as LinearLayout, so the view with ID btn_layout has to be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView courseBookSum;

  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseFaculty;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseStatusName;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView noBuyBtn;

  @NonNull
  public final TextView reSelectBtn;

  /**
   * Private and called only by bind; ten of the parameters are TextViews, so their order must
   * match the field order or views end up swapped without a compile error.
   */
  private ItemSelectBookRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySelectBtn, @NonNull LinearLayout btnLayout,
      @NonNull TextView courseBookSum, @NonNull TextView courseCode,
      @NonNull TextView courseFaculty, @NonNull TextView courseName,
      @NonNull TextView courseStatusName, @NonNull TextView courseTeacher,
      @NonNull TextView delBtn, @NonNull TextView noBuyBtn, @NonNull TextView reSelectBtn) {
    this.rootView = rootView;
    this.applySelectBtn = applySelectBtn;
    this.btnLayout = btnLayout;
    this.courseBookSum = courseBookSum;
    this.courseCode = courseCode;
    this.courseFaculty = courseFaculty;
    this.courseName = courseName;
    this.courseStatusName = courseStatusName;
    this.courseTeacher = courseTeacher;
    this.delBtn = delBtn;
    this.noBuyBtn = noBuyBtn;
    this.reSelectBtn = reSelectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemSelectBookRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBookRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_book_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBookRightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and each assigns id first, so a break leaves the failing ID in
    // id.
    missingId: {
      id = R.id.apply_select_btn;
      TextView applySelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (applySelectBtn == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      // Assigning the generic result to LinearLayout inserts a checked cast, so a btn_layout view
      // of another class throws ClassCastException here instead of taking the missing-ID path.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.course_book_sum;
      TextView courseBookSum = ViewBindings.findChildViewById(rootView, id);
      if (courseBookSum == null) {
        break missingId;
      }

      id = R.id.course_code;
      TextView courseCode = ViewBindings.findChildViewById(rootView, id);
      if (courseCode == null) {
        break missingId;
      }

      id = R.id.course_faculty;
      TextView courseFaculty = ViewBindings.findChildViewById(rootView, id);
      if (courseFaculty == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status_name;
      TextView courseStatusName = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusName == null) {
        break missingId;
      }

      id = R.id.course_teacher;
      TextView courseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacher == null) {
        break missingId;
      }

      id = R.id.del_btn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.no_buy_btn;
      TextView noBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBuyBtn == null) {
        break missingId;
      }

      id = R.id.re_select_btn;
      TextView reSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSelectBtn == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectBookRightBinding((LinearLayout) rootView, applySelectBtn, btnLayout,
          courseBookSum, courseCode, courseFaculty, courseName, courseStatusName, courseTeacher,
          delBtn, noBuyBtn, reSelectBtn);
    }
    // With del_btn and re_select_btn both absent, the message names del_btn, the earlier of the
    // two, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
