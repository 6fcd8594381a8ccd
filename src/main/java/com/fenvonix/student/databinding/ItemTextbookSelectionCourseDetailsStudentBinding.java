/*
 * Gives typed access to the twenty-one child views of the
 * item_textbook_selection_course_details_student layout, including one IncreaseReduceTextView
 * widget, under a ConstraintLayout root. Both inflate methods funnel into bind, which can also be
 * called on a view inflated elsewhere. bind resolves each id in a fixed order, stops and throws at
 * the first one it cannot find, and otherwise passes all twenty-one views and the root to the
 * private constructor. Since the fields are final and set only there, a binding either has every
 * view or does not exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.IncreaseReduceTextView;

public final class ItemTextbookSelectionCourseDetailsStudentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, viewed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: its visibility setting is applied to all views the layout names as
   * its members, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group groupSelectSchoolCampus;

  @NonNull
  public final ImageView ivResCover;

  @NonNull
  public final LinearLayout llAiInterpretation;

  @NonNull
  public final TextView orderClass;

  @NonNull
  public final TextView orderPersonNum;

  /**
   * Declared with the library widget type, so the view at this id in the layout must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final IncreaseReduceTextView resNumManager;

  @NonNull
  public final TextView selectSchoolCampus;

  @NonNull
  public final TextView tvLinkDigitalRes;

  @NonNull
  public final TextView tvOrderClass;

  @NonNull
  public final TextView tvOrderPersonNum;

  @NonNull
  public final TextView tvResAuthor;

  @NonNull
  public final TextView tvResDelete;

  @NonNull
  public final TextView tvResISBN;

  @NonNull
  public final TextView tvResManage;

  @NonNull
  public final TextView tvResName;

  @NonNull
  public final TextView tvResPress;

  @NonNull
  public final TextView tvResPressTime;

  @NonNull
  public final TextView tvSelectSchoolCampus;

  @NonNull
  public final TextView tvTeacherRes;

  @NonNull
  public final TextView tvUserType;

  /**
   * Plain View, so any view class is accepted at this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: instances come only from bind, after each argument has been checked for null.
   */
  private ItemTextbookSelectionCourseDetailsStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSelectSchoolCampus, @NonNull ImageView ivResCover,
      @NonNull LinearLayout llAiInterpretation, @NonNull TextView orderClass,
      @NonNull TextView orderPersonNum, @NonNull IncreaseReduceTextView resNumManager,
      @NonNull TextView selectSchoolCampus, @NonNull TextView tvLinkDigitalRes,
      @NonNull TextView tvOrderClass, @NonNull TextView tvOrderPersonNum,
      @NonNull TextView tvResAuthor, @NonNull TextView tvResDelete, @NonNull TextView tvResISBN,
      @NonNull TextView tvResManage, @NonNull TextView tvResName, @NonNull TextView tvResPress,
      @NonNull TextView tvResPressTime, @NonNull TextView tvSelectSchoolCampus,
      @NonNull TextView tvTeacherRes, @NonNull TextView tvUserType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupSelectSchoolCampus = groupSelectSchoolCampus;
    this.ivResCover = ivResCover;
    this.llAiInterpretation = llAiInterpretation;
    this.orderClass = orderClass;
    this.orderPersonNum = orderPersonNum;
    this.resNumManager = resNumManager;
    this.selectSchoolCampus = selectSchoolCampus;
    this.tvLinkDigitalRes = tvLinkDigitalRes;
    this.tvOrderClass = tvOrderClass;
    this.tvOrderPersonNum = tvOrderPersonNum;
    this.tvResAuthor = tvResAuthor;
    this.tvResDelete = tvResDelete;
    this.tvResISBN = tvResISBN;
    this.tvResManage = tvResManage;
    this.tvResName = tvResName;
    this.tvResPress = tvResPress;
    this.tvResPressTime = tvResPressTime;
    this.tvSelectSchoolCampus = tvSelectSchoolCampus;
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
  public static ItemTextbookSelectionCourseDetailsStudentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent gives the root no parent-built layout params, and
    // attachToParent false keeps the null from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsStudentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root, not parent; with true, bind
    // would search parent's tree instead. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_textbook_selection_course_details_student, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsStudentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups go in alphabetical order of the id names; the first null result breaks to the error
    // path and skips the rest. With llAiInterpretation and tvResDelete both absent, the message
    // names llAiInterpretation, and tvResDelete would show up only after that is fixed.
    missingId: {
      // The Group is the first view looked up, so its absence is reported even if other views are
      // missing as well.
      id = R.id.groupSelectSchoolCampus;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      Group groupSelectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.ivResCover;
      ImageView ivResCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResCover == null) {
        break missingId;
      }

      id = R.id.llAiInterpretation;
      LinearLayout llAiInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (llAiInterpretation == null) {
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

      id = R.id.resNumManager;
      IncreaseReduceTextView resNumManager = ViewBindings.findChildViewById(rootView, id);
      if (resNumManager == null) {
        break missingId;
      }

      id = R.id.selectSchoolCampus;
      TextView selectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (selectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.tvLinkDigitalRes;
      TextView tvLinkDigitalRes = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDigitalRes == null) {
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

      id = R.id.tvResDelete;
      TextView tvResDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvResDelete == null) {
        break missingId;
      }

      id = R.id.tvResISBN;
      TextView tvResISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvResISBN == null) {
        break missingId;
      }

      id = R.id.tvResManage;
      TextView tvResManage = ViewBindings.findChildViewById(rootView, id);
      if (tvResManage == null) {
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

      // viewLine is the last lookup, so reaching the return means all twenty-one views were found.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      // Argument order must match the constructor's parameter order, since many arguments share
      // the TextView type and a swap would still compile.
      return new ItemTextbookSelectionCourseDetailsStudentBinding((ConstraintLayout) rootView,
          groupSelectSchoolCampus, ivResCover, llAiInterpretation, orderClass, orderPersonNum,
          resNumManager, selectSchoolCampus, tvLinkDigitalRes, tvOrderClass, tvOrderPersonNum,
          tvResAuthor, tvResDelete, tvResISBN, tvResManage, tvResName, tvResPress, tvResPressTime,
          tvSelectSchoolCampus, tvTeacherRes, tvUserType, viewLine);
    }
    // Resolves the stored id to its full package:type/entry name so the message names the missing
    // view, for example one ending in id/tvResDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps any caller from getting a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
