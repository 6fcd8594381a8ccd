/*
 * Holds typed references to the views of the activity_course_create_exam layout, whose root is a
 * LinearLayout, so callers reach each widget without their own findViewById calls. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both inflate paths end in bind. bind looks up all 26 child views by ID in a fixed order
 * and hands them with the root to the private constructor, so an instance exists only when every
 * lookup succeeded. Each field is final and set once, and the root is reached only through
 * getRoot.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so instances come only from bind.
 */
public final class ActivityCourseCreateExamBinding implements ViewBinding {
  /**
   * The layout's root, kept private and typed as LinearLayout because bind casts the inflated root
   * to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set once in the constructor and is never null, since bind throws
   * rather than build an instance when any lookup fails; callers can use these fields without null
   * checks.
   */
  @NonNull
  public final CxInfoInputLayout clCourseName;

  @NonNull
  public final CxInfoInputLayout clExamAllTime;

  @NonNull
  public final CxInfoInputLayout clSelectClassInfo;

  @NonNull
  public final CxInfoInputLayout clSelectEndTime;

  @NonNull
  public final CxInfoInputLayout clSelectStartTime;

  @NonNull
  public final ConstraintLayout clStudentExamSetting1;

  @NonNull
  public final CxInfoInputLayout clTitle;

  @NonNull
  public final EditText edInputLimited;

  @NonNull
  public final EditText edInputRestrictTime;

  @NonNull
  public final Group groupCanOpt;

  @NonNull
  public final ImageView ivStudentLookAnswerStatus;

  @NonNull
  public final ImageView ivStudentLookExamStatus;

  @NonNull
  public final ImageView ivStudentLookResultStatus;

  @NonNull
  public final LinearLayout llExamBottomMenu;

  @NonNull
  public final LinearLayout llHomeworkBottomMenu;

  @NonNull
  public final SwitchCompat switchCanReSubmit;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChooseExam;

  @NonNull
  public final TextView tvChooseRestrictType;

  @NonNull
  public final TextView tvLinkExamName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSelectStudentLookType;

  @NonNull
  public final TextView tvTipStudentLookAnswer;

  @NonNull
  public final TextView tvTipStudentLookExam;

  @NonNull
  public final TextView tvTipStudentLookResult;

  /**
   * Only stores references; all lookups and null checks happen in bind, which passes the arguments
   * in the same order as the field declarations.
   */
  private ActivityCourseCreateExamBinding(@NonNull LinearLayout rootView,
      @NonNull CxInfoInputLayout clCourseName, @NonNull CxInfoInputLayout clExamAllTime,
      @NonNull CxInfoInputLayout clSelectClassInfo, @NonNull CxInfoInputLayout clSelectEndTime,
      @NonNull CxInfoInputLayout clSelectStartTime,
      @NonNull ConstraintLayout clStudentExamSetting1, @NonNull CxInfoInputLayout clTitle,
      @NonNull EditText edInputLimited, @NonNull EditText edInputRestrictTime,
      @NonNull Group groupCanOpt, @NonNull ImageView ivStudentLookAnswerStatus,
      @NonNull ImageView ivStudentLookExamStatus, @NonNull ImageView ivStudentLookResultStatus,
      @NonNull LinearLayout llExamBottomMenu, @NonNull LinearLayout llHomeworkBottomMenu,
      @NonNull SwitchCompat switchCanReSubmit, @NonNull TopBar topBar,
      @NonNull TextView tvChooseExam, @NonNull TextView tvChooseRestrictType,
      @NonNull TextView tvLinkExamName, @NonNull TextView tvSave, @NonNull TextView tvSaveDraft,
      @NonNull TextView tvSelectStudentLookType, @NonNull TextView tvTipStudentLookAnswer,
      @NonNull TextView tvTipStudentLookExam, @NonNull TextView tvTipStudentLookResult) {
    this.rootView = rootView;
    this.clCourseName = clCourseName;
    this.clExamAllTime = clExamAllTime;
    this.clSelectClassInfo = clSelectClassInfo;
    this.clSelectEndTime = clSelectEndTime;
    this.clSelectStartTime = clSelectStartTime;
    this.clStudentExamSetting1 = clStudentExamSetting1;
    this.clTitle = clTitle;
    this.edInputLimited = edInputLimited;
    this.edInputRestrictTime = edInputRestrictTime;
    this.groupCanOpt = groupCanOpt;
    this.ivStudentLookAnswerStatus = ivStudentLookAnswerStatus;
    this.ivStudentLookExamStatus = ivStudentLookExamStatus;
    this.ivStudentLookResultStatus = ivStudentLookResultStatus;
    this.llExamBottomMenu = llExamBottomMenu;
    this.llHomeworkBottomMenu = llHomeworkBottomMenu;
    this.switchCanReSubmit = switchCanReSubmit;
    this.topBar = topBar;
    this.tvChooseExam = tvChooseExam;
    this.tvChooseRestrictType = tvChooseRestrictType;
    this.tvLinkExamName = tvLinkExamName;
    this.tvSave = tvSave;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSelectStudentLookType = tvSelectStudentLookType;
    this.tvTipStudentLookAnswer = tvTipStudentLookAnswer;
    this.tvTipStudentLookExam = tvTipStudentLookExam;
    this.tvTipStudentLookResult = tvTipStudentLookResult;
  }

