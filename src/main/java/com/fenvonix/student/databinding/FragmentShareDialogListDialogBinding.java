/*
 * Binds the six required views of the fragment_share_dialog_list_dialog layout: three ImageViews,
 * two TextViews and a plain View. Both inflate overloads end in bind, which resolves every child
 * by id against the inflated root. Only after all six lookups succeed does bind build the binding
 * around a ConstraintLayout root. Otherwise it throws a NullPointerException carrying the resource
 * name of the first id that was missing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentShareDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare2QQ;

  @NonNull
  public final ImageView ivShare2Wx;

  @NonNull
  public final ImageView ivShare2WxCircle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private FragmentShareDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare2QQ, @NonNull ImageView ivShare2Wx,
      @NonNull ImageView ivShare2WxCircle, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivShare2QQ = ivShare2QQ;
    this.ivShare2Wx = ivShare2Wx;
    this.ivShare2WxCircle = ivShare2WxCircle;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. The inflater only uses parent for layout
    // params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_share_dialog_list_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the value of the lookup that failed. Checking stops at the first
    // missing view, so any later missing views go unreported.
    missingId: {
      id = R.id.ivShare2QQ;
      ImageView ivShare2QQ = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2QQ == null) {
        break missingId;
      }

      id = R.id.ivShare2Wx;
      ImageView ivShare2Wx = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2Wx == null) {
        break missingId;
      }

      id = R.id.ivShare2WxCircle;
      ImageView ivShare2WxCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2WxCircle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast needs the root element to be a
      // ConstraintLayout.
      return new FragmentShareDialogListDialogBinding((ConstraintLayout) rootView, ivShare2QQ,
          ivShare2Wx, ivShare2WxCircle, tvCancel, tvTitle, vLine);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
