/*
 * Holds typed references to the 17 child views of the activity_course_create_homework layout,
 * whose root is a LinearLayout. The two inflate methods inflate that layout and then call bind,
 * and bind may also be called directly on an already inflated root. bind finds each child by ID,
 * stops at the first one that is absent, and builds the binding through the private constructor
 * only when all are present.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance.
 */
public final class ActivityCourseCreateHomeworkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; stored as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public view fields is ever null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final CxInfoInputLayout clCourseName;

  @NonNull
  public final CxInfoInputLayout clSelectClassInfo;

  @NonNull
  public final CxInfoInputLayout clSelectEndTime;

  @NonNull
  public final CxInfoInputLayout clSelectStartTime;

  @NonNull
  public final CxInfoInputLayout clTitle;

  @NonNull
  public final LinearLayout llExamBottomMenu;

  @NonNull
  public final LinearLayout llHomeworkBottomMenu;

  @NonNull
  public final LinearLayout llQuestions;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set here, so one must
   * be attached before the list can show items.
   */
  @NonNull
  public final RecyclerView rvQuestionsList;

  @NonNull
  public final SwitchCompat switchCanReSubmit;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvLinkExamName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSelectExam;

  @NonNull
  public final TextView tvSelectQuestion;

  @NonNull
  public final TextView tvUpLoadWork;

  /**
   * Plain assignment of every reference; validation has already happened in bind.
   */
  private ActivityCourseCreateHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull CxInfoInputLayout clCourseName, @NonNull CxInfoInputLayout clSelectClassInfo,
      @NonNull CxInfoInputLayout clSelectEndTime, @NonNull CxInfoInputLayout clSelectStartTime,
      @NonNull CxInfoInputLayout clTitle, @NonNull LinearLayout llExamBottomMenu,
      @NonNull LinearLayout llHomeworkBottomMenu, @NonNull LinearLayout llQuestions,
      @NonNull RecyclerView rvQuestionsList, @NonNull SwitchCompat switchCanReSubmit,
      @NonNull TopBar topBar, @NonNull TextView tvLinkExamName, @NonNull TextView tvSave,
      @NonNull TextView tvSaveDraft, @NonNull TextView tvSelectExam,
      @NonNull TextView tvSelectQuestion, @NonNull TextView tvUpLoadWork) {
    this.rootView = rootView;
    this.clCourseName = clCourseName;
    this.clSelectClassInfo = clSelectClassInfo;
    this.clSelectEndTime = clSelectEndTime;
    this.clSelectStartTime = clSelectStartTime;
    this.clTitle = clTitle;
    this.llExamBottomMenu = llExamBottomMenu;
    this.llHomeworkBottomMenu = llHomeworkBottomMenu;
    this.llQuestions = llQuestions;
    this.rvQuestionsList = rvQuestionsList;
    this.switchCanReSubmit = switchCanReSubmit;
    this.topBar = topBar;
    this.tvLinkExamName = tvLinkExamName;
    this.tvSave = tvSave;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSelectExam = tvSelectExam;
    this.tvSelectQuestion = tvSelectQuestion;
    this.tvUpLoadWork = tvUpLoadWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCreateHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of the parent, which bind
    // needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_course_create_homework, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any bound ID makes inflation fail here through the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Looks only among the root's descendants. Each result is assigned to its expected type, so a
   * view of another class under a bound ID throws ClassCastException.
   */
  @NonNull
  public static ActivityCourseCreateHomeworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and leaves id set to the absent ID, which the code
    // after the block reports.
    missingId: {
      // Checks follow field order, and only the first absent ID is reported even if several are
      // missing.
      id = R.id.clCourseName;
      CxInfoInputLayout clCourseName = ViewBindings.findChildViewById(rootView, id);
      if (clCourseName == null) {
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

      id = R.id.clTitle;
      CxInfoInputLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.rvQuestionsList;
      RecyclerView rvQuestionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionsList == null) {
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

      id = R.id.tvSelectExam;
      TextView tvSelectExam = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectExam == null) {
        break missingId;
      }

      id = R.id.tvSelectQuestion;
      TextView tvSelectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuestion == null) {
        break missingId;
      }

      id = R.id.tvUpLoadWork;
      TextView tvUpLoadWork = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLoadWork == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCourseCreateHomeworkBinding((LinearLayout) rootView, clCourseName,
          clSelectClassInfo, clSelectEndTime, clSelectStartTime, clTitle, llExamBottomMenu,
          llHomeworkBottomMenu, llQuestions, rvQuestionsList, switchCanReSubmit, topBar,
          tvLinkExamName, tvSave, tvSaveDraft, tvSelectExam, tvSelectQuestion, tvUpLoadWork);
    }
    // id holds the first ID whose lookup returned null. Its resource name, in package:type/entry
    // form such as one ending in id/rvQuestionsList, goes into the message, or
    // Resources.NotFoundException is thrown if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
