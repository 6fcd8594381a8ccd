/*
 * Inflates the activity_login layout, or wraps a view that was already inflated from it, and
 * exposes the login form's widgets as typed, non-null fields. Both inflate overloads lead into
 * bind. bind looks up each required child by id in a fixed order and reaches the private
 * constructor only after every lookup has succeeded. The first missing view stops the search, and
 * the thrown exception names it. The object holds nothing but these references, each set once, so
 * callers read the fields after inflation and put getRoot on screen themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Holds view references that never change after construction, and instances come only from bind,
 * so no field can be null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; it is the same object as
   * loginMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so bind, which has already checked every view, is the only caller. Many parameters
   * share a type (two EditTexts, two Guidelines, five ImageViews, six TextViews), so swapping
   * edPassword and edUserName would still compile but bind the wrong widgets.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull Button btnLogin, @NonNull CheckBox cxProtocol,
      @NonNull EditText edPassword, @NonNull EditText edUserName, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivClearText, @NonNull ImageView ivClose,
      @NonNull ImageView ivQQ, @NonNull ImageView ivShowPassword, @NonNull ImageView ivWeChat,
      @NonNull ConstraintLayout loginMain, @NonNull LinearLayout passwordLayout,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvProtocol, @NonNull TextView tvRegister,
      @NonNull TextView tvStudentPort, @NonNull TextView tvTeacherPort,
      @NonNull TextView tvVCodeLogin, @NonNull LinearLayout userNameLayout) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and nothing is attached;
   * the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params, while
   * attachToRoot stays false. Attaching is done here with addView, so bind always receives the
   * layout's own root and not the parent. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches activity_login, including one inflated elsewhere.
   * Example: if bgLayout is found but btnLogin is not, id still holds the btnLogin id at the
   * break, so the message names btnLogin and no later view is searched.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cxProtocol;
      CheckBox cxProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cxProtocol == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edUserName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      // loginMain is the root itself, so it is taken by casting rather than by findChildViewById,
      // which searches only below the root. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout loginMain = (ConstraintLayout) rootView;

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvStudentPort;
      TextView tvStudentPort = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPort == null) {
        break missingId;
      }

      id = R.id.tvTeacherPort;
      TextView tvTeacherPort = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherPort == null) {
        break missingId;
      }

      id = R.id.tvVCodeLogin;
      TextView tvVCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVCodeLogin == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loginMain, so getRoot() and loginMain return
      // the same object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgLayout, btnLogin, cxProtocol,
          edPassword, edUserName, guideline, guideline2, ivClearText, ivClose, ivQQ, ivShowPassword,
          ivWeChat, loginMain, passwordLayout, tvForgetPassword, tvProtocol, tvRegister,
          tvStudentPort, tvTeacherPort, tvVCodeLogin, userNameLayout);
    }
    // Runs only when the labeled block is left by a break. getResourceName gives the full
    // package-qualified name, so the NullPointerException names the missing view by its id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
