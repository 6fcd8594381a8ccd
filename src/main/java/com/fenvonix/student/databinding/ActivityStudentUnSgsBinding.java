/*
 * Inflates the activity_student_un_sgs layout and holds typed references to its root, commit
 * button, eight CxInfoInputLayout fields, top bar and error hint text. Both inflate overloads
 * expand the layout and pass its root to bind. bind looks up every child by id and throws if any
 * is absent, so an instance only exists when all views were found. All fields are final and set
 * once in the private constructor.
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

public final class ActivityStudentUnSgsBinding implements ViewBinding {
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
   * Only bind calls this, and only after every lookup returned a view, so none of the fields is
   * null.
   */
  private ActivityStudentUnSgsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull CxInfoInputLayout codeLayout, @NonNull CxInfoInputLayout emailLayout,
      @NonNull CxInfoInputLayout facultyLayout, @NonNull CxInfoInputLayout majorLayout,
      @NonNull CxInfoInputLayout nameLayout, @NonNull CxInfoInputLayout phoneNumLayout,
      @NonNull CxInfoInputLayout schoolLayout, @NonNull CxInfoInputLayout sexLayout,
      @NonNull TopBar topBar, @NonNull TextView tvHintErr) {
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
  public static ActivityStudentUnSgsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere, and it gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentUnSgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind then casts; attaching is done by hand below. Passing attachToParent
    // as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_student_un_sgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentUnSgsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was being
    // looked up. A successful pass returns from inside the block, so code after the block runs
    // only on failure.
    missingId: {
      id = R.id.btnCommit;
      // If several views are missing, the one reported is the first in this lookup order.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStudentUnSgsBinding((ConstraintLayout) rootView, btnCommit, codeLayout,
          emailLayout, facultyLayout, majorLayout, nameLayout, phoneNumLayout, schoolLayout,
          sexLayout, topBar, tvHintErr);
    }
    // getResourceName gives the full "package:type/entry" name, so the message names the id
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
