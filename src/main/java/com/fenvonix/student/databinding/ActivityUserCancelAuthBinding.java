/*
 * Binds activity_user_cancel_auth, with a LinearLayout root, to five children: a
 * VerificationCodeInputTextView, three TextViews and a TopBar. Construction runs inflate, then
 * bind, then the private constructor. bind stops at the first absent id and throws with its
 * resource name, so the constructor only ever receives non-null views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.VerificationCodeInputTextView;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityUserCancelAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as VerificationCodeInputTextView, so the view under codeEditText must be that type or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeInputTextView codeEditText;

  @NonNull
  public final TextView sendCodeBtn;

  @NonNull
  public final TextView submitBtn;

  /**
   * Looked up only among the views under rootView, so a view with the same id elsewhere in the
   * window plays no part.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TopBar topBar;

  private ActivityUserCancelAuthBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeInputTextView codeEditText, @NonNull TextView sendCodeBtn,
      @NonNull TextView submitBtn, @NonNull TextView title, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.sendCodeBtn = sendCodeBtn;
    this.submitBtn = submitBtn;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCancelAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCancelAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_cancel_auth, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCancelAuthBinding bind(@NonNull View rootView) {
    int id;
    // Checks run codeEditText, sendCodeBtn, submitBtn, title, topBar. If sendCodeBtn and topBar
    // are both absent, the exception names sendCodeBtn, because the first break ends the block.
    missingId: {
      VerificationCodeInputTextView codeEditText = ViewBindings.findChildViewById(rootView, R.id.codeEditText);
      if (codeEditText == null) {
        id = R.id.codeEditText;
        break missingId;
      }
      TextView sendCodeBtn = ViewBindings.findChildViewById(rootView, R.id.sendCodeBtn);
      if (sendCodeBtn == null) {
        id = R.id.sendCodeBtn;
        break missingId;
      }
      TextView submitBtn = ViewBindings.findChildViewById(rootView, R.id.submitBtn);
      if (submitBtn == null) {
        id = R.id.submitBtn;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TopBar topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        id = R.id.topBar;
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException if the layout's root element is another
      // type.
      return new ActivityUserCancelAuthBinding((LinearLayout) rootView, codeEditText, sendCodeBtn,
          submitBtn, title, topBar);
    }
    // getResourceName yields the readable package:id/entry name of the recorded id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
