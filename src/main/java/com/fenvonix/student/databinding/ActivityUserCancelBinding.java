/*
 * Binds activity_user_cancel, a LinearLayout root, to two TextViews and a TopBar. inflate creates
 * the tree and passes it to bind, which checks the three ids in order and either builds the
 * binding or throws, naming the first one absent.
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
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityUserCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the snake_case id account_info, with the field named in camel case;
   * applyUnsubscribeBtn maps to apply_unsubscribe_btn the same way.
   */
  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final TextView applyUnsubscribeBtn;

  @NonNull
  public final TopBar topBar;

  private ActivityUserCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfo, @NonNull TextView applyUnsubscribeBtn,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.applyUnsubscribeBtn = applyUnsubscribeBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; the root joins it through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If account_info is absent, the next two lookups are skipped and the exception names
      // account_info.
      TextView accountInfo = ViewBindings.findChildViewById(rootView, R.id.account_info);
      if (accountInfo == null) {
        id = R.id.account_info;
        break missingId;
      }
      TextView applyUnsubscribeBtn = ViewBindings.findChildViewById(rootView, R.id.apply_unsubscribe_btn);
      if (applyUnsubscribeBtn == null) {
        id = R.id.apply_unsubscribe_btn;
        break missingId;
      }
      TopBar topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        id = R.id.topBar;
        break missingId;
      }
      // The LinearLayout cast fails with ClassCastException if the layout's root element is
      // another type.
      return new ActivityUserCancelBinding((LinearLayout) rootView, accountInfo, applyUnsubscribeBtn,
          topBar);
    }
    // Only a break reaches here; the resource name of the recorded id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
