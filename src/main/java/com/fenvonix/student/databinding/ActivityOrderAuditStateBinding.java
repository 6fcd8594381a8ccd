/*
 * Binds the nineteen required views of activity_order_audit_state to final fields, among them two
 * RecyclerViews, four LinearLayouts, a TopBar and many TextViews. Callers either inflate the
 * layout or pass an existing root to bind, and bind resolves each id in field order. Only when all
 * nineteen lookups return a view does bind build the binding; otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns the root view that bind was
 * given, cast to ConstraintLayout.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * 订单审核状态 activity_order_audit_state
 */
public final class ActivityOrderAuditStateBinding implements ViewBinding {
  /**
   * Not a public field; it is reached through getRoot, typed as the ConstraintLayout that bind
   * casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookLayout;

  /**
   * courseName and tvCourseName are separate ids, and both are required, so removing either from
   * the layout makes bind throw. The same holds for operationPerson and tvOperationPerson,
   * operationTime and tvOperationTime, and teacher and tvTeacher.
   */
  @NonNull
  public final TextView courseName;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView operationPerson;

  @NonNull
  public final TextView operationTime;

  @NonNull
  public final RecyclerView readOnlyRecycle;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final LinearLayout stakeLayout;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOperationPerson;

  @NonNull
  public final TextView tvOperationTime;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSelectTextbook;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Called only from bind, after every argument has been checked for null; the argument order must
   * match the field list.
   */
  private ActivityOrderAuditStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookLayout, @NonNull TextView courseName,
      @NonNull LinearLayout noDataLayout, @NonNull TextView operationPerson,
      @NonNull TextView operationTime, @NonNull RecyclerView readOnlyRecycle,
      @NonNull LinearLayout reasonLayout, @NonNull LinearLayout stakeLayout,
      @NonNull TextView teacher, @NonNull RecyclerView textbookRecycle, @NonNull TopBar topBar,
      @NonNull TextView tvCourseName, @NonNull TextView tvOperationPerson,
      @NonNull TextView tvOperationTime, @NonNull TextView tvOrderState, @NonNull TextView tvReason,
      @NonNull TextView tvSelectTextbook, @NonNull TextView tvSubmit, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.bookLayout = bookLayout;
    this.courseName = courseName;
    this.noDataLayout = noDataLayout;
    this.operationPerson = operationPerson;
    this.operationTime = operationTime;
    this.readOnlyRecycle = readOnlyRecycle;
    this.reasonLayout = reasonLayout;
    this.stakeLayout = stakeLayout;
    this.teacher = teacher;
    this.textbookRecycle = textbookRecycle;
    this.topBar = topBar;
    this.tvCourseName = tvCourseName;
    this.tvOperationPerson = tvOperationPerson;
    this.tvOperationTime = tvOperationTime;
    this.tvOrderState = tvOrderState;
    this.tvReason = tvReason;
    this.tvSelectTextbook = tvSelectTextbook;
    this.tvSubmit = tvSubmit;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAuditStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and its layout params are left
    // for the caller's container to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAuditStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent,
    // and bind depends on that.
    View root = inflater.inflate(R.layout.activity_order_audit_state, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAuditStateBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it identifies the failed lookup; e.g. if
    // bookLayout through stakeLayout are found but teacher is not, it holds R.id.teacher.
    int id;
    // Every lookup that returns null breaks out of this block to the throw, and later lookups in
    // the sequence are not attempted. When several views are missing, only the earliest in field
    // order is reported.
    missingId: {
      id = R.id.bookLayout;
      // The result is typed by its assignment, so a view found under this id but of another class
      // fails with ClassCastException rather than returning null.
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.operationPerson;
      TextView operationPerson = ViewBindings.findChildViewById(rootView, id);
      if (operationPerson == null) {
        break missingId;
      }

      id = R.id.operationTime;
      TextView operationTime = ViewBindings.findChildViewById(rootView, id);
      if (operationTime == null) {
        break missingId;
      }

      id = R.id.readOnlyRecycle;
      RecyclerView readOnlyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyRecycle == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.stakeLayout;
      LinearLayout stakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakeLayout == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.textbookRecycle;
      RecyclerView textbookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textbookRecycle == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvOperationPerson;
      TextView tvOperationPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationPerson == null) {
        break missingId;
      }

      id = R.id.tvOperationTime;
      TextView tvOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSelectTextbook;
      TextView tvSelectTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTextbook == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nineteen lookups pass; a different
      // root element type throws ClassCastException here.
      return new ActivityOrderAuditStateBinding((ConstraintLayout) rootView, bookLayout, courseName,
          noDataLayout, operationPerson, operationTime, readOnlyRecycle, reasonLayout, stakeLayout,
          teacher, textbookRecycle, topBar, tvCourseName, tvOperationPerson, tvOperationTime,
          tvOrderState, tvReason, tvSelectTextbook, tvSubmit, tvTeacher);
    }
    // Resolves id to a name like "com.fenvonix.student:id/tvTeacher", so the crash message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after a successful return, so the @NonNull result of
    // bind is never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
