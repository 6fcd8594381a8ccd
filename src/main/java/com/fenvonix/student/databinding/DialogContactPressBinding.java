/*
 * Gives typed access to the fourteen child views of the dialog_contact_press layout, whose root is
 * a RelativeLayout. Both inflate overloads funnel into bind, which walks the ids in a fixed order,
 * the same order as the constructor arguments. bind either returns a binding with every field
 * non-null or throws at the first id it cannot find. The binding keeps no other state. Callers
 * read or change the views only through the public final fields and getRoot.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogContactPressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final ImageView cCallImg;

  @NonNull
  public final TextView cMessage;

  @NonNull
  public final TextView cMobile;

  @NonNull
  public final TextView cTime;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contactCxgLayout;

  @NonNull
  public final LinearLayout contactPressLayout;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final ImageView pCallImg;

  @NonNull
  public final ImageView pCopyImg;

  @NonNull
  public final TextView pMobile;

  @NonNull
  public final TextView pWechat;

  @NonNull
  public final TextView title;

  private DialogContactPressBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnName,
      @NonNull ImageView cCallImg, @NonNull TextView cMessage, @NonNull TextView cMobile,
      @NonNull TextView cTime, @NonNull ImageView closeBtn,
      @NonNull LinearLayout contactCxgLayout, @NonNull LinearLayout contactPressLayout,
      @NonNull LinearLayout llCall, @NonNull ImageView pCallImg, @NonNull ImageView pCopyImg,
      @NonNull TextView pMobile, @NonNull TextView pWechat, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.cCallImg = cCallImg;
    this.cMessage = cMessage;
    this.cMobile = cMobile;
    this.cTime = cTime;
    this.closeBtn = closeBtn;
    this.contactCxgLayout = contactCxgLayout;
    this.contactPressLayout = contactPressLayout;
    this.llCall = llCall;
    this.pCallImg = pCallImg;
    this.pCopyImg = pCopyImg;
    this.pMobile = pMobile;
    this.pWechat = pWechat;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that was handed to bind, and every public field refers to a view
    // inside it, so this root is the view the caller must place on screen.
    return rootView;
  }

  @NonNull
  public static DialogContactPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, inflate would return the parent rather than
    // the layout root, and bind would look for these ids under the wrong view. Parent is still
    // passed so that its layout params are applied to root.
    View root = inflater.inflate(R.layout.dialog_contact_press, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent; otherwise this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactPressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_name;
      // Each lookup searches the descendants of rootView. A null result means the id does not
      // occur there, and the break skips every lookup after it.
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.c_call_img;
      ImageView cCallImg = ViewBindings.findChildViewById(rootView, id);
      if (cCallImg == null) {
        break missingId;
      }

      id = R.id.c_message;
      TextView cMessage = ViewBindings.findChildViewById(rootView, id);
      if (cMessage == null) {
        break missingId;
      }

      id = R.id.c_mobile;
      TextView cMobile = ViewBindings.findChildViewById(rootView, id);
      if (cMobile == null) {
        break missingId;
      }

      id = R.id.c_time;
      TextView cTime = ViewBindings.findChildViewById(rootView, id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contact_cxg_layout;
      // The two LinearLayout groups and llCall are bound like the text and image views. If any one
      // of them is absent, the whole bind fails, not just that group.
      LinearLayout contactCxgLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCxgLayout == null) {
        break missingId;
      }

      id = R.id.contact_press_layout;
      LinearLayout contactPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPressLayout == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.p_call_img;
      ImageView pCallImg = ViewBindings.findChildViewById(rootView, id);
      if (pCallImg == null) {
        break missingId;
      }

      id = R.id.p_copy_img;
      ImageView pCopyImg = ViewBindings.findChildViewById(rootView, id);
      if (pCopyImg == null) {
        break missingId;
      }

      id = R.id.p_mobile;
      TextView pMobile = ViewBindings.findChildViewById(rootView, id);
      if (pMobile == null) {
        break missingId;
      }

      id = R.id.p_wechat;
      TextView pWechat = ViewBindings.findChildViewById(rootView, id);
      if (pWechat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new DialogContactPressBinding((RelativeLayout) rootView, btnName, cCallImg, cMessage,
          cMobile, cTime, closeBtn, contactCxgLayout, contactPressLayout, llCall, pCallImg, pCopyImg,
          pMobile, pWechat, title);
    }
    // Only the first absent view is reported. Example: if c_time and title are both missing, the
    // loop breaks at c_time with id set to R.id.c_time, and the message names c_time. Title is
    // never checked, so fixing one view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
