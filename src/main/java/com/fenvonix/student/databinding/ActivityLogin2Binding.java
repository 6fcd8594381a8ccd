/*
 * Abstract data-binding type for the second login layout, exposing its twenty-one views (input
 * fields, buttons, links, guidelines and containers) as final fields. A subclass constructor fills
 * the fields from the view array that the base class maps out of the layout. The inflate and bind
 * overloads pass the layout id to ViewDataBinding as the other data-binding types here do, with
 * the plain overloads supplying DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public abstract class ActivityLogin2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cxProtocol;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * The implementation drives this view's visibility: it is gone while edUserName is empty and
   * visible otherwise.
   */
  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final ImageView ivWeChat;

  /**
   * loginMain is the layout's root view, slot 0 in the implementation's view array.
   */
  @NonNull
  public final ConstraintLayout loginMain;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvStudentPort;

  @NonNull
  public final TextView tvTeacherPort;

  @NonNull
  public final TextView tvVCodeLogin;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order; the implementation
   * casts each one from the mapped view array by index, so the two orders must stay matched.
   */
  protected ActivityLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgLayout, Button btnLogin, CheckBox cxProtocol, EditText edPassword,
      EditText edUserName, Guideline guideline, Guideline guideline2, ImageView ivClearText,
      ImageView ivClose, ImageView ivQQ, ImageView ivShowPassword, ImageView ivWeChat,
      ConstraintLayout loginMain, LinearLayout passwordLayout, TextView tvForgetPassword,
      TextView tvProtocol, TextView tvRegister, TextView tvStudentPort, TextView tvTeacherPort,
      TextView tvVCodeLogin, LinearLayout userNameLayout) {
    // The implementation passes zero here, as this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = bgLayout;
    this.btnLogin = btnLogin;
    this.cxProtocol = cxProtocol;
    this.edPassword = edPassword;
    this.edUserName = edUserName;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivClearText = ivClearText;
    this.ivClose = ivClose;
    this.ivQQ = ivQQ;
    this.ivShowPassword = ivShowPassword;
    this.ivWeChat = ivWeChat;
    this.loginMain = loginMain;
    this.passwordLayout = passwordLayout;
    this.tvForgetPassword = tvForgetPassword;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvStudentPort = tvStudentPort;
    this.tvTeacherPort = tvTeacherPort;
    this.tvVCodeLogin = tvVCodeLogin;
    this.userNameLayout = userNameLayout;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation runs through the data-binding machinery, which creates the binding registered for
    // this layout id and runs its constructor.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached; the caller must place the returned root itself.
    return ViewDataBinding.<ActivityLogin2Binding>inflateInternal(inflater, R.layout.activity_login2, null, false, component);
  }

  public static ActivityLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // that view came from this layout.
    return (ActivityLogin2Binding)bind(component, view, R.layout.activity_login2);
  }
}
