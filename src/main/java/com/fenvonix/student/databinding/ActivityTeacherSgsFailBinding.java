/*
 * Holds typed references to the views of the activity_teacher_sgs_fail layout, so callers can
 * reach them without separate findViewById calls. A caller can inflate the layout through either
 * inflate method, both of which end in bind, or can pass an already inflated root to bind
 * directly. bind looks up every view by id and builds an instance through the private constructor
 * only when all of them are present. Otherwise it throws, naming the first absent id. The fields
 * are final and never change after construction.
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

/**
 * Instances exist only through bind, so every public field refers to a view that was found under
 * the root when the binding was made.
 */
public final class ActivityTeacherSgsFailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CxInfoInputLayout courseName1Layout;

  @NonNull
  public final CxInfoInputLayout courseName2Layout;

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
   * Private, so instances can only come from bind, which has already checked every argument for
   * null. The constructor only stores the references.
   */
  private ActivityTeacherSgsFailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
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
   * Returns the same view that bind received, narrowed from View to ConstraintLayout by the cast
   * in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when there is no parent. It passes null and false, so the returned root has no
   * parent and gets no layout params from one.
   */
  @NonNull
  public static ActivityTeacherSgsFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the method calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityTeacherSgsFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. Passing parent still lets LayoutInflater give the root
    // layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_teacher_sgs_fail, parent, false);
    if (attachToParent) {
      // The view is attached here rather than through the inflater because LayoutInflater returns
      // the parent when it attaches, whereas bind needs the inflated root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up among the descendants of rootView in a fixed order. The cast at the end also
   * requires rootView to be a ConstraintLayout; any other type causes a ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityTeacherSgsFailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The block can only be left by a break, because a full set of views returns from inside it.
    // Reaching the code after the block therefore means id holds the id whose lookup failed.
    missingId: {
      // id is set just before each lookup, so it names that view if the check that follows fails.
      // For example, if btnCommit is found but course_name1Layout is not, the break leaves id
      // equal to R.id.course_name1Layout and skips the remaining lookups. Only that first absent
      // view is reported.
      id = R.id.btnCommit;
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

      // Reached only when all nineteen lookups succeeded, so no constructor argument is null.
      return new ActivityTeacherSgsFailBinding((ConstraintLayout) rootView, btnCommit,
          courseName1Layout, courseName2Layout, courseNameLayout, emailLayout, facultyLayout, ivAdd,
          jobMumLayout, majorLayout, nameLayout, phoneNumLayout, positionLayout, professorLayout,
          schoolLayout, sexLayout, topBar, tvHintErr, tvShowCourse3, tvTeacherCarTip);
    }
    // getResourceName yields the full package:type/entry form, for example
    // com.fenvonix.student:id/ivAdd when ivAdd is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, matching the null that the failed
    // lookup returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
