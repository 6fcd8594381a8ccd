/*
 * Binds the fragment_login_by_mobile_with_auth_code layout, with a ConstraintLayout root, to nine
 * required child views. Among them are a Button, a CheckBox, two EditTexts, an ImageView, three
 * TextViews and a nested LinearLayout. The inflate overloads inflate the layout and pass the root
 * to bind, which resolves each ID in a fixed order. bind returns the filled holder, or throws a
 * NullPointerException naming the first ID it could not find. No state other than the view
 * references is kept.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class FragmentLoginByMobileWithAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cxProtocol;

  /**
   * edUserName and edVerifyCode share the EditText type, so only the ID each is bound from tells
   * them apart; swapping the IDs would still compile and bind.
   */
  @NonNull
  public final EditText edUserName;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView loginByMobileWithAuthCode;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Bound as a LinearLayout, so the view under verifyCodeLayout must be a LinearLayout or a
   * subclass; bind throws ClassCastException at the lookup otherwise.
   */
  @NonNull
  public final LinearLayout verifyCodeLayout;

  private FragmentLoginByMobileWithAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cxProtocol, @NonNull EditText edUserName,
      @NonNull EditText edVerifyCode, @NonNull ImageView ivClose,
      @NonNull TextView loginByMobileWithAuthCode, @NonNull TextView tvCountDown,
      @NonNull TextView tvProtocol, @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cxProtocol = cxProtocol;
    this.edUserName = edUserName;
    this.edVerifyCode = edVerifyCode;
    this.ivClose = ivClose;
    this.loginByMobileWithAuthCode = loginByMobileWithAuthCode;
    this.tvCountDown = tvCountDown;
    this.tvProtocol = tvProtocol;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByMobileWithAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByMobileWithAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters and never attaches; the explicit addView
    // below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_by_mobile_with_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByMobileWithAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed sequence, and each first sets id to the ID it is about to search.
    // A break therefore leaves id naming the first absent view. For example, if btnLogin through
    // ivClose resolve but loginByMobileWithAuthCode is missing, id holds
    // R.id.loginByMobileWithAuthCode, and tvCountDown, tvProtocol and verifyCodeLayout are not
    // searched.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cxProtocol;
      // The local is typed CheckBox, so the view under cxProtocol must be a CheckBox or a
      // subclass; a plain view with that ID throws ClassCastException at this assignment.
      CheckBox cxProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cxProtocol == null) {
        break missingId;
      }

      id = R.id.edUserName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.edVerifyCode;
      EditText edVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loginByMobileWithAuthCode;
      TextView loginByMobileWithAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (loginByMobileWithAuthCode == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments follow the constructor's
      // parameter order, where three TextViews sit side by side and could be swapped without a
      // type error.
      return new FragmentLoginByMobileWithAuthCodeBinding((ConstraintLayout) rootView, btnLogin,
          cxProtocol, edUserName, edVerifyCode, ivClose, loginByMobileWithAuthCode, tvCountDown,
          tvProtocol, verifyCodeLayout);
    }
    // Reached only through a break; the stored ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
