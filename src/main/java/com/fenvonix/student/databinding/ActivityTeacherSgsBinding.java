/*
 * Binds the activity_teacher_sgs layout to typed fields: a commit button, a set of
 * CxInfoInputLayout input rows, image and text views, two LinearLayouts, a NestedScrollView and a
 * TopBar. Both inflate methods create the view tree and pass its root to bind. bind looks up all
 * 25 views by ID in a fixed order and stops at the first one that is missing. It then throws a
 * NullPointerException naming that view's resource. Only when every lookup succeeds does the
 * private constructor store the views, so a returned binding never holds a null field. The root is
 * kept privately and read through getRoot.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityTeacherSgsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose ID has the same name; for example, btnCommit is looked
   * up with R.id.btnCommit.
   */
  @NonNull
  public final Button btnCommit;

  /**
   * The CxInfoInputLayout fields take their type from findChildViewById's generic return. A view
   * of a different class under the same ID would throw ClassCastException at the assignment in
   * bind, not return null.
   */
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
  public final ImageView ivSgsStakeName;

  @NonNull
  public final CxInfoInputLayout jobMumLayout;

  @NonNull
  public final LinearLayout llSgsStatus;

  @NonNull
  public final LinearLayout llTeacherEvidence;

  @NonNull
  public final CxInfoInputLayout majorLayout;

  @NonNull
  public final CxInfoInputLayout nameLayout;

  /**
   * Found like the others. The search runs through the whole subtree below the root, so views
   * nested inside this scroll view are found as well.
   */
  @NonNull
  public final NestedScrollView nsvContent;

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
  public final TextView tvSgsFailTipMsg;

  @NonNull
  public final TextView tvSgsStakeName;

  @NonNull
  public final TextView tvShowCourse3;

  @NonNull
  public final TextView tvTeacherCarTip;

  /**
   * Takes the root and the 25 views in the same order as the fields. Many parameters share a type,
   * so swapping two CxInfoInputLayout arguments would still compile but would bind the wrong
   * views.
   */
  private ActivityTeacherSgsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull CxInfoInputLayout courseName1Layout, @NonNull CxInfoInputLayout courseName2Layout,
      @NonNull CxInfoInputLayout courseNameLayout, @NonNull CxInfoInputLayout emailLayout,
      @NonNull CxInfoInputLayout facultyLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSgsStakeName, @NonNull CxInfoInputLayout jobMumLayout,
      @NonNull LinearLayout llSgsStatus, @NonNull LinearLayout llTeacherEvidence,
      @NonNull CxInfoInputLayout majorLayout, @NonNull CxInfoInputLayout nameLayout,
      @NonNull NestedScrollView nsvContent, @NonNull CxInfoInputLayout phoneNumLayout,
      @NonNull CxInfoInputLayout positionLayout, @NonNull CxInfoInputLayout professorLayout,
      @NonNull CxInfoInputLayout schoolLayout, @NonNull CxInfoInputLayout sexLayout,
      @NonNull TopBar topBar, @NonNull TextView tvHintErr, @NonNull TextView tvSgsFailTipMsg,
      @NonNull TextView tvSgsStakeName, @NonNull TextView tvShowCourse3,
      @NonNull TextView tvTeacherCarTip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.courseName1Layout = courseName1Layout;
    this.courseName2Layout = courseName2Layout;
    this.courseNameLayout = courseNameLayout;
    this.emailLayout = emailLayout;
    this.facultyLayout = facultyLayout;
    this.ivAdd = ivAdd;
    this.ivSgsStakeName = ivSgsStakeName;
    this.jobMumLayout = jobMumLayout;
    this.llSgsStatus = llSgsStatus;
    this.llTeacherEvidence = llTeacherEvidence;
    this.majorLayout = majorLayout;
    this.nameLayout = nameLayout;
    this.nsvContent = nsvContent;
    this.phoneNumLayout = phoneNumLayout;
    this.positionLayout = positionLayout;
    this.professorLayout = professorLayout;
    this.schoolLayout = schoolLayout;
    this.sexLayout = sexLayout;
    this.topBar = topBar;
    this.tvHintErr = tvHintErr;
    this.tvSgsFailTipMsg = tvSgsFailTipMsg;
    this.tvSgsStakeName = tvSgsStakeName;
    this.tvShowCourse3 = tvShowCourse3;
    this.tvTeacherCarTip = tvTeacherCarTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already typed as ConstraintLayout by bind's cast.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSgsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind expects. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_teacher_sgs, parent, false);
    if (attachToParent) {
      // Adding the view after inflation has the same effect as attaching it during inflation. A
      // null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSgsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit. A break jumps past the constructor
    // call to the error path below, while full success returns from inside the block.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that was
      // missing. Because lookups run in field order, only the first missing view is reported, even
      // if several are absent.
      id = R.id.btnCommit;
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // when no view has the ID.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.courseName1Layout;
      CxInfoInputLayout courseName1Layout = ViewBindings.findChildViewById(rootView, id);
      if (courseName1Layout == null) {
        break missingId;
      }

      id = R.id.courseName2Layout;
      CxInfoInputLayout courseName2Layout = ViewBindings.findChildViewById(rootView, id);
      if (courseName2Layout == null) {
        break missingId;
      }

      id = R.id.courseNameLayout;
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

      id = R.id.ivSgsStakeName;
      ImageView ivSgsStakeName = ViewBindings.findChildViewById(rootView, id);
      if (ivSgsStakeName == null) {
        break missingId;
      }

      id = R.id.jobMumLayout;
      CxInfoInputLayout jobMumLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobMumLayout == null) {
        break missingId;
      }

      id = R.id.llSgsStatus;
      LinearLayout llSgsStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSgsStatus == null) {
        break missingId;
      }

      id = R.id.llTeacherEvidence;
      LinearLayout llTeacherEvidence = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherEvidence == null) {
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

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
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

      id = R.id.tvSgsFailTipMsg;
      TextView tvSgsFailTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSgsFailTipMsg == null) {
        break missingId;
      }

      id = R.id.tvSgsStakeName;
      TextView tvSgsStakeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSgsStakeName == null) {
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

      // Reached only when all 25 lookups have found a view. The cast requires the layout's root to
      // be a ConstraintLayout; otherwise it throws ClassCastException here.
      return new ActivityTeacherSgsBinding((ConstraintLayout) rootView, btnCommit,
          courseName1Layout, courseName2Layout, courseNameLayout, emailLayout, facultyLayout, ivAdd,
          ivSgsStakeName, jobMumLayout, llSgsStatus, llTeacherEvidence, majorLayout, nameLayout,
          nsvContent, phoneNumLayout, positionLayout, professorLayout, schoolLayout, sexLayout,
          topBar, tvHintErr, tvSgsFailTipMsg, tvSgsStakeName, tvShowCourse3, tvTeacherCarTip);
    }
    // id holds the failing lookup's ID. getResourceName yields package:type/entry, for example
    // "com.fenvonix.student:id/btnCommit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
