/*
 * Binds the activity_reset_phone layout into one object of typed, final view references, so
 * callers can use them without looking up ids. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up each required id below that root in a fixed order. It then
 * either hands every view to the private constructor or throws, naming the first id it could not
 * find. The binding holds no other state and never changes the views it holds.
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

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * The constructor is private, so instances come only from bind. That means a built binding never
 * holds a null view reference.
 */
public final class ActivityResetPhoneBinding implements ViewBinding {
  /**
   * This is the layout's top view, cast from the view passed to bind. getRoot returns this same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnInfoNextStep;

  @NonNull
  public final Button btnPhoneNextStep;

  @NonNull
  public final TextView changePhoneHint;

  @NonNull
  public final TextView chooseIdentity;

  /**
   * The three step containers are only held here. Nothing in this class shows, hides or switches
   * between them, so any step handling lives with the code using the binding.
   */
  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final ConstraintLayout clStepThree;

  @NonNull
  public final ConstraintLayout clStepTwo;

  @NonNull
  public final EditText edInputPhone;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final TextView inputOldPhone;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final CxInfoInputLayout jobMumLayout;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final CxInfoInputLayout nameLayout;

  @NonNull
  public final CxInfoInputLayout schoolLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout verifyCodeLayout;

  /**
   * bind passes the views by position. Several parameters share a type (three Buttons, three
   * ConstraintLayouts, three EditTexts), so two swapped arguments would still compile but point
   * fields at the wrong views. The order here and in bind must change together.
   */
  private ActivityResetPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnInfoNextStep, @NonNull Button btnPhoneNextStep,
      @NonNull TextView changePhoneHint, @NonNull TextView chooseIdentity,
      @NonNull ConstraintLayout clStepOne, @NonNull ConstraintLayout clStepThree,
      @NonNull ConstraintLayout clStepTwo, @NonNull EditText edInputPhone,
      @NonNull EditText edPhoneNumber, @NonNull EditText edVerifyCode,
      @NonNull TextView inputOldPhone, @NonNull ImageView ivClearText,
      @NonNull CxInfoInputLayout jobMumLayout, @NonNull LinearLayout llInput,
      @NonNull CxInfoInputLayout nameLayout, @NonNull CxInfoInputLayout schoolLayout,
      @NonNull TopBar topBar, @NonNull TextView tvCountDown, @NonNull TextView tvStudent,
      @NonNull TextView tvTeacher, @NonNull View vLine, @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnInfoNextStep = btnInfoNextStep;
    this.btnPhoneNextStep = btnPhoneNextStep;
    this.changePhoneHint = changePhoneHint;
    this.chooseIdentity = chooseIdentity;
    this.clStepOne = clStepOne;
    this.clStepThree = clStepThree;
    this.clStepTwo = clStepTwo;
    this.edInputPhone = edInputPhone;
    this.edPhoneNumber = edPhoneNumber;
    this.edVerifyCode = edVerifyCode;
    this.inputOldPhone = inputOldPhone;
    this.ivClearText = ivClearText;
    this.jobMumLayout = jobMumLayout;
    this.llInput = llInput;
    this.nameLayout = nameLayout;
    this.schoolLayout = schoolLayout;
    this.topBar = topBar;
    this.tvCountDown = tvCountDown;
    this.tvStudent = tvStudent;
    this.tvTeacher = tvTeacher;
    this.vLine = vLine;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it. This keeps root as the layout's own top view, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_reset_phone, parent, false);
    // The root is added by hand before bind runs, so it is already inside parent if bind then
    // throws. A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in the order they are declared, and the first miss ends the search. When
   * several ids are absent, only the earliest one in this order is reported.
   */
  @NonNull
  public static ActivityResetPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and falls through to the error path, with id still set to the
    // lookup that failed. For example, if btnComplete and btnInfoNextStep are found but
    // btnPhoneNextStep is not, id equals R.id.btnPhoneNextStep when the exception is built.
    missingId: {
      id = R.id.btnComplete;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is typed by the assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnInfoNextStep;
      Button btnInfoNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoNextStep == null) {
        break missingId;
      }

      id = R.id.btnPhoneNextStep;
      Button btnPhoneNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNextStep == null) {
        break missingId;
      }

      id = R.id.changePhoneHint;
      TextView changePhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneHint == null) {
        break missingId;
      }

      id = R.id.chooseIdentity;
      TextView chooseIdentity = ViewBindings.findChildViewById(rootView, id);
      if (chooseIdentity == null) {
        break missingId;
      }

      id = R.id.clStepOne;
      ConstraintLayout clStepOne = ViewBindings.findChildViewById(rootView, id);
      if (clStepOne == null) {
        break missingId;
      }

      id = R.id.clStepThree;
      ConstraintLayout clStepThree = ViewBindings.findChildViewById(rootView, id);
      if (clStepThree == null) {
        break missingId;
      }

      id = R.id.clStepTwo;
      ConstraintLayout clStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (clStepTwo == null) {
        break missingId;
      }

      id = R.id.edInputPhone;
      EditText edInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (edInputPhone == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edVerifyCode;
      EditText edVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.inputOldPhone;
      TextView inputOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputOldPhone == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.jobMumLayout;
      CxInfoInputLayout jobMumLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobMumLayout == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      CxInfoInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      CxInfoInputLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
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

      id = R.id.tvStudent;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // This line is reached only when all 23 lookups returned a view. The cast needs rootView to
      // be a ConstraintLayout, otherwise ClassCastException is thrown after the lookups succeed.
      return new ActivityResetPhoneBinding((ConstraintLayout) rootView, btnComplete,
          btnInfoNextStep, btnPhoneNextStep, changePhoneHint, chooseIdentity, clStepOne,
          clStepThree, clStepTwo, edInputPhone, edPhoneNumber, edVerifyCode, inputOldPhone,
          ivClearText, jobMumLayout, llInput, nameLayout, schoolLayout, topBar, tvCountDown,
          tvStudent, tvTeacher, vLine, verifyCodeLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, the message ends in ":id/btnPhoneNextStep" for the failing lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here, at bind time, rather than later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
