/*
 * Holds typed references to the user-type selection layout: a back icon, a status bar area,
 * separate student and teacher layouts, and two text views. inflate builds the view tree and hands
 * it to bind. bind finds each child in a fixed order and constructs the holder only after all of
 * them are found, so every public field is non-null once an instance exists. getRoot exposes the
 * outer LinearLayout.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

@SuppressWarnings("unused")
public final class ActivitySelectUserTypeBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout statusBarLayout;

  @NonNull
  public final LinearLayout studentLayout;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private ActivitySelectUserTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack,
      @NonNull LinearLayout statusBarLayout, @NonNull LinearLayout studentLayout,
      @NonNull LinearLayout teacherLayout, @NonNull TextView tvSetPassword,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.statusBarLayout = statusBarLayout;
    this.studentLayout = studentLayout;
    this.teacherLayout = teacherLayout;
    this.tvSetPassword = tvSetPassword;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the result is the layout root rather than parent.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from icBack to tvWelcome. The first missing view breaks out with id
    // still set to its resource id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      LinearLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.studentLayout;
      LinearLayout studentLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentLayout == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.tvSetPassword;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivitySelectUserTypeBinding((LinearLayout) rootView, icBack, statusBarLayout,
          studentLayout, teacherLayout, tvSetPassword, tvWelcome);
    }
    // Builds the error text from the resource name of the id left by the break. Example: if only
    // studentLayout is absent, the message ends with the name of R.id.studentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
