/*
 * Binds the activity_get_phone_code layout to twelve public final fields under a ConstraintLayout
 * root: two EditTexts, two ImageViews, a Button, text views, layouts and plain views. inflate
 * produces the tree and passes its root to bind. bind resolves the twelve ids one after another
 * and calls the private constructor only when all of them are found; otherwise it throws with the
 * resource name of the first one that is missing. The fields are final and set once, so callers
 * read views from them and the whole tree from getRoot.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ActivityGetPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout statusBarLayout;

  /**
   * Unlike the topBar fields of the other bindings here, which are TopBar, this topBar is a
   * RelativeLayout, so TopBar methods are not available on it.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvVerifyPhone;

  @NonNull
  public final TextView tvWelcome;

  /**
   * The field is typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final LinearLayout verifyCodeLayout;

  /**
   * Arguments come in field order. The two EditTexts, two ImageViews, two LinearLayouts and three
   * TextViews share types, so a swapped pair would compile without notice.
   */
  private ActivityGetPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull EditText edPhoneNumber, @NonNull EditText edVerifyCode,
      @NonNull ImageView icBack, @NonNull ImageView ivClearText,
      @NonNull LinearLayout statusBarLayout, @NonNull RelativeLayout topBar,
      @NonNull TextView tvCountDown, @NonNull TextView tvVerifyPhone, @NonNull TextView tvWelcome,
      @NonNull View vBg, @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.edPhoneNumber = edPhoneNumber;
    this.edVerifyCode = edVerifyCode;
    this.icBack = icBack;
    this.ivClearText = ivClearText;
    this.statusBarLayout = statusBarLayout;
    this.topBar = topBar;
    this.tvCountDown = tvCountDown;
    this.tvVerifyPhone = tvVerifyPhone;
    this.tvWelcome = tvWelcome;
    this.vBg = vBg;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflater returns the layout root itself, which bind requires;
    // parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_get_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress. If edVerifyCode and tvWelcome were both absent, binding
    // would break at edVerifyCode and only that name would be reported.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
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

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      LinearLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Declared as RelativeLayout here, so if the layout placed a different class under topBar,
      // this assignment throws ClassCastException instead of the missing-view exception.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhone;
      TextView tvVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhone == null) {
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

      return new ActivityGetPhoneCodeBinding((ConstraintLayout) rootView, btnNextStep, edPhoneNumber,
          edVerifyCode, icBack, ivClearText, statusBarLayout, topBar, tvCountDown, tvVerifyPhone,
          tvWelcome, vBg, verifyCodeLayout);
    }
    // getResourceName resolves the failed id against the root's resources, giving a message such
    // as Missing required view with ID: com.fenvonix.student:id/vBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
