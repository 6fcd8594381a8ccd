/*
 * Gives typed access to the seventeen child views of the
 * item_textbook_selection_course_details_student_1 layout, whose root is a ConstraintLayout.
 * inflate creates the view tree and hands the root to bind; bind can also be called directly on a
 * view inflated elsewhere. bind looks up each child by id in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws and no instance is produced. The fields are
 * final and set once by the private constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemTextbookSelectionCourseDetailsStudent1Binding implements ViewBinding {
  /**
   * The binding's root; bind receives it as a plain View and casts it, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view the
   * layout lists as its members.
   */
  @NonNull
  public final Group groupSelectSchoolCampus;

  @NonNull
  public final ImageView ivResCover;

  @NonNull
  public final TextView orderClass;

  @NonNull
  public final TextView orderPersonNum;

  @NonNull
  public final TextView selectSchoolCampus;

  @NonNull
  public final TextView tvOrderClass;

  @NonNull
  public final TextView tvOrderPersonNum;

  @NonNull
  public final TextView tvResAuthor;

  @NonNull
  public final TextView tvResISBN;

  @NonNull
  public final TextView tvResName;

  @NonNull
  public final TextView tvResPress;

  @NonNull
  public final TextView tvResPressTime;

  @NonNull
  public final TextView tvSelectSchoolCampus;

  @NonNull
  public final TextView tvTeacherBookCount;

  @NonNull
  public final TextView tvTeacherRes;

  @NonNull
  public final TextView tvUserType;

  /**
   * Typed as plain View, so the lookup accepts any view class at this id; the other fields need
   * their exact declared type or a subclass of it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private ItemTextbookSelectionCourseDetailsStudent1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSelectSchoolCampus, @NonNull ImageView ivResCover,
      @NonNull TextView orderClass, @NonNull TextView orderPersonNum,
      @NonNull TextView selectSchoolCampus, @NonNull TextView tvOrderClass,
      @NonNull TextView tvOrderPersonNum, @NonNull TextView tvResAuthor,
      @NonNull TextView tvResISBN, @NonNull TextView tvResName, @NonNull TextView tvResPress,
      @NonNull TextView tvResPressTime, @NonNull TextView tvSelectSchoolCampus,
      @NonNull TextView tvTeacherBookCount, @NonNull TextView tvTeacherRes,
      @NonNull TextView tvUserType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupSelectSchoolCampus = groupSelectSchoolCampus;
    this.ivResCover = ivResCover;
    this.orderClass = orderClass;
    this.orderPersonNum = orderPersonNum;
    this.selectSchoolCampus = selectSchoolCampus;
    this.tvOrderClass = tvOrderClass;
    this.tvOrderPersonNum = tvOrderPersonNum;
    this.tvResAuthor = tvResAuthor;
    this.tvResISBN = tvResISBN;
    this.tvResName = tvResName;
    this.tvResPress = tvResPress;
    this.tvResPressTime = tvResPressTime;
    this.tvSelectSchoolCampus = tvSelectSchoolCampus;
    this.tvTeacherBookCount = tvTeacherBookCount;
    this.tvTeacherRes = tvTeacherRes;
    this.tvUserType = tvUserType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsStudent1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; attachToParent false means the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsStudent1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; parent is
    // still used to build layout params for the root.
    View root = inflater.inflate(R.layout.item_textbook_selection_course_details_student_1, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsStudent1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in alphabetical order of the id names, and the first one that returns null
    // breaks out to the error path. If both orderClass and tvUserType were missing, only
    // orderClass would be reported, because the later lookups never run.
    missingId: {
      id = R.id.groupSelectSchoolCampus;
      // findChildViewById searches the root's descendants; assigning its result to Group throws
      // ClassCastException if a view of another type carries this id.
      Group groupSelectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.ivResCover;
      ImageView ivResCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResCover == null) {
        break missingId;
      }

      id = R.id.orderClass;
      TextView orderClass = ViewBindings.findChildViewById(rootView, id);
      if (orderClass == null) {
        break missingId;
      }

      id = R.id.orderPersonNum;
      TextView orderPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonNum == null) {
        break missingId;
      }

      id = R.id.selectSchoolCampus;
      TextView selectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (selectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.tvOrderClass;
      TextView tvOrderClass = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClass == null) {
        break missingId;
      }

      id = R.id.tvOrderPersonNum;
      TextView tvOrderPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPersonNum == null) {
        break missingId;
      }

      id = R.id.tvResAuthor;
      TextView tvResAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvResAuthor == null) {
        break missingId;
      }

      id = R.id.tvResISBN;
      TextView tvResISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvResISBN == null) {
        break missingId;
      }

      id = R.id.tvResName;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      id = R.id.tvResPress;
      TextView tvResPress = ViewBindings.findChildViewById(rootView, id);
      if (tvResPress == null) {
        break missingId;
      }

      id = R.id.tvResPressTime;
      TextView tvResPressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResPressTime == null) {
        break missingId;
      }

      id = R.id.tvSelectSchoolCampus;
      TextView tvSelectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.tvTeacherBookCount;
      TextView tvTeacherBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherBookCount == null) {
        break missingId;
      }

      id = R.id.tvTeacherRes;
      TextView tvTeacherRes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRes == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // viewLine is looked up last, so it is reported only when the sixteen views before it were
      // all found.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root view is a
      // ConstraintLayout.
      return new ItemTextbookSelectionCourseDetailsStudent1Binding((ConstraintLayout) rootView,
          groupSelectSchoolCampus, ivResCover, orderClass, orderPersonNum, selectSchoolCampus,
          tvOrderClass, tvOrderPersonNum, tvResAuthor, tvResISBN, tvResName, tvResPress,
          tvResPressTime, tvSelectSchoolCampus, tvTeacherBookCount, tvTeacherRes, tvUserType,
          viewLine);
    }
    // getResourceName gives the full package:type/entry name for id, which is the id of the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
