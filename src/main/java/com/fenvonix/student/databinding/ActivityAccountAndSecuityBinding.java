/*
 * Binds the account-and-security layout to typed fields. An inflate call builds the view tree from
 * the layout resource and passes its root to bind, which looks up every required child by id and
 * either returns a binding holding all of them or throws. Fields are filled once in the private
 * constructor, and only bind calls it, so a caller gets every view or an exception, never a
 * half-filled object.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxShowInfoLayout;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityAccountAndSecuityBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root it receives; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public view field below are set once from a non-null lookup in bind and
   * never reassigned.
   */
  @NonNull
  public final CxShowInfoLayout changePasswordLayout;

  @NonNull
  public final CxShowInfoLayout changePhoneNumberLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final LinearLayout logoutLayout1;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final CxShowInfoLayout setPasswordLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final CxShowInfoLayout unsubscribeLayout;

  @NonNull
  public final CxShowInfoLayout wxLayout;

  private ActivityAccountAndSecuityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxShowInfoLayout changePasswordLayout,
      @NonNull CxShowInfoLayout changePhoneNumberLayout, @NonNull RelativeLayout logoutLayout,
      @NonNull LinearLayout logoutLayout1, @NonNull LinearLayout menuLayout,
      @NonNull CxShowInfoLayout setPasswordLayout, @NonNull TopBar topBar,
      @NonNull CxShowInfoLayout unsubscribeLayout, @NonNull CxShowInfoLayout wxLayout) {
    this.rootView = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.changePhoneNumberLayout = changePhoneNumberLayout;
    this.logoutLayout = logoutLayout;
    this.logoutLayout1 = logoutLayout1;
    this.menuLayout = menuLayout;
    this.setPasswordLayout = setPasswordLayout;
    this.topBar = topBar;
    this.unsubscribeLayout = unsubscribeLayout;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the inflater has no container from which to create layout
   * params for the root.
   */
  @NonNull
  public static ActivityAccountAndSecuityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView;
   * the inflater is passed false so attaching happens only here, after parent has supplied the
   * layout params.
   */
  @NonNull
  public static ActivityAccountAndSecuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_and_secuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id below it; a missing id ends in
   * a NullPointerException, and a root of another class ends in a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityAccountAndSecuityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so if changePasswordLayout and wxLayout are
      // both absent, id still holds R.id.changePasswordLayout at the break and only that one is
      // reported.
      id = R.id.changePasswordLayout;
      CxShowInfoLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.changePhoneNumberLayout;
      CxShowInfoLayout changePhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      RelativeLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.logoutLayout1;
      LinearLayout logoutLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout1 == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.setPasswordLayout;
      CxShowInfoLayout setPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unsubscribeLayout;
      CxShowInfoLayout unsubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeLayout == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      CxShowInfoLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; arguments follow the constructor's
      // parameter order.
      return new ActivityAccountAndSecuityBinding((ConstraintLayout) rootView,
          changePasswordLayout, changePhoneNumberLayout, logoutLayout, logoutLayout1, menuLayout,
          setPasswordLayout, topBar, unsubscribeLayout, wxLayout);
    }
    // getResourceName returns the full name, e.g. "com.fenvonix.student:id/wxLayout", so the
    // message names the exact id absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never test the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
