/*
 * Gives typed access to the three child views of the dialog_apply_reelection layout: cancel and
 * submit text views and an input field. inflate builds the layout and calls bind, which throws if
 * any of the three ids is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogApplyReelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView submitBtn;

  private DialogApplyReelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull EditText contentInput, @NonNull TextView submitBtn) {
    // Only bind reaches this, after all three lookups succeeded.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentInput = contentInput;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyReelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyReelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout's root is what gets bound. When asked, the root is added to
    // a non-null parent separately.
    View root = inflater.inflate(R.layout.dialog_apply_reelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyReelectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Order is cancel_btn, content_input, submit_btn. If both of the last two are missing, only
      // content_input is reported.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new DialogApplyReelectionBinding((RelativeLayout) rootView, cancelBtn, contentInput,
          submitBtn);
    }
    // The message carries the resource name of the first missing id, not its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
