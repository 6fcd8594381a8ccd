/*
 * Inflates or binds the change-phone-number layout and exposes its confirm button, phone and
 * verification-code fields, a guideline, a container row, the top bar, a countdown text and the
 * old-number text. bind resolves the eight required ids in a fixed order and builds the holder
 * only when all are present. A missing view produces a NullPointerException naming the first
 * failing id. Both inflate overloads route through bind, so every holder has all fields set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edVerifyCode;

  /**
   * A Guideline is a layout helper, yet it is still a required lookup. Removing its id from the
   * layout makes bind throw even though nothing else changes.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout llChangePhoneNum;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOldPhoneNum;

  private ActivityChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull EditText edPhoneNumber, @NonNull EditText edVerifyCode,
      @NonNull Guideline guideline3, @NonNull LinearLayout llChangePhoneNum,
      @NonNull TopBar topBar, @NonNull TextView tvCountDown, @NonNull TextView tvOldPhoneNum) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edPhoneNumber = edPhoneNumber;
    this.edVerifyCode = edVerifyCode;
    this.guideline3 = guideline3;
    this.llChangePhoneNum = llChangePhoneNum;
    this.topBar = topBar;
    this.tvCountDown = tvCountDown;
    this.tvOldPhoneNum = tvOldPhoneNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps root as this layout's ConstraintLayout rather than parent.
    // Attaching is done after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each lookup overwrites id before it runs, so a break reports exactly the lookup that failed.
    // For example, if only tvCountDown is absent, the message names tvCountDown and tvOldPhoneNum
    // is never looked up.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.llChangePhoneNum;
      LinearLayout llChangePhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhoneNum == null) {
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

      id = R.id.tvOldPhoneNum;
      TextView tvOldPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhoneNum == null) {
        break missingId;
      }

      // Built only after all eight views resolved. The root must be a ConstraintLayout, otherwise
      // this cast throws ClassCastException.
      return new ActivityChangePhoneNumberBinding((ConstraintLayout) rootView, btnOk, edPhoneNumber,
          edVerifyCode, guideline3, llChangePhoneNum, topBar, tvCountDown, tvOldPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
