/*
 * Inflates the activity_login_encounter_problem layout, or binds an existing view of it, and
 * exposes its top bar, two ConstraintLayout rows and two text views as non-null fields. Both
 * inflate overloads end in bind, which checks the five ids in order and builds the object only
 * when all are present. Otherwise it throws, naming the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityLoginEncounterProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeBindingPhone;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView oldPhoneDoNotUse;

  @NonNull
  public final TopBar topBar;

  /**
   * Reached only from bind after all five lookups succeed. The two ConstraintLayout arguments and
   * the two TextView arguments share types, so their order must match the call in bind.
   */
  private ActivityLoginEncounterProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeBindingPhone, @NonNull ConstraintLayout clForgetPassword,
      @NonNull TextView forgetPassword, @NonNull TextView oldPhoneDoNotUse,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.clChangeBindingPhone = clChangeBindingPhone;
    this.clForgetPassword = clForgetPassword;
    this.forgetPassword = forgetPassword;
    this.oldPhoneDoNotUse = oldPhoneDoNotUse;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEncounterProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root keeps no container layout params and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEncounterProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root and not the parent. attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_login_encounter_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEncounterProblemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.clChangeBindingPhone;
      ConstraintLayout clChangeBindingPhone = ViewBindings.findChildViewById(rootView, id);
      if (clChangeBindingPhone == null) {
        break missingId;
      }

      id = R.id.clForgetPassword;
      ConstraintLayout clForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clForgetPassword == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.oldPhoneDoNotUse;
      TextView oldPhoneDoNotUse = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneDoNotUse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed, so a root
      // of another type shows up as a ClassCastException rather than as a missing view.
      return new ActivityLoginEncounterProblemBinding((ConstraintLayout) rootView,
          clChangeBindingPhone, clForgetPassword, forgetPassword, oldPhoneDoNotUse, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
