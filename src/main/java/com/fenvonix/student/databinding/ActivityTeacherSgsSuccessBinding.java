/*
 * Binds the views of the activity_teacher_sgs_success layout to typed final fields, so callers
 * reach them without doing their own id lookups. An instance can only come from inflate or bind.
 * inflate builds the view tree from the layout and hands its root to bind. bind looks up
 * twenty-one child views by id and passes them, with the root, to the private constructor. If any
 * required view is absent, bind throws rather than returning a partly filled binding, so every
 * public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.cxui.ui.CxInfoInputLayout;
import com.fenvonix.student.R;

public final class ActivityTeacherSgsSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot; bind casts it
   * to ConstraintLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, it is assigned once in the constructor and is non-null, because
   * bind refuses to build an instance when the lookup fails.
   */
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText courseEdit;

  @NonNull
  public final LinearLayout courseEditLayout;

  /**
   * Bound from R.id.course_name1Layout, so the field name is not spelled like its id; search for
   * the id when editing the layout XML.
   */
  @NonNull
  public final CxInfoInputLayout courseName1Layout;

  /**
   * Bound from R.id.course_name2Layout and spelled differently from its id, the same way as
   * courseName1Layout.
   */
  @NonNull
  public final CxInfoInputLayout courseName2Layout;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final LinearLayout courseTextLayout;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final CxInfoInputLayout emailLayout;

  @NonNull
  public final CxInfoInputLayout facultyLayout;

  @NonNull
  public final ImageView ivTeacherCardBg;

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
  public final TextView tvTeacherCarTip;

  /**
   * Private so that instances come only from bind, which has already checked every argument; it
   * only stores the references and does no lookups.
   */
  private ActivityTeacherSgsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText courseEdit,
      @NonNull LinearLayout courseEditLayout, @NonNull CxInfoInputLayout courseName1Layout,
      @NonNull CxInfoInputLayout courseName2Layout, @NonNull TextView courseText,
      @NonNull LinearLayout courseTextLayout, @NonNull TextView courseTitle,
      @NonNull CxInfoInputLayout emailLayout, @NonNull CxInfoInputLayout facultyLayout,
      @NonNull ImageView ivTeacherCardBg, @NonNull CxInfoInputLayout jobMumLayout,
      @NonNull CxInfoInputLayout majorLayout, @NonNull CxInfoInputLayout nameLayout,
      @NonNull CxInfoInputLayout phoneNumLayout, @NonNull CxInfoInputLayout positionLayout,
      @NonNull CxInfoInputLayout professorLayout, @NonNull CxInfoInputLayout schoolLayout,
      @NonNull CxInfoInputLayout sexLayout, @NonNull TopBar topBar,
      @NonNull TextView tvTeacherCarTip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.courseEdit = courseEdit;
    this.courseEditLayout = courseEditLayout;
    this.courseName1Layout = courseName1Layout;
    this.courseName2Layout = courseName2Layout;
    this.courseText = courseText;
    this.courseTextLayout = courseTextLayout;
    this.courseTitle = courseTitle;
    this.emailLayout = emailLayout;
    this.facultyLayout = facultyLayout;
    this.ivTeacherCardBg = ivTeacherCardBg;
    this.jobMumLayout = jobMumLayout;
    this.majorLayout = majorLayout;
    this.nameLayout = nameLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.positionLayout = positionLayout;
    this.professorLayout = professorLayout;
    this.schoolLayout = schoolLayout;
    this.sexLayout = sexLayout;
    this.topBar = topBar;
    this.tvTeacherCarTip = tvTeacherCarTip;
  }

  /**
   * Returns the ConstraintLayout that bind received, the top of the tree that holds every other
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityTeacherSgsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityTeacherSgsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters for the root, and
    // leaves attaching to the addView below. The value returned here is therefore always the
    // layout's own root, never parent.
    View root = inflater.inflate(R.layout.activity_teacher_sgs_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding, or throws
   * NullPointerException for the first view not found.
   */
  @NonNull
  public static ActivityTeacherSgsSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break, skipping the
    // constructor; only a complete set of views reaches the return inside it.
    missingId: {
      // For example, if btnCommit is present but courseEdit is absent, the break happens with id
      // equal to R.id.courseEdit, and that is the name the message reports.
      id = R.id.btnCommit;
      // Each lookup is checked only for null. A view that has the right id but a different class
      // fails with ClassCastException on this assignment instead of the missing-view error.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.courseEdit;
      EditText courseEdit = ViewBindings.findChildViewById(rootView, id);
      if (courseEdit == null) {
        break missingId;
      }

      id = R.id.courseEditLayout;
      LinearLayout courseEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseEditLayout == null) {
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

      id = R.id.courseText;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.courseTextLayout;
      LinearLayout courseTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTextLayout == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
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

      id = R.id.ivTeacherCardBg;
      ImageView ivTeacherCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherCardBg == null) {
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

      id = R.id.tvTeacherCarTip;
      TextView tvTeacherCarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCarTip == null) {
        break missingId;
      }

      // This cast succeeds only when the root of the bound tree is a ConstraintLayout.
      return new ActivityTeacherSgsSuccessBinding((ConstraintLayout) rootView, btnCommit, courseEdit,
          courseEditLayout, courseName1Layout, courseName2Layout, courseText, courseTextLayout,
          courseTitle, emailLayout, facultyLayout, ivTeacherCardBg, jobMumLayout, majorLayout,
          nameLayout, phoneNumLayout, positionLayout, professorLayout, schoolLayout, sexLayout,
          topBar, tvTeacherCarTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; other absent views show up one at a
    // time as each earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
