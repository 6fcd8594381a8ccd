/*
 * Looks up an image and a close icon of a dialog under a LinearLayout root, and holds them as one
 * binding, inflating the layout first when asked; bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for dialog_huatu_spree_homepage: the views its screen uses, found by id.
 */
public final class DialogHuatuSpreeHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivClose;

  private DialogHuatuSpreeHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHuatuSpreeHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuatuSpreeHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_huatu_spree_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHuatuSpreeHomepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView4 is searched first; if it is missing, the block breaks with id still set to it
      // and ivClose is not searched.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogHuatuSpreeHomepageBinding((LinearLayout) rootView, imageView4, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
