/*
 * Binds the activity_mobile_user_set_password layout into sixteen typed, final view fields plus
 * its root. The inflate overloads build the view tree and pass its root to bind. bind fetches each
 * required view by ID in a fixed order and creates the instance only once all of them are found;
 * otherwise it throws with the resource name of the first missing one. The buttons, text fields,
 * step containers and the guideline are all required, so removing any of those IDs from the layout
 * makes bind fail at run time instead of leaving a null field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityMobileUserSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clStepCode;

  @NonNull
  public final ConstraintLayout clStepPassword;

  @NonNull
  public final ConstraintLayout clStepPasswordFinish;

  @NonNull
  public final EditText edPassword1;

  @NonNull
  public final EditText edPassword2;

  @NonNull
  public final EditText edVerifyCode;

  /**
   * A Guideline is a View subclass, so it is looked up and held like the other widgets even though
   * it only positions siblings within the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivSetSuccess;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTipError;

  @NonNull
  public final TextView tvTipMobile;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes views it has
   * already checked for null.
   */
  private ActivityMobileUserSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull Button btnNextStep,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clStepCode,
      @NonNull ConstraintLayout clStepPassword, @NonNull ConstraintLayout clStepPasswordFinish,
      @NonNull EditText edPassword1, @NonNull EditText edPassword2, @NonNull EditText edVerifyCode,
      @NonNull Guideline guideline3, @NonNull ImageView ivSetSuccess, @NonNull TopBar topBar,
      @NonNull TextView tvCountDown, @NonNull TextView tvTipError, @NonNull TextView tvTipMobile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnNextStep = btnNextStep;
    this.clCode = clCode;
    this.clStepCode = clStepCode;
    this.clStepPassword = clStepPassword;
    this.clStepPasswordFinish = clStepPasswordFinish;
    this.edPassword1 = edPassword1;
    this.edPassword2 = edPassword2;
    this.edVerifyCode = edVerifyCode;
    this.guideline3 = guideline3;
    this.ivSetSuccess = ivSetSuccess;
    this.topBar = topBar;
    this.tvCountDown = tvCountDown;
    this.tvTipError = tvTipError;
    this.tvTipMobile = tvTipMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileUserSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileUserSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of parent, which bind
    // needs for its ConstraintLayout cast; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_mobile_user_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileUserSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id set to the failing lookup. The order is fixed: if both
    // edVerifyCode and tvCountDown are absent, the error names edVerifyCode, the earlier of the
    // two.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.clCode;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.clStepCode;
      ConstraintLayout clStepCode = ViewBindings.findChildViewById(rootView, id);
      if (clStepCode == null) {
        break missingId;
      }

      id = R.id.clStepPassword;
      ConstraintLayout clStepPassword = ViewBindings.findChildViewById(rootView, id);
      if (clStepPassword == null) {
        break missingId;
      }

      id = R.id.clStepPasswordFinish;
      ConstraintLayout clStepPasswordFinish = ViewBindings.findChildViewById(rootView, id);
      if (clStepPasswordFinish == null) {
        break missingId;
      }

      id = R.id.edPassword1;
      EditText edPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword1 == null) {
        break missingId;
      }

      id = R.id.edPassword2;
      EditText edPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword2 == null) {
        break missingId;
      }

      id = R.id.edVerifyCode;
      EditText edVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivSetSuccess;
      ImageView ivSetSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSetSuccess == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvTipError;
      TextView tvTipError = ViewBindings.findChildViewById(rootView, id);
      if (tvTipError == null) {
        break missingId;
      }

      id = R.id.tvTipMobile;
      TextView tvTipMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMobile == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups returned non-null views; the cast assumes the
      // layout's root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMobileUserSetPasswordBinding((ConstraintLayout) rootView, btnBack,
          btnConfirm, btnNextStep, clCode, clStepCode, clStepPassword, clStepPasswordFinish,
          edPassword1, edPassword2, edVerifyCode, guideline3, ivSetSuccess, topBar, tvCountDown,
          tvTipError, tvTipMobile);
    }
    // The failing ID is converted back to its resource name, so the exception reads as a layout
    // entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
