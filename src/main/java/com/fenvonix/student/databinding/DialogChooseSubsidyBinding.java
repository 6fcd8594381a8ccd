/*
 * Looks up six views of a subsidy-choice dialog (a confirm button, a close icon and four text
 * views) under a LinearLayout root, and holds them as one binding, inflating the layout first when
 * asked. bind searches the ids in a fixed order and breaks out at the first one it cannot find.
 * The id left in the variable names that view in the NullPointerException it throws. The
 * constructor is called only when all six are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for dialog_choose_subsidy: the views its screen uses, found by id.
 */
public final class DialogChooseSubsidyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNoUse;

  @NonNull
  public final TextView tvSubsidy;

  @NonNull
  public final TextView tvUseRules;

  @NonNull
  public final TextView tvUserAllSubsidy;

  private DialogChooseSubsidyBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull TextView tvNoUse, @NonNull TextView tvSubsidy,
      @NonNull TextView tvUseRules, @NonNull TextView tvUserAllSubsidy) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvNoUse = tvNoUse;
    this.tvSubsidy = tvSubsidy;
    this.tvUseRules = tvUseRules;
    this.tvUserAllSubsidy = tvUserAllSubsidy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params; addView below attaches the
    // root, and throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_choose_subsidy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSubsidyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so if, say, tvSubsidy is missing, id ends as
      // its id and tvUseRules and tvUserAllSubsidy are never looked up.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNoUse;
      TextView tvNoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUse == null) {
        break missingId;
      }

      id = R.id.tvSubsidy;
      TextView tvSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidy == null) {
        break missingId;
      }

      id = R.id.tvUseRules;
      TextView tvUseRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRules == null) {
        break missingId;
      }

      id = R.id.tvUserAllSubsidy;
      TextView tvUserAllSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAllSubsidy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogChooseSubsidyBinding((LinearLayout) rootView, btnConfirm, ivClose, tvNoUse,
          tvSubsidy, tvUseRules, tvUserAllSubsidy);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources would make it throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