  /**
   * Returns the same view that was passed to bind, narrowed from View to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params for the root and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCourseCreateExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCreateExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params for that root, and any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_course_create_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks any bound ID fails at inflation time
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. Each lookup uses ViewBindings.findChildViewById,
   * which searches the root's descendants but not the root itself. The result is assigned to the
   * expected widget type, so a view of another class under the same ID throws ClassCastException.
   */
  @NonNull
  public static ActivityCourseCreateExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it with id
    // still holding the ID that was not found; a successful run never leaves the block normally
    // because it ends in a return.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one absent ID is reported.
      // For example, if clCourseName is found but clExamAllTime is not, the block breaks on the
      // second check and no later view is searched.
      id = R.id.clCourseName;
      CxInfoInputLayout clCourseName = ViewBindings.findChildViewById(rootView, id);
      if (clCourseName == null) {
        break missingId;
      }

      id = R.id.clExamAllTime;
      CxInfoInputLayout clExamAllTime = ViewBindings.findChildViewById(rootView, id);
      if (clExamAllTime == null) {
        break missingId;
      }

      id = R.id.clSelectClassInfo;
      CxInfoInputLayout clSelectClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSelectClassInfo == null) {
        break missingId;
      }

      id = R.id.clSelectEndTime;
      CxInfoInputLayout clSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clSelectEndTime == null) {
        break missingId;
      }

      id = R.id.clSelectStartTime;
      CxInfoInputLayout clSelectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clSelectStartTime == null) {
        break missingId;
      }

      // Unlike the other cl-prefixed fields, this one is looked up as a plain ConstraintLayout, so
      // the view under this ID must be that class or a subclass.
      id = R.id.clStudentExamSetting1;
      ConstraintLayout clStudentExamSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (clStudentExamSetting1 == null) {
        break missingId;
      }

      id = R.id.clTitle;
      CxInfoInputLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.edInputLimited;
      EditText edInputLimited = ViewBindings.findChildViewById(rootView, id);
      if (edInputLimited == null) {
        break missingId;
      }

      id = R.id.edInputRestrictTime;
      EditText edInputRestrictTime = ViewBindings.findChildViewById(rootView, id);
      if (edInputRestrictTime == null) {
        break missingId;
      }

      id = R.id.groupCanOpt;
      Group groupCanOpt = ViewBindings.findChildViewById(rootView, id);
      if (groupCanOpt == null) {
        break missingId;
      }

      id = R.id.ivStudentLookAnswerStatus;
      ImageView ivStudentLookAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentLookAnswerStatus == null) {
        break missingId;
      }

      id = R.id.ivStudentLookExamStatus;
      ImageView ivStudentLookExamStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentLookExamStatus == null) {
        break missingId;
      }

      id = R.id.ivStudentLookResultStatus;
      ImageView ivStudentLookResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentLookResultStatus == null) {
        break missingId;
      }

      id = R.id.llExamBottomMenu;
      LinearLayout llExamBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llExamBottomMenu == null) {
        break missingId;
      }

      id = R.id.llHomeworkBottomMenu;
      LinearLayout llHomeworkBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkBottomMenu == null) {
        break missingId;
      }

      id = R.id.switchCanReSubmit;
      SwitchCompat switchCanReSubmit = ViewBindings.findChildViewById(rootView, id);
      if (switchCanReSubmit == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvChooseExam;
      TextView tvChooseExam = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseExam == null) {
        break missingId;
      }

      id = R.id.tvChooseRestrictType;
      TextView tvChooseRestrictType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRestrictType == null) {
        break missingId;
      }

      id = R.id.tvLinkExamName;
      TextView tvLinkExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkExamName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveDraft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tvSelectStudentLookType;
      TextView tvSelectStudentLookType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentLookType == null) {
        break missingId;
      }

      id = R.id.tvTipStudentLookAnswer;
      TextView tvTipStudentLookAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStudentLookAnswer == null) {
        break missingId;
      }

      id = R.id.tvTipStudentLookExam;
      TextView tvTipStudentLookExam = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStudentLookExam == null) {
        break missingId;
      }

      id = R.id.tvTipStudentLookResult;
      TextView tvTipStudentLookResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStudentLookResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityCourseCreateExamBinding((LinearLayout) rootView, clCourseName,
          clExamAllTime, clSelectClassInfo, clSelectEndTime, clSelectStartTime,
          clStudentExamSetting1, clTitle, edInputLimited, edInputRestrictTime, groupCanOpt,
          ivStudentLookAnswerStatus, ivStudentLookExamStatus, ivStudentLookResultStatus,
          llExamBottomMenu, llHomeworkBottomMenu, switchCanReSubmit, topBar, tvChooseExam,
          tvChooseRestrictType, tvLinkExamName, tvSave, tvSaveDraft, tvSelectStudentLookType,
          tvTipStudentLookAnswer, tvTipStudentLookExam, tvTipStudentLookResult);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, giving a message that ends in
    // id/clTitle when that view is absent. If the ID is unknown to the resources, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; the caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
