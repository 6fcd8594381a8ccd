/*
 * Binds the views of the activity_message_receive_setting layout into typed, final fields. Either
 * inflate overload turns the layout resource into a view tree and hands its root to bind. bind
 * looks up nine required child views by ID in a fixed order and builds the instance only when
 * every one is found; otherwise it throws, naming the first missing ID. The root must be a
 * ConstraintLayout, because bind casts it, and the fields are final, so an instance's references
 * never change after construction.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityMessageReceiveSettingBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is private and reachable only through getRoot, which returns
   * it as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageNotification;

  @NonNull
  public final ConstraintLayout clSMSNotification;

  @NonNull
  public final ImageView ivAddMessageTag;

  @NonNull
  public final RecyclerView rvMessageTag;

  @NonNull
  public final SwitchCompat switchMessageNotification;

  @NonNull
  public final SwitchCompat switchSMS;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvMessageTag;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityMessageReceiveSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageNotification,
      @NonNull ConstraintLayout clSMSNotification, @NonNull ImageView ivAddMessageTag,
      @NonNull RecyclerView rvMessageTag, @NonNull SwitchCompat switchMessageNotification,
      @NonNull SwitchCompat switchSMS, @NonNull TopBar topBar, @NonNull TextView tvMessageTag,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clMessageNotification = clMessageNotification;
    this.clSMSNotification = clSMSNotification;
    this.ivAddMessageTag = ivAddMessageTag;
    this.rvMessageTag = rvMessageTag;
    this.switchMessageNotification = switchMessageNotification;
    this.switchSMS = switchSMS;
    this.topBar = topBar;
    this.tvMessageTag = tvMessageTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageReceiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageReceiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent always false makes inflate return the layout's own root rather
    // than parent, while parent still supplies layout params; attaching, when asked, happens
    // afterwards through addView. A true flag with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.activity_message_receive_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageReceiveSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw below with id still holding the ID that failed. The lookups run in this order, so
    // if both switchSMS and topBar are absent, the message names switchSMS.
    missingId: {
      id = R.id.clMessageNotification;
      ConstraintLayout clMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (clMessageNotification == null) {
        break missingId;
      }

      id = R.id.clSMSNotification;
      ConstraintLayout clSMSNotification = ViewBindings.findChildViewById(rootView, id);
      if (clSMSNotification == null) {
        break missingId;
      }

      id = R.id.ivAddMessageTag;
      ImageView ivAddMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMessageTag == null) {
        break missingId;
      }

      id = R.id.rvMessageTag;
      RecyclerView rvMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageTag == null) {
        break missingId;
      }

      id = R.id.switchMessageNotification;
      SwitchCompat switchMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMessageNotification == null) {
        break missingId;
      }

      id = R.id.switchSMS;
      SwitchCompat switchSMS = ViewBindings.findChildViewById(rootView, id);
      if (switchSMS == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvMessageTag;
      TextView tvMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTag == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityMessageReceiveSettingBinding((ConstraintLayout) rootView,
          clMessageNotification, clSMSNotification, ivAddMessageTag, rvMessageTag,
          switchMessageNotification, switchSMS, topBar, tvMessageTag, vLine);
    }
    // getResourceName turns the integer ID back into its full resource name, so the exception
    // names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
