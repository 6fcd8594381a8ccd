/*
 * Holds typed references to the five views of the dialog_check_cer_status layout, under a
 * RelativeLayout root. Both inflate overloads end in bind. Callers may also call bind on a view
 * they already have. bind looks up each child id in a fixed order and either builds the instance
 * or throws, so a returned binding never holds a null view.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogCheckCerStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView statusDes;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusName;

  private DialogCheckCerStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnName,
      @NonNull ImageView closeBtn, @NonNull TextView statusDes, @NonNull ImageView statusImg,
      @NonNull TextView statusName) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.closeBtn = closeBtn;
    this.statusDes = statusDes;
    this.statusImg = statusImg;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it returns the parent instead
    // of the layout root, and bind would then search the wrong view. The parent is still passed so
    // that its layout params apply to root.
    View root = inflater.inflate(R.layout.dialog_check_cer_status, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCerStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_name;
      // Returns null when no descendant of rootView carries this id, which sends control to the
      // throw below.
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.status_des;
      TextView statusDes = ViewBindings.findChildViewById(rootView, id);
      if (statusDes == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogCheckCerStatusBinding((RelativeLayout) rootView, btnName, closeBtn,
          statusDes, statusImg, statusName);
    }
    // Example: if btn_name is found but close_btn is not, id still holds R.id.close_btn, the last
    // three lookups never run, and the message ends with close_btn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
