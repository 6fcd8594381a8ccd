/*
 * Connects the activity_setting layout to typed fields on an object rooted at a ConstraintLayout.
 * The two-argument inflate builds the tree from that layout and passes its root to bind, and the
 * one-argument inflate is a shortcut for it. bind finds twelve required children by ID in a fixed
 * order and passes them to the private constructor. An absent child stops the process with a
 * NullPointerException whose message carries the child's resource name. Most of the children share
 * the CxShowInfoLayout type; the others are a ConstraintLayout, a TextView, a SwitchCompat and a
 * TopBar, each held in its own final field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxShowInfoLayout;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CxShowInfoLayout aboutCxgLayout;

  @NonNull
  public final CxShowInfoLayout addressLayout;

  @NonNull
  public final ConstraintLayout clPersonalizedService;

  @NonNull
  public final CxShowInfoLayout cxglCollectUserInfo;

  @NonNull
  public final CxShowInfoLayout cxglShareUserInfo;

  @NonNull
  public final TextView personalizedService;

  @NonNull
  public final CxShowInfoLayout privacyAgreementLayout;

  @NonNull
  public final CxShowInfoLayout qrCodeLayout;

  @NonNull
  public final SwitchCompat switchOpenPersonalizedService;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final CxShowInfoLayout userAgreementsLayout;

  @NonNull
  public final CxShowInfoLayout versionCheckLayout;

  /**
   * Private and called only from bind, once all twelve lookups have returned views; the fields are
   * assigned once here and never change.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxShowInfoLayout aboutCxgLayout, @NonNull CxShowInfoLayout addressLayout,
      @NonNull ConstraintLayout clPersonalizedService,
      @NonNull CxShowInfoLayout cxglCollectUserInfo, @NonNull CxShowInfoLayout cxglShareUserInfo,
      @NonNull TextView personalizedService, @NonNull CxShowInfoLayout privacyAgreementLayout,
      @NonNull CxShowInfoLayout qrCodeLayout,
      @NonNull SwitchCompat switchOpenPersonalizedService, @NonNull TopBar topBar,
      @NonNull CxShowInfoLayout userAgreementsLayout,
      @NonNull CxShowInfoLayout versionCheckLayout) {
    this.rootView = rootView;
    this.aboutCxgLayout = aboutCxgLayout;
    this.addressLayout = addressLayout;
    this.clPersonalizedService = clPersonalizedService;
    this.cxglCollectUserInfo = cxglCollectUserInfo;
    this.cxglShareUserInfo = cxglShareUserInfo;
    this.personalizedService = personalizedService;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.switchOpenPersonalizedService = switchOpenPersonalizedService;
    this.topBar = topBar;
    this.userAgreementsLayout = userAgreementsLayout;
    this.versionCheckLayout = versionCheckLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout given to bind; each other field refers to a view found within it.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a supplied parent only provides layout params here,
    // and adding happens below when requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException
    // before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its search, so after a break, id identifies the first absent view
    // in this order, and the throw below reports that one only.
    missingId: {
      id = R.id.aboutCxgLayout;
      // The lookup's generic result is checked against the local's declared type on assignment, so
      // a view of another class under this ID throws ClassCastException rather than breaking out.
      CxShowInfoLayout aboutCxgLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutCxgLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      CxShowInfoLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // This child is a ConstraintLayout, not a CxShowInfoLayout like its neighbours, so a layout
      // that changes its class must change this type too.
      id = R.id.clPersonalizedService;
      ConstraintLayout clPersonalizedService = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalizedService == null) {
        break missingId;
      }

      id = R.id.cxglCollectUserInfo;
      CxShowInfoLayout cxglCollectUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cxglCollectUserInfo == null) {
        break missingId;
      }

      id = R.id.cxglShareUserInfo;
      CxShowInfoLayout cxglShareUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cxglShareUserInfo == null) {
        break missingId;
      }

      id = R.id.personalizedService;
      TextView personalizedService = ViewBindings.findChildViewById(rootView, id);
      if (personalizedService == null) {
        break missingId;
      }

      id = R.id.privacyAgreementLayout;
      CxShowInfoLayout privacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      CxShowInfoLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.switchOpenPersonalizedService;
      SwitchCompat switchOpenPersonalizedService = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenPersonalizedService == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userAgreementsLayout;
      CxShowInfoLayout userAgreementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementsLayout == null) {
        break missingId;
      }

      id = R.id.versionCheckLayout;
      CxShowInfoLayout versionCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a different top view throws ClassCastException
      // here after all twelve children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutCxgLayout, addressLayout,
          clPersonalizedService, cxglCollectUserInfo, cxglShareUserInfo, personalizedService,
          privacyAgreementLayout, qrCodeLayout, switchOpenPersonalizedService, topBar,
          userAgreementsLayout, versionCheckLayout);
    }
    // Example: if every view before switchOpenPersonalizedService is found but that one is absent,
    // id is R.id.switchOpenPersonalizedService and the message ends in
    // id/switchOpenPersonalizedService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
