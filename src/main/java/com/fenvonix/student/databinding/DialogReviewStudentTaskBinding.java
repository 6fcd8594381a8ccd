/*
 * Wraps the inflated dialog_review_student_task layout and holds direct references to its ten
 * named child views, so callers need no id lookups of their own. Either inflate method builds the
 * view tree and hands it to bind. bind looks up every child by id and builds the binding only when
 * all are found; otherwise it throws NullPointerException naming the first missing id. The
 * instance keeps no other state, and its fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Each instance is tied to one root view and its fields point into that tree, so a fresh inflation
 * needs a fresh binding.
 */
public final class DialogReviewStudentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edInputRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCommendLevel;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView review;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClearRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only caller, and bind passes a view here only after its lookup
   * returned non-null.
   */
  private DialogReviewStudentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText edInputRemark,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCommendLevel, @NonNull TextView remark,
      @NonNull TextView review, @NonNull RecyclerView rvList, @NonNull TextView tvClearRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edInputRemark = edInputRemark;
    this.ivClose = ivClose;
    this.llCommendLevel = llCommendLevel;
    this.remark = remark;
    this.review = review;
    this.rvList = rvList;
    this.tvClearRemark = tvClearRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewStudentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewStudentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_review_student_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewStudentTaskBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edInputRemark;
      EditText edInputRemark = ViewBindings.findChildViewById(rootView, id);
      if (edInputRemark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCommendLevel;
      LinearLayout llCommendLevel = ViewBindings.findChildViewById(rootView, id);
      if (llCommendLevel == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvClearRemark;
      TextView tvClearRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReviewStudentTaskBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          edInputRemark, ivClose, llCommendLevel, remark, review, rvList, tvClearRemark, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
