/*
 * Gives typed access to the seven required child views of the activity_edit_address layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up each child by id and
 * calls the private constructor only when none is missing; otherwise it throws a
 * NullPointerException that names the first absent view. A returned binding therefore has every
 * public field non-null, and getRoot hands back the LinearLayout passed to bind.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddressUserDetailArea;

  @NonNull
  public final EditText edAddressUserName;

  @NonNull
  public final EditText edAddressUserPhone;

  @NonNull
  public final ImageView ivDefaultImgState;

  /**
   * Typed as TopBar from the com.drarero widget package; bind requires it like any other child.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddressDelBtn;

  @NonNull
  public final TextView tvAddressUserArea;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edAddressUserDetailArea, @NonNull EditText edAddressUserName,
      @NonNull EditText edAddressUserPhone, @NonNull ImageView ivDefaultImgState,
      @NonNull TopBar topBar, @NonNull TextView tvAddressDelBtn,
      @NonNull TextView tvAddressUserArea) {
    this.rootView = rootView;
    this.edAddressUserDetailArea = edAddressUserDetailArea;
    this.edAddressUserName = edAddressUserName;
    this.edAddressUserPhone = edAddressUserPhone;
    this.ivDefaultImgState = ivDefaultImgState;
    this.topBar = topBar;
    this.tvAddressDelBtn = tvAddressDelBtn;
    this.tvAddressUserArea = tvAddressUserArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself and still lets the parent supply layout
    // params; the optional attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order, starting with edAddressUserDetailArea and ending with
   * tvAddressUserArea. The first null lookup exits the labeled block, leaving id set to that
   * view's id for the error message below.
   */
  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edAddressUserDetailArea;
      EditText edAddressUserDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (edAddressUserDetailArea == null) {
        break missingId;
      }

      id = R.id.edAddressUserName;
      EditText edAddressUserName = ViewBindings.findChildViewById(rootView, id);
      if (edAddressUserName == null) {
        break missingId;
      }

      id = R.id.edAddressUserPhone;
      EditText edAddressUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (edAddressUserPhone == null) {
        break missingId;
      }

      id = R.id.ivDefaultImgState;
      ImageView ivDefaultImgState = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImgState == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddressDelBtn;
      TextView tvAddressDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelBtn == null) {
        break missingId;
      }

      id = R.id.tvAddressUserArea;
      TextView tvAddressUserArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressUserArea == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityEditAddressBinding((LinearLayout) rootView, edAddressUserDetailArea,
          edAddressUserName, edAddressUserPhone, ivDefaultImgState, topBar, tvAddressDelBtn,
          tvAddressUserArea);
    }
    // Turns the int id into a readable name such as "com.fenvonix.student:id/topBar" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
