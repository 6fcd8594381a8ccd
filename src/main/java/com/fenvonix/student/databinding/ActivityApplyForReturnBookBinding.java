/*
 * Binds the return-book application layout to typed fields through view binding. inflate builds
 * the tree from R.layout.activity_apply_for_return_book, and bind resolves seven required children
 * in a fixed order before constructing the instance. Any absent view stops bind with an exception
 * naming its id, so every field of a returned binding is non-null.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.numbermanager.IncreaseReduceTextView;
import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityApplyForReturnBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edInput;

  /**
   * Held as a plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View iv1;

  @NonNull
  public final IncreaseReduceTextView resNumManager;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvTextSize;

  private ActivityApplyForReturnBookBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edInput, @NonNull View iv1,
      @NonNull IncreaseReduceTextView resNumManager, @NonNull TopBar topBar,
      @NonNull TextView tvCause, @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edInput = edInput;
    this.iv1 = iv1;
    this.resNumManager = resNumManager;
    this.topBar = topBar;
    this.tvCause = tvCause;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForReturnBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyForReturnBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply to the root, while the add is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_apply_for_return_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForReturnBookBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below knows which id was tried last.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv1;
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.resNumManager;
      // findChildViewById is generic, and its result type is taken from this declaration, so a
      // view of a different type under this id would fail with ClassCastException at this
      // assignment.
      IncreaseReduceTextView resNumManager = ViewBindings.findChildViewById(rootView, id);
      if (resNumManager == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the same type that getRoot returns.
      return new ActivityApplyForReturnBookBinding((LinearLayout) rootView, btnSubmit, edInput, iv1,
          resNumManager, topBar, tvCause, tvTextSize);
    }
    // E.g. if tvCause is absent, bind stops after topBar was found, id still holds R.id.tvCause,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
