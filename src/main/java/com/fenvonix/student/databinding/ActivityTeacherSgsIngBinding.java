/*
 * Holds typed references to the views of the activity_teacher_sgs_ing layout, including the course
 * input, text and title views and the card background image. Both inflate methods inflate the
 * layout detached and hand the root to bind. bind looks up each of the twenty-three views by id in
 * a fixed order and builds an instance only when every lookup returns a view. The first lookup
 * that returns null stops the search, and the method throws with that view's resource name. The
 * fields are final, so each instance keeps the same view references for its whole life.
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

/**
 * Created only through bind, so every public field below is non-null for the lifetime of the
 * instance.
 */
public final class ActivityTeacherSgsIngBinding implements ViewBinding {
  /**
   * Kept private behind getRoot so callers receive it as a ConstraintLayout through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Found by id like every other view here, so it must exist in the layout even when its
   * visibility hides it. findViewById matches by id, not by visibility.
   */
  @NonNull
  public final EditText courseEdit;

  @NonNull
  public final LinearLayout courseEditLayout;

  @NonNull
  public final CxInfoInputLayout courseName1Layout;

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
  public final TextView tvHintErr;

  @NonNull
  public final TextView tvShowCourse3;

  @NonNull
  public final TextView tvTeacherCarTip;

  /**
   * Private, so the only way in is bind, which guarantees that no argument is null. The parameter
   * order must match the argument order used in bind.
   */
  private ActivityTeacherSgsIngBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText courseEdit, @NonNull LinearLayout courseEditLayout,
      @NonNull CxInfoInputLayout courseName1Layout, @NonNull CxInfoInputLayout courseName2Layout,
      @NonNull TextView courseText, @NonNull LinearLayout courseTextLayout,
      @NonNull TextView courseTitle, @NonNull CxInfoInputLayout emailLayout,
      @NonNull CxInfoInputLayout facultyLayout, @NonNull ImageView ivTeacherCardBg,
      @NonNull CxInfoInputLayout jobMumLayout, @NonNull CxInfoInputLayout majorLayout,
      @NonNull CxInfoInputLayout nameLayout, @NonNull CxInfoInputLayout phoneNumLayout,
      @NonNull CxInfoInputLayout positionLayout, @NonNull CxInfoInputLayout professorLayout,
      @NonNull CxInfoInputLayout schoolLayout, @NonNull CxInfoInputLayout sexLayout,
      @NonNull TopBar topBar, @NonNull TextView tvHintErr, @NonNull TextView tvShowCourse3,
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
    this.tvHintErr = tvHintErr;
    this.tvShowCourse3 = tvShowCourse3;
    this.tvTeacherCarTip = tvTeacherCarTip;
  }

  /**
   * Returns exactly the view passed to bind, after the cast to ConstraintLayout that bind
   * performs.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from any parent.
   */
  @NonNull
  public static ActivityTeacherSgsIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so a parent is required
   * whenever attaching is asked for.
   */
  @NonNull
  public static ActivityTeacherSgsIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent is still passed so LayoutInflater can set
    // layout params suited to it on the root.
    View root = inflater.inflate(R.layout.activity_teacher_sgs_ing, parent, false);
    // Attaching is done here and not by the inflater, because the inflater would then return the
    // parent instead of the inflated root that bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after an attach has
    // already happened.
    return bind(root);
  }

  /**
   * Accepts any root view, but the final cast needs it to be a ConstraintLayout, and every lookup
   * searches only the views under it.
   */
  @NonNull
  public static ActivityTeacherSgsIngBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Completing the block returns a binding, so execution only reaches the code after it through
    // a break, with id naming the failed lookup.
    missingId: {
      // Each lookup writes its id first, so id always matches the view being checked. For example,
      // if courseEdit is found but courseEditLayout is not, the break leaves id equal to
      // R.id.courseEditLayout. None of the lookups after it run, so one missing view is reported
      // even if others are also absent.
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // An EditText is required at this id. A view of another type under the same id would fail
      // when the lookup result is assigned to this variable.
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

      // Reached only after all twenty-three lookups returned views, so the constructor never
      // receives null.
      return new ActivityTeacherSgsIngBinding((ConstraintLayout) rootView, btnCommit, courseEdit,
          courseEditLayout, courseName1Layout, courseName2Layout, courseText, courseTextLayout,
          courseTitle, emailLayout, facultyLayout, ivTeacherCardBg, jobMumLayout, majorLayout,
          nameLayout, phoneNumLayout, positionLayout, professorLayout, schoolLayout, sexLayout,
          topBar, tvHintErr, tvShowCourse3, tvTeacherCarTip);
    }
    // The message carries the full resource name, for example
    // com.fenvonix.student:id/courseTitle when courseTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type mirrors the null result of the failed lookup, and the message names the
    // absent view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
