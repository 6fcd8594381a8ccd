/*
 * Binds the dialog_show_contact layout to fourteen typed references beneath a FrameLayout root:
 * four images, three LinearLayout groups and seven text views. inflate builds the tree and hands
 * it to bind, which resolves each child by id. bind creates the binding only if all fourteen are
 * present, and reports the first absent id in a NullPointerException. Once built, the binding's
 * fields are final and point into that single tree, so re-inflating the layout needs a new
 * binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * The Cxg and Press prefixes split the fields into two groups, each with its own layoutContact
 * container and call image. layoutCxgCall shares the Cxg prefix.
 */
public final class DialogShowContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCxgCall;

  @NonNull
  public final ImageView ivPressCall;

  @NonNull
  public final ImageView ivPressCopy;

  @NonNull
  public final LinearLayout layoutContactCxg;

  @NonNull
  public final LinearLayout layoutContactPress;

  @NonNull
  public final LinearLayout layoutCxgCall;

  @NonNull
  public final TextView tvCxgMessage;

  @NonNull
  public final TextView tvCxgMobile;

  @NonNull
  public final TextView tvCxgTime;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvPressMobile;

  @NonNull
  public final TextView tvPressWechat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller, passing the fourteen views in the order they were found.
   */
  private DialogShowContactBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCxgCall, @NonNull ImageView ivPressCall, @NonNull ImageView ivPressCopy,
      @NonNull LinearLayout layoutContactCxg, @NonNull LinearLayout layoutContactPress,
      @NonNull LinearLayout layoutCxgCall, @NonNull TextView tvCxgMessage,
      @NonNull TextView tvCxgMobile, @NonNull TextView tvCxgTime, @NonNull TextView tvKnow,
      @NonNull TextView tvPressMobile, @NonNull TextView tvPressWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCxgCall = ivCxgCall;
    this.ivPressCall = ivPressCall;
    this.ivPressCopy = ivPressCopy;
    this.layoutContactCxg = layoutContactCxg;
    this.layoutContactPress = layoutContactPress;
    this.layoutCxgCall = layoutCxgCall;
    this.tvCxgMessage = tvCxgMessage;
    this.tvCxgMobile = tvCxgMobile;
    this.tvCxgTime = tvCxgTime;
    this.tvKnow = tvKnow;
    this.tvPressMobile = tvPressMobile;
    this.tvPressWechat = tvPressWechat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowContactBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCxgCall;
      ImageView ivCxgCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCxgCall == null) {
        break missingId;
      }

      id = R.id.ivPressCall;
      ImageView ivPressCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCall == null) {
        break missingId;
      }

      id = R.id.ivPressCopy;
      ImageView ivPressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCopy == null) {
        break missingId;
      }

      id = R.id.layoutContactCxg;
      LinearLayout layoutContactCxg = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactCxg == null) {
        break missingId;
      }

      id = R.id.layoutContactPress;
      LinearLayout layoutContactPress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPress == null) {
        break missingId;
      }

      id = R.id.layoutCxgCall;
      LinearLayout layoutCxgCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCxgCall == null) {
        break missingId;
      }

      id = R.id.tvCxgMessage;
      TextView tvCxgMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgMessage == null) {
        break missingId;
      }

      id = R.id.tvCxgMobile;
      TextView tvCxgMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgMobile == null) {
        break missingId;
      }

      id = R.id.tvCxgTime;
      TextView tvCxgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgTime == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvPressMobile;
      TextView tvPressMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvPressMobile == null) {
        break missingId;
      }

      id = R.id.tvPressWechat;
      TextView tvPressWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPressWechat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Swapping two views of the same
      // type, such as two TextViews, would still compile but bind the wrong widget.
      return new DialogShowContactBinding((FrameLayout) rootView, ivClose, ivCxgCall, ivPressCall,
          ivPressCopy, layoutContactCxg, layoutContactPress, layoutCxgCall, tvCxgMessage,
          tvCxgMobile, tvCxgTime, tvKnow, tvPressMobile, tvPressWechat, tvTitle);
    }
    // Maps the id back to its package:id/entry name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
