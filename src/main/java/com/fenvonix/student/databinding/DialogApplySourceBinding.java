/*
 * Gives typed access to the three child views of the dialog_apply_source layout: a text view, a
 * close image and a WebView. inflate builds the layout and delegates to bind, which resolves the
 * three ids in order and throws on the first missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogApplySourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final WebView contentName;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private DialogApplySourceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnName,
      @NonNull ImageView closeBtn, @NonNull WebView contentName) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.closeBtn = closeBtn;
    this.contentName = contentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplySourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplySourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the view returned and bound is the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_apply_source, parent, false);
    // A true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplySourceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // btn_name is checked first, then close_btn, then content_name, and the first absent id is
      // the one reported.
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

      id = R.id.content_name;
      WebView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout for this cast.
      return new DialogApplySourceBinding((RelativeLayout) rootView, btnName, closeBtn,
          contentName);
    }
    // Turns the int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
