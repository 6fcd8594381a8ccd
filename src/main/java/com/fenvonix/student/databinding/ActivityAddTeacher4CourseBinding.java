/*
 * Holds typed references to the six required child views of a layout whose root is a
 * ConstraintLayout: a bottom menu row, two CxInfoInputLayout fields, a TopBar and two TextViews.
 * The inflate overloads build the view tree from the layout resource and hand its root to bind.
 * bind looks up each child by ID and either builds the binding or throws, naming the first child
 * it could not find. Since instances come only from bind, no public field is null once a binding
 * exists.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAddTeacher4CourseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its declared type fixes what bind must cast the root
   * to.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final CxInfoInputLayout nameLayout;

  @NonNull
  public final CxInfoInputLayout phoneNumLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way to create a binding, and it does so only after all six
   * lookups succeed.
   */
  private ActivityAddTeacher4CourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomMenu, @NonNull CxInfoInputLayout nameLayout,
      @NonNull CxInfoInputLayout phoneNumLayout, @NonNull TopBar topBar,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llBottomMenu = llBottomMenu;
    this.nameLayout = nameLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeacher4CourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeacher4CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_add_teacher_4_course, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeacher4CourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names. id is set just before each lookup,
      // so when control reaches the throw it holds the ID that failed.
      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      CxInfoInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumLayout;
      CxInfoInputLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new ActivityAddTeacher4CourseBinding((ConstraintLayout) rootView, llBottomMenu,
          nameLayout, phoneNumLayout, topBar, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
