/*
 * Gives typed access to the dialog_show_logistics_info layout: a close image, a title, an
 * acknowledge text, a divider view and a text view held in the field web. The inflate overloads
 * create the tree and hand its root to bind. bind checks the five children in order and casts the
 * root to ConstraintLayout. It throws on the first child it cannot find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogShowLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as plain View, so bind accepts any widget class carrying the vLine id.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final TextView web;

  private DialogShowLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvKnow, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull TextView web) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout parameters shape the
    // root without adding it. Adding is left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLogisticsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order: ivClose, tvKnow, tvTitle, vLine, web. So when several views
    // are absent, the exception reports the earliest of these.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every child lookup has succeeded.
      return new DialogShowLogisticsInfoBinding((ConstraintLayout) rootView, ivClose, tvKnow,
          tvTitle, vLine, web);
    }
    // Only one id is ever reported, even if more children are missing, because the block is left
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
