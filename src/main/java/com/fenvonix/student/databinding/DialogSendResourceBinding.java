/*
 * Binds the dialog_send_resource layout to typed fields for its button text, close image and email
 * input. The inflate overloads create the view tree and pass it to bind. bind looks up the three
 * children in a fixed order and returns a binding only if all three are present. Otherwise it
 * throws for the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogSendResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText emailName;

  /**
   * The constructor is private, so bind is the only place an instance is built, and no field can
   * hold a view that was not found.
   */
  private DialogSendResourceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnName,
      @NonNull ImageView closeBtn, @NonNull EditText emailName) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.closeBtn = closeBtn;
    this.emailName = emailName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so inflate returns the layout's own root rather
    // than the parent. bind then receives that root. When attaching is requested, addView on the
    // parent does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_name;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.email_name;
      EditText emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      // Reaching this line means btn_name, close_btn and email_name were all found.
      return new DialogSendResourceBinding((RelativeLayout) rootView, btnName, closeBtn,
          emailName);
    }
    // getResourceName turns the numeric id held in id into its resource name for the exception
    // message. For example, if close_btn alone were missing, the lookup of btn_name would pass,
    // the break would leave id at R.id.close_btn, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
