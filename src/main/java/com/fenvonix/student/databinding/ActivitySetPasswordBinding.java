/*
 * Connects the activity_set_password layout to typed fields on an object rooted at a LinearLayout.
 * inflate creates the view tree and passes the root to bind, which looks up ten required children
 * in a fixed order and hands them to the private constructor. If any child is absent, bind throws
 * a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText edAgainPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View vBg;

  @NonNull
  public final LinearLayout verifyCodeLayout;

  /**
   * Reached only through bind, after every argument has passed a null check, so none of the ten
   * public fields is ever null.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextStep,
      @NonNull EditText edAgainPassword, @NonNull EditText edPassword, @NonNull ImageView icBack,
      @NonNull LinearLayout statusBarLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView tvSetPassword, @NonNull TextView tvWelcome, @NonNull View vBg,
      @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.edAgainPassword = edAgainPassword;
    this.edPassword = edPassword;
    this.icBack = icBack;
    this.statusBarLayout = statusBarLayout;
    this.topLayout = topLayout;
    this.tvSetPassword = tvSetPassword;
    this.tvWelcome = tvWelcome;
    this.vBg = vBg;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind; the host shows this view, and all other fields
    // point inside it.
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView below does it only when asked,
    // while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so the flag
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first; a break leaves id naming the failed view, and the
    // return runs only when all ten were found.
    missingId: {
      id = R.id.btnNextStep;
      // A view with this ID but of another class fails at this typed assignment with
      // ClassCastException instead of being reported as missing.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.edAgainPassword;
      EditText edAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (edAgainPassword == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      LinearLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvSetPassword;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise it throws
      // ClassCastException after all lookups succeeded.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnNextStep, edAgainPassword,
          edPassword, icBack, statusBarLayout, topLayout, tvSetPassword, tvWelcome, vBg,
          verifyCodeLayout);
    }
    // Example: with btnNextStep and edAgainPassword found but edPassword absent, id is
    // R.id.edPassword and the message ends in id/edPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
