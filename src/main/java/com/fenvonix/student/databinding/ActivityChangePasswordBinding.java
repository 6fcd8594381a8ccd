/*
 * Inflates or binds the change-password layout, whose root is a ConstraintLayout, and exposes the
 * confirm button, two password fields and the top bar. bind checks the four ids in order and
 * builds the holder only when all are found. If any is missing, bind throws a NullPointerException
 * naming the first id it could not find. Both inflate overloads end in that same check.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edPassword1;

  @NonNull
  public final EditText edPassword2;

  @NonNull
  public final TopBar topBar;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edPassword1, @NonNull EditText edPassword2, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edPassword1 = edPassword1;
    this.edPassword2 = edPassword2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root that bind casts. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // For example, with btnOk present but edPassword1 absent, id is left at R.id.edPassword1 and
    // edPassword2 and topBar are never looked up.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edPassword1;
      EditText edPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword1 == null) {
        break missingId;
      }

      id = R.id.edPassword2;
      EditText edPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnOk, edPassword1,
          edPassword2, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
