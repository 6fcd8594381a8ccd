/*
 * Binds the item_textbook_selection_course_details_teacher layout. It inflates or accepts a view
 * tree, resolves each id-tagged child once and holds them in final public fields next to the
 * private root. inflate always ends in bind, and bind either returns a fully populated object or
 * throws, so a partially filled instance is never returned. The lookup order in bind decides which
 * id is reported when several are absent: the first absent one wins.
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

public final class ItemTextbookSelectionCourseDetailsTeacherBinding implements ViewBinding {
  /**
   * The same object bind received, held as ConstraintLayout after the cast in bind. A layout with
   * a different root type fails that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Visibility set on this Group is applied to each view it references, so those views can be
   * toggled together.
   */
  @NonNull
  public final Group groupSelectSchoolCampus;

  @NonNull
  public final ImageView ivResCover;

  /**
   * Held as LinearLayout because bind assigns the looked-up view to that type. If the layout used
   * an unrelated class under this id, the assignment would fail with ClassCastException rather
   * than yielding null.
   */
  @NonNull
  public final LinearLayout llAiInterpretation;

  /**
   * Typed as IncreaseReduceTextView, a widget class imported from outside this package. bind
   * requires this id like any other, so the layout must declare it with a compatible class.
   */
  @NonNull
  public final IncreaseReduceTextView resNumManager;

  @NonNull
  public final TextView selectSchoolCampus;

  @NonNull
  public final TextView tvLinkDigitalRes;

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

  @NonNull
  public final View viewLine;

  /**
   * Parameter order must match the argument order in bind's return statement. Most parameters
   * share the TextView type, so a swap would compile but bind the wrong views.
   */
  private ItemTextbookSelectionCourseDetailsTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSelectSchoolCampus, @NonNull ImageView ivResCover,
      @NonNull LinearLayout llAiInterpretation, @NonNull IncreaseReduceTextView resNumManager,
      @NonNull TextView selectSchoolCampus, @NonNull TextView tvLinkDigitalRes,
      @NonNull TextView tvResAuthor, @NonNull TextView tvResDelete, @NonNull TextView tvResISBN,
      @NonNull TextView tvResManage, @NonNull TextView tvResName, @NonNull TextView tvResPress,
      @NonNull TextView tvResPressTime, @NonNull TextView tvSelectSchoolCampus,
      @NonNull TextView tvTeacherRes, @NonNull TextView tvUserType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupSelectSchoolCampus = groupSelectSchoolCampus;
    this.ivResCover = ivResCover;
    this.llAiInterpretation = llAiInterpretation;
    this.resNumManager = resNumManager;
    this.selectSchoolCampus = selectSchoolCampus;
    this.tvLinkDigitalRes = tvLinkDigitalRes;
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

  /**
   * No parent is given, so the top view gets no LayoutParams from its layout_ attributes until it
   * is added to a container.
   */
  @NonNull
  public static ItemTextbookSelectionCourseDetailsTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsTeacherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs LayoutParams, but attachment is left to the explicit addView below.
    // attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_textbook_selection_course_details_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // absent. For example, with groupSelectSchoolCampus, ivResCover and llAiInterpretation present
    // but resNumManager absent, the block exits with id equal to R.id.resNumManager and the later
    // lookups never run.
    missingId: {
      id = R.id.groupSelectSchoolCampus;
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reachable only after all lookups succeeded. The argument order here pairs with the
      // constructor's parameter list.
      return new ItemTextbookSelectionCourseDetailsTeacherBinding((ConstraintLayout) rootView,
          groupSelectSchoolCampus, ivResCover, llAiInterpretation, resNumManager,
          selectSchoolCampus, tvLinkDigitalRes, tvResAuthor, tvResDelete, tvResISBN, tvResManage,
          tvResName, tvResPress, tvResPressTime, tvSelectSchoolCampus, tvTeacherRes, tvUserType,
          viewLine);
    }
    // Converts the stored id to its resource name, in package:type/entry form, so the exception
    // states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
