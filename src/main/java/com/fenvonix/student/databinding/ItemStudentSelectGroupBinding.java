/*
 * Holds typed references to the six children of an item_student_select_group layout (four
 * TextViews, one ImageView and one nested LinearLayout) plus its LinearLayout root. Every instance
 * comes from bind, which receives either a caller's view or the fresh result of inflate. bind
 * either returns a fully populated binding or throws, naming the first child it could not find.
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

public final class ItemStudentSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectGroupCourseType;

  @NonNull
  public final ImageView selectGroupImg;

  @NonNull
  public final TextView selectGroupName;

  /**
   * A nested LinearLayout child, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout selectGroupNoBuy;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCoursesTeacher;

  private ItemStudentSelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectGroupCourseType, @NonNull ImageView selectGroupImg,
      @NonNull TextView selectGroupName, @NonNull LinearLayout selectGroupNoBuy,
      @NonNull TextView tvCourseCode, @NonNull TextView tvCoursesTeacher) {
    this.rootView = rootView;
    this.selectGroupCourseType = selectGroupCourseType;
    this.selectGroupImg = selectGroupImg;
    this.selectGroupName = selectGroupName;
    this.selectGroupNoBuy = selectGroupNoBuy;
    this.tvCourseCode = tvCourseCode;
    this.tvCoursesTeacher = tvCoursesTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the item root itself; attaching, if
    // asked for, follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentSelectGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run top to bottom and the first null breaks out with id set to that lookup; if
    // select_group_no_buy is missing, for example, the three earlier finds are dropped and the
    // message names select_group_no_buy.
    missingId: {
      id = R.id.select_group_course_type;
      TextView selectGroupCourseType = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupCourseType == null) {
        break missingId;
      }

      id = R.id.select_group_img;
      ImageView selectGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupImg == null) {
        break missingId;
      }

      id = R.id.select_group_name;
      TextView selectGroupName = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupName == null) {
        break missingId;
      }

      id = R.id.select_group_no_buy;
      LinearLayout selectGroupNoBuy = ViewBindings.findChildViewById(rootView, id);
      if (selectGroupNoBuy == null) {
        break missingId;
      }

      id = R.id.tvCourseCode;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tvCoursesTeacher;
      TextView tvCoursesTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesTeacher == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemStudentSelectGroupBinding((LinearLayout) rootView, selectGroupCourseType,
          selectGroupImg, selectGroupName, selectGroupNoBuy, tvCourseCode, tvCoursesTeacher);
    }
    // Turns the integer id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
