/*
 * Binds the dialog_search_sutdent_unproductive layout, a ConstraintLayout root with a button, a
 * close image and a tip text, to typed fields. inflate produces the tree, and bind finds the three
 * children by id in the order btnGotoSGS, ivClose, tip. The private constructor then stores them.
 * A missing child stops bind with an exception naming its id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogSearchSutdentUnproductiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view under R.id.btnGotoSGS must be a Button or a subclass. Click
   * handling is left to the caller.
   */
  @NonNull
  public final Button btnGotoSGS;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tip;

  private DialogSearchSutdentUnproductiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotoSGS, @NonNull ImageView ivClose, @NonNull TextView tip) {
    this.rootView = rootView;
    this.btnGotoSGS = btnGotoSGS;
    this.ivClose = ivClose;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSutdentUnproductiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSutdentUnproductiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the root, not parent, is returned. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_search_sutdent_unproductive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSutdentUnproductiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGotoSGS;
      Button btnGotoSGS = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSGS == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups pass. A root of another
      // type throws ClassCastException rather than the missing-view message.
      return new DialogSearchSutdentUnproductiveBinding((ConstraintLayout) rootView, btnGotoSGS,
          ivClose, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
