/*
 * View binding for the activity_receive_award layout. inflate builds the layout, optionally adds
 * it to a parent, and passes it to bind. bind finds seven views by id, from the two address
 * layouts and three user text views to the submit button and top bar, and returns a binding
 * holding them with the root. The first view that cannot be found makes bind throw a
 * NullPointerException with that view's resource name, so the binding is never built with a
 * missing view.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_receive_award: the views its screen uses, found by id.
 */
public final class ActivityReceiveAwardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickerAddressLayout;

  @NonNull
  public final LinearLayout receiveAddressLayout;

  @NonNull
  public final TextView receiveUserAddress;

  @NonNull
  public final TextView receiveUserName;

  @NonNull
  public final TextView receiveUserPhone;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TopBar topBar;

  /**
   * Private; bind calls it after all seven views are found.
   */
  private ActivityReceiveAwardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickerAddressLayout, @NonNull LinearLayout receiveAddressLayout,
      @NonNull TextView receiveUserAddress, @NonNull TextView receiveUserName,
      @NonNull TextView receiveUserPhone, @NonNull Button submitBtn, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.pickerAddressLayout = pickerAddressLayout;
    this.receiveAddressLayout = receiveAddressLayout;
    this.receiveUserAddress = receiveUserAddress;
    this.receiveUserName = receiveUserName;
    this.receiveUserPhone = receiveUserPhone;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only sets LayoutParams; addView then attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveAwardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw names the id that failed, such as R.id.submitBtn
    // when no submit button exists.
    int id;
    missingId: {
      id = R.id.pickerAddressLayout;
      // Looks under rootView, not at rootView itself; a view with this id that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout pickerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerAddressLayout == null) {
        break missingId;
      }

      id = R.id.receiveAddressLayout;
      LinearLayout receiveAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressLayout == null) {
        break missingId;
      }

      id = R.id.receiveUserAddress;
      TextView receiveUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveUserAddress == null) {
        break missingId;
      }

      id = R.id.receiveUserName;
      TextView receiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (receiveUserName == null) {
        break missingId;
      }

      id = R.id.receiveUserPhone;
      TextView receiveUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiveUserPhone == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ActivityReceiveAwardBinding((LinearLayout) rootView, pickerAddressLayout,
          receiveAddressLayout, receiveUserAddress, receiveUserName, receiveUserPhone, submitBtn,
          topBar);
    }
    // getResourceName gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
