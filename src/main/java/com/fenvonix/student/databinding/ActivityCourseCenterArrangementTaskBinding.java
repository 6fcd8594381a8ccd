/*
 * Gives typed access to the views of the activity_course_center_arrangement_task layout, whose
 * root is a LinearLayout. Either inflate overload ends in bind, which resolves twenty-three child
 * views by id in the order the fields are declared. It passes them, with the cast root, to the
 * private constructor. A missing id stops the walk at once and becomes a NullPointerException
 * naming that id, so a returned binding never holds a null field. The views include editors,
 * labels, an ImageView, a TopBar and a ConstraintLayout Group, all found through the same lookup.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Each public field is final and filled once, so a caller may keep any of them as long as it keeps
 * the binding. The fields keep pointing at the same view objects whatever later happens to the
 * tree.
 */
public final class ActivityCourseCenterArrangementTaskBinding implements ViewBinding {
  /**
   * This field is stored as a LinearLayout to match the cast done in bind, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ConstraintLayout clCourseName;

  @NonNull
  public final ConstraintLayout clTaskName;

  @NonNull
  public final ConstraintLayout clTaskSynopsis;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final EditText edInputExamTime;

  @NonNull
  public final EditText edInputTaskName;

  @NonNull
  public final EditText edInputTaskSynopsis;

  @NonNull
  public final TextView examTime;

  /**
   * A ConstraintLayout Group applies its visibility setting to the views it references, so
   * changing this one field can show or hide several views together. It is still found by id like
   * the others.
   */
  @NonNull
  public final Group groupExamTime;

  @NonNull
  public final ImageView ivChooseCourse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChooseEndTime;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvTaskNameSize;

  @NonNull
  public final TextView tvTaskSynopsis;

  @NonNull
  public final TextView tvTaskSynopsisSize;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTaskTypeExam;

  @NonNull
  public final TextView tvTaskTypeHomework;

  @NonNull
  public final TextView tvTaskTypeName;

