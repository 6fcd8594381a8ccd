/*
 * View binding for the activity_student_sgs_fail layout that holds its root ConstraintLayout and
 * eleven required child views: a commit button, eight CxInfoInputLayout fields, a TopBar and an
 * error text. Both inflate overloads end in bind, which looks up each id in a fixed order and
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Callers therefore get either a binding with all views
 * present or no binding at all.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Final and without observable state; it only carries view references found once in bind.
 */
public final class ActivityStudentSgsFailBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the inflated root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CxInfoInputLayout codeLayout;

  @NonNull
  public final CxInfoInputLayout emailLayout;

  @NonNull
  public final CxInfoInputLayout facultyLayout;

  @NonNull
  public final CxInfoInputLayout majorLayout;

  @NonNull
  public final CxInfoInputLayout nameLayout;

  @NonNull
  public final CxInfoInputLayout phoneNumLayout;

  @NonNull
  public final CxInfoInputLayout schoolLayout;

  @NonNull
  public final CxInfoInputLayout sexLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHintErr;

  /**
   * Private so that every instance comes from bind, after all eleven views have been found.
   */
  private ActivityStudentSgsFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull CxInfoInputLayout codeLayout,
      @NonNull CxInfoInputLayout emailLayout, @NonNull CxInfoInputLayout facultyLayout,
      @NonNull CxInfoInputLayout majorLayout, @NonNull CxInfoInputLayout nameLayout,
      @NonNull CxInfoInputLayout phoneNumLayout, @NonNull CxInfoInputLayout schoolLayout,
      @NonNull CxInfoInputLayout sexLayout, @NonNull TopBar topBar, @NonNull TextView tvHintErr) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.codeLayout = codeLayout;
    this.emailLayout = emailLayout;
    this.facultyLayout = facultyLayout;
    this.majorLayout = majorLayout;
    this.nameLayout = nameLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.schoolLayout = schoolLayout;
    this.sexLayout = sexLayout;
    this.topBar = topBar;
    this.tvHintErr = tvHintErr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentSgsFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached until the caller adds it or
    // sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentSgsFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that inflate returns the layout's own root rather than
    // the parent, which bind needs; the parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_student_sgs_fail, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here, since only the non-null case
      // is handled.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentSgsFailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id being searched,
    // and only a full pass reaches the return.
    missingId: {
      id = R.id.btnCommit;
      // ViewBindings.findChildViewById searches the children of rootView, so a view is found only
      // if it sits below the root, not if it is the root.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      CxInfoInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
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

      // Reached only when all eleven lookups succeeded; a non-ConstraintLayout root fails here
      // with a ClassCastException.
      return new ActivityStudentSgsFailBinding((ConstraintLayout) rootView, btnCommit, codeLayout,
          emailLayout, facultyLayout, majorLayout, nameLayout, phoneNumLayout, schoolLayout,
          sexLayout, topBar, tvHintErr);
    }
    // getResourceName turns the integer id into a readable name; for example, if tvHintErr is
    // absent, ten checks pass, id keeps R.id.tvHintErr, and the message ends with its
    // package-qualified name such as package:id/tvHintErr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
