/*
 * Binds the views of the activity_teacher_un_sgs layout to public final fields. inflate creates
 * the tree and passes its root to bind, which finds nineteen children by id and hands them to the
 * private constructor. A missing child stops bind with an exception naming it, so a returned
 * binding never holds a null field. Compared with the success-page binding, this layout adds
 * course_nameLayout, ivAdd, tvHintErr and tvShowCourse3, and has no course edit, text or title
 * views and no card background image.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.cxui.ui.CxInfoInputLayout;
import com.fenvonix.student.R;

public final class ActivityTeacherUnSgsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Bound from R.id.course_name1Layout; the id uses an underscore while the field is camel case.
   */
  @NonNull
  public final CxInfoInputLayout courseName1Layout;

  @NonNull
  public final CxInfoInputLayout courseName2Layout;

  /**
   * Bound from R.id.course_nameLayout, alongside the two numbered course layouts; renaming the id
   * in XML requires the matching lookup in bind to change.
   */
  @NonNull
  public final CxInfoInputLayout courseNameLayout;

  @NonNull
  public final CxInfoInputLayout emailLayout;

  @NonNull
  public final CxInfoInputLayout facultyLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CxInfoInputLayout jobMumLayout;

  @NonNull
  public final CxInfoInputLayout majorLayout;

  @NonNull
  public final CxInfoInputLayout nameLayout;

  @NonNull
  public final CxInfoInputLayout phoneNumLayout;

  @NonNull
  public final CxInfoInputLayout positionLayout;

  @NonNull
  public final CxInfoInputLayout professorLayout;

  @NonNull
  public final CxInfoInputLayout schoolLayout;

  @NonNull
  public final CxInfoInputLayout sexLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHintErr;

  @NonNull
  public final TextView tvShowCourse3;

  @NonNull
  public final TextView tvTeacherCarTip;

  /**
   * Private, so bind is the only way to create an instance; it stores the already checked
   * references without further lookups.
   */
  private ActivityTeacherUnSgsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull CxInfoInputLayout courseName1Layout, @NonNull CxInfoInputLayout courseName2Layout,
      @NonNull CxInfoInputLayout courseNameLayout, @NonNull CxInfoInputLayout emailLayout,
      @NonNull CxInfoInputLayout facultyLayout, @NonNull ImageView ivAdd,
      @NonNull CxInfoInputLayout jobMumLayout, @NonNull CxInfoInputLayout majorLayout,
      @NonNull CxInfoInputLayout nameLayout, @NonNull CxInfoInputLayout phoneNumLayout,
      @NonNull CxInfoInputLayout positionLayout, @NonNull CxInfoInputLayout professorLayout,
      @NonNull CxInfoInputLayout schoolLayout, @NonNull CxInfoInputLayout sexLayout,
      @NonNull TopBar topBar, @NonNull TextView tvHintErr, @NonNull TextView tvShowCourse3,
      @NonNull TextView tvTeacherCarTip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.courseName1Layout = courseName1Layout;
    this.courseName2Layout = courseName2Layout;
    this.courseNameLayout = courseNameLayout;
    this.emailLayout = emailLayout;
    this.facultyLayout = facultyLayout;
    this.ivAdd = ivAdd;
    this.jobMumLayout = jobMumLayout;
    this.majorLayout = majorLayout;
    this.nameLayout = nameLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.positionLayout = positionLayout;
    this.professorLayout = professorLayout;
    this.schoolLayout = schoolLayout;
    this.sexLayout = sexLayout;
    this.topBar = topBar;
    this.tvHintErr = tvHintErr;
    this.tvShowCourse3 = tvShowCourse3;
    this.tvTeacherCarTip = tvTeacherCarTip;
  }

  /**
   * Hands back the same ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityTeacherUnSgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityTeacherUnSgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_teacher_un_sgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root rather than parent, so lookups stay within this layout's
    // views.
    return bind(root);
  }

  /**
   * Finds all nineteen required children beneath rootView and builds the binding, or throws
   * NullPointerException naming the first absent one.
   */
  @NonNull
  public static ActivityTeacherUnSgsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup leaves through break, so the constructor call below runs only when every
    // view was found.
    missingId: {
      // Updating id before each lookup means that after a break it holds the failing id; for
      // example, a layout without ivAdd stops with id equal to R.id.ivAdd after six successful
      // lookups.
      id = R.id.btnCommit;
      // The result is assigned to the declared widget type, so a view with this id but another
      // class causes ClassCastException rather than the missing-view message.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.course_name1Layout;
      CxInfoInputLayout courseName1Layout = ViewBindings.findChildViewById(rootView, id);
      if (courseName1Layout == null) {
        break missingId;
      }

      id = R.id.course_name2Layout;
      CxInfoInputLayout courseName2Layout = ViewBindings.findChildViewById(rootView, id);
      if (courseName2Layout == null) {
        break missingId;
      }

      id = R.id.course_nameLayout;
      CxInfoInputLayout courseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseNameLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      CxInfoInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.facultyLayout;
      CxInfoInputLayout facultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (facultyLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.jobMumLayout;
      CxInfoInputLayout jobMumLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobMumLayout == null) {
        break missingId;
      }

      id = R.id.majorLayout;
      CxInfoInputLayout majorLayout = ViewBindings.findChildViewById(rootView, id);
      if (majorLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      CxInfoInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumLayout;
      CxInfoInputLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.positionLayout;
      CxInfoInputLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.professorLayout;
      CxInfoInputLayout professorLayout = ViewBindings.findChildViewById(rootView, id);
      if (professorLayout == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      CxInfoInputLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.sexLayout;
      CxInfoInputLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHintErr;
      TextView tvHintErr = ViewBindings.findChildViewById(rootView, id);
      if (tvHintErr == null) {
        break missingId;
      }

      id = R.id.tvShowCourse3;
      TextView tvShowCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCourse3 == null) {
        break missingId;
      }

      id = R.id.tvTeacherCarTip;
      TextView tvTeacherCarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCarTip == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout.
      return new ActivityTeacherUnSgsBinding((ConstraintLayout) rootView, btnCommit,
          courseName1Layout, courseName2Layout, courseNameLayout, emailLayout, facultyLayout, ivAdd,
          jobMumLayout, majorLayout, nameLayout, phoneNumLayout, positionLayout, professorLayout,
          schoolLayout, sexLayout, topBar, tvHintErr, tvShowCourse3, tvTeacherCarTip);
    }
    // Only reached after a break; converts the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so a single run reports at most one missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
