/*
 * Holds typed references to the views of the activity_course_center_add_course layout, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which looks up seventeen child views by id in a fixed order. It then hands them, with the root
 * cast to ConstraintLayout, to the private constructor. Because bind is the only caller of that
 * constructor and stops at the first id that yields null, every instance it returns has all fields
 * filled, and a layout lacking any of these ids makes bind throw instead.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class ActivityCourseCenterAddCourseBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to ConstraintLayout; getRoot hands it back so
   * the caller can attach or show the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clClassInfo;

  @NonNull
  public final ConstraintLayout clTeacherTeam;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText edInputCourseCode;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final TextView semesterHeader;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddClass;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvChooseSystemCourse;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSemester;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it runs only
   * after all seventeen lookups came back non-null.
   */
  private ActivityCourseCenterAddCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clBaseInfo,
      @NonNull ConstraintLayout clClassInfo, @NonNull ConstraintLayout clTeacherTeam,
      @NonNull EditText edInput, @NonNull EditText edInputCourseCode,
      @NonNull RecyclerView rvClassList, @NonNull RecyclerView rvTeacherList,
      @NonNull TextView semesterHeader, @NonNull TopBar topBar, @NonNull TextView tvAddClass,
      @NonNull TextView tvAddTeacher, @NonNull TextView tvChooseSystemCourse,
      @NonNull TextView tvCourseCode, @NonNull TextView tvCourseName, @NonNull TextView tvSemester,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBaseInfo = clBaseInfo;
    this.clClassInfo = clClassInfo;
    this.clTeacherTeam = clTeacherTeam;
    this.edInput = edInput;
    this.edInputCourseCode = edInputCourseCode;
    this.rvClassList = rvClassList;
    this.rvTeacherList = rvTeacherList;
    this.semesterHeader = semesterHeader;
    this.topBar = topBar;
    this.tvAddClass = tvAddClass;
    this.tvAddTeacher = tvAddTeacher;
    this.tvChooseSystemCourse = tvChooseSystemCourse;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseName = tvCourseName;
    this.tvSemester = tvSemester;
    this.vLine = vLine;
  }

  /**
   * Overrides ViewBinding.getRoot, which returns View, with the narrower ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back without a parent and no parent is
    // there to turn its top element's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so LayoutInflater returns the layout's own root rather than
    // parent, which is what bind expects; parent is passed only so LayoutParams fitting it can be
    // built.
    View root = inflater.inflate(R.layout.activity_course_center_add_course, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterAddCourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block by break means a lookup failed and id holds that lookup's id; the
    // success path returns from inside the block.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Example: if btnSubmit is found but clBaseInfo is not, id is set to R.id.clBaseInfo here,
      // and the break skips every later lookup. The exception below then names clBaseInfo, even if
      // views after it are missing too.
      id = R.id.clBaseInfo;
      ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfo == null) {
        break missingId;
      }

      id = R.id.clClassInfo;
      ConstraintLayout clClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (clClassInfo == null) {
        break missingId;
      }

      id = R.id.clTeacherTeam;
      ConstraintLayout clTeacherTeam = ViewBindings.findChildViewById(rootView, id);
      if (clTeacherTeam == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.edInputCourseCode;
      EditText edInputCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (edInputCourseCode == null) {
        break missingId;
      }

      id = R.id.rvClassList;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.rvTeacherList;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.semesterHeader;
      TextView semesterHeader = ViewBindings.findChildViewById(rootView, id);
      if (semesterHeader == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddClass;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      id = R.id.tvAddTeacher;
      TextView tvAddTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeacher == null) {
        break missingId;
      }

      id = R.id.tvChooseSystemCourse;
      TextView tvChooseSystemCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSystemCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseCode;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type that still holds all seventeen
      // ids fails here with ClassCastException.
      return new ActivityCourseCenterAddCourseBinding((ConstraintLayout) rootView, btnSubmit,
          clBaseInfo, clClassInfo, clTeacherTeam, edInput, edInputCourseCode, rvClassList,
          rvTeacherList, semesterHeader, topBar, tvAddClass, tvAddTeacher, tvChooseSystemCourse,
          tvCourseCode, tvCourseName, tvSemester, vLine);
    }
    // getResourceName gives the full name in package:id/entry form, a readable label in place of
    // the raw integer held in id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, which keeps the NonNull
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