  /**
   * The constructor is private and reached only from bind, after each of the twenty-three lookups
   * returned a view, which keeps all fields non-null.
   */
  private ActivityCourseCenterArrangementTaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull ConstraintLayout clCourseName,
      @NonNull ConstraintLayout clTaskName, @NonNull ConstraintLayout clTaskSynopsis,
      @NonNull TextView courseName, @NonNull EditText edInputExamTime,
      @NonNull EditText edInputTaskName, @NonNull EditText edInputTaskSynopsis,
      @NonNull TextView examTime, @NonNull Group groupExamTime, @NonNull ImageView ivChooseCourse,
      @NonNull TopBar topBar, @NonNull TextView tvChooseEndTime, @NonNull TextView tvCourseName,
      @NonNull TextView tvMinutes, @NonNull TextView tvTaskNameSize,
      @NonNull TextView tvTaskSynopsis, @NonNull TextView tvTaskSynopsisSize,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTaskType,
      @NonNull TextView tvTaskTypeExam, @NonNull TextView tvTaskTypeHomework,
      @NonNull TextView tvTaskTypeName) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.clCourseName = clCourseName;
    this.clTaskName = clTaskName;
    this.clTaskSynopsis = clTaskSynopsis;
    this.courseName = courseName;
    this.edInputExamTime = edInputExamTime;
    this.edInputTaskName = edInputTaskName;
    this.edInputTaskSynopsis = edInputTaskSynopsis;
    this.examTime = examTime;
    this.groupExamTime = groupExamTime;
    this.ivChooseCourse = ivChooseCourse;
    this.topBar = topBar;
    this.tvChooseEndTime = tvChooseEndTime;
    this.tvCourseName = tvCourseName;
    this.tvMinutes = tvMinutes;
    this.tvTaskNameSize = tvTaskNameSize;
    this.tvTaskSynopsis = tvTaskSynopsis;
    this.tvTaskSynopsisSize = tvTaskSynopsisSize;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskType = tvTaskType;
    this.tvTaskTypeExam = tvTaskTypeExam;
    this.tvTaskTypeHomework = tvTaskTypeHomework;
    this.tvTaskTypeName = tvTaskTypeName;
  }

  /**
   * Returns the LinearLayout root rather than plain View, narrowing the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterArrangementTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned tree is free-standing and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterArrangementTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own LinearLayout, not parent.
    // Parent is still passed so inflate can create LayoutParams suited to it from the root
    // element's layout attributes.
    View root = inflater.inflate(R.layout.activity_course_center_arrangement_task, parent, false);
    // Attaching needs a non-null parent, since addView is invoked on it directly. The view is
    // added before bind runs, so if a lookup then fails it stays added to parent while the
    // exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully filled binding or throws; it never returns null.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterArrangementTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup writes its id into id before testing the result, so at the break, id always
    // names the view that was not found.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.clCourseName;
      ConstraintLayout clCourseName = ViewBindings.findChildViewById(rootView, id);
      if (clCourseName == null) {
        break missingId;
      }

      id = R.id.clTaskName;
      ConstraintLayout clTaskName = ViewBindings.findChildViewById(rootView, id);
      if (clTaskName == null) {
        break missingId;
      }

      id = R.id.clTaskSynopsis;
      ConstraintLayout clTaskSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (clTaskSynopsis == null) {
        break missingId;
      }

      // courseName and tvCourseName are separate ids with separate lookups, so the layout must
      // provide both.
      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.edInputExamTime;
      EditText edInputExamTime = ViewBindings.findChildViewById(rootView, id);
      if (edInputExamTime == null) {
        break missingId;
      }

      id = R.id.edInputTaskName;
      EditText edInputTaskName = ViewBindings.findChildViewById(rootView, id);
      if (edInputTaskName == null) {
        break missingId;
      }

      id = R.id.edInputTaskSynopsis;
      EditText edInputTaskSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (edInputTaskSynopsis == null) {
        break missingId;
      }

      id = R.id.examTime;
      TextView examTime = ViewBindings.findChildViewById(rootView, id);
      if (examTime == null) {
        break missingId;
      }

      id = R.id.groupExamTime;
      Group groupExamTime = ViewBindings.findChildViewById(rootView, id);
      if (groupExamTime == null) {
        break missingId;
      }

      id = R.id.ivChooseCourse;
      ImageView ivChooseCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCourse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvChooseEndTime;
      TextView tvChooseEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseEndTime == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvTaskNameSize;
      TextView tvTaskNameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameSize == null) {
        break missingId;
      }

      id = R.id.tvTaskSynopsis;
      TextView tvTaskSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSynopsis == null) {
        break missingId;
      }

      id = R.id.tvTaskSynopsisSize;
      TextView tvTaskSynopsisSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSynopsisSize == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeExam;
      TextView tvTaskTypeExam = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeExam == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeHomework;
      TextView tvTaskTypeHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeHomework == null) {
        break missingId;
      }

      id = R.id.tvTaskTypeName;
      TextView tvTaskTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all lookups pass, so a root of another type that
      // carries every id ends in ClassCastException here.
      return new ActivityCourseCenterArrangementTaskBinding((LinearLayout) rootView, btnNextStep,
          clCourseName, clTaskName, clTaskSynopsis, courseName, edInputExamTime, edInputTaskName,
          edInputTaskSynopsis, examTime, groupExamTime, ivChooseCourse, topBar, tvChooseEndTime,
          tvCourseName, tvMinutes, tvTaskNameSize, tvTaskSynopsis, tvTaskSynopsisSize, tvTaskTitle,
          tvTaskType, tvTaskTypeExam, tvTaskTypeHomework, tvTaskTypeName);
    }
    // This line runs only after a break. getResourceName turns the integer id into a
    // package:id/name string for the message, one ending in id/tvMinutes when that view was the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing view, so callers that want to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
