/*
 * Binds the sign-in screen layout R.layout.activity_user_sign_in under a ConstraintLayout root. It
 * exposes a Button, a nested ConstraintLayout, two TextViews, six Guideline views, four ImageViews
 * and a RecyclerView. inflate builds the tree and hands its root to bind, which checks fifteen ids
 * in a fixed order and builds the binding only when all are found. There is no TopBar here; ivBack
 * is an ordinary ImageView looked up like the rest. A missing view of any kind makes bind throw,
 * including a Guideline, which draws nothing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * 用户的签到页面
 */
public final class ActivityUserSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignInNow;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final TextView contactSignIn7;

  /**
   * Guidelines are layout anchors, yet bind still requires each one. Removing one from the layout
   * breaks binding even if no code reads this field.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView ivBack;

  /**
   * Three background images, each required; bind checks them in the order ivBg1, ivBg2, ivBg3.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final TextView ruleDescription;

  @NonNull
  public final RecyclerView rvSignIn;

  /**
   * Private; bind is the only caller and passes each view after confirming it is non-null.
   */
  private ActivityUserSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignInNow, @NonNull ConstraintLayout clSign,
      @NonNull TextView contactSignIn7, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16,
      @NonNull Guideline guideline17, @NonNull ImageView ivBack, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull ImageView ivBg3, @NonNull TextView ruleDescription,
      @NonNull RecyclerView rvSignIn) {
    this.rootView = rootView;
    this.btnSignInNow = btnSignInNow;
    this.clSign = clSign;
    this.contactSignIn7 = contactSignIn7;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.ivBack = ivBack;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ruleDescription = ruleDescription;
    this.rvSignIn = rvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, to be set as content or added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Because the add below is manual, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from btnSignInNow through rvSignIn. If guideline14 and ivBg2 were both missing,
    // id would stop at R.id.guideline14, and only that one would be reported.
    missingId: {
      id = R.id.btnSignInNow;
      Button btnSignInNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInNow == null) {
        break missingId;
      }

      id = R.id.clSign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.contactSignIn7;
      TextView contactSignIn7 = ViewBindings.findChildViewById(rootView, id);
      if (contactSignIn7 == null) {
        break missingId;
      }

      // Guideline ids are checked just like visible views, so each of the six must exist in the
      // layout.
      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivBg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.ruleDescription;
      TextView ruleDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescription == null) {
        break missingId;
      }

      id = R.id.rvSignIn;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      // All fifteen children exist here; the root itself must be a ConstraintLayout or the cast
      // fails.
      return new ActivityUserSignInBinding((ConstraintLayout) rootView, btnSignInNow, clSign,
          contactSignIn7, guideline12, guideline13, guideline14, guideline15, guideline16, guideline17,
          ivBack, ivBg1, ivBg2, ivBg3, ruleDescription, rvSignIn);
    }
    // getResourceName maps the stored id back to a name of the form package:id/rvSignIn for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
