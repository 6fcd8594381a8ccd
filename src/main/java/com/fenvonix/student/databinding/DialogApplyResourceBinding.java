/*
 * Binds the dialog_apply_resource layout, a FrameLayout root with the EditText edInputEmail, a
 * close image and two text views, to typed fields. inflate creates the tree and hands it to bind.
 * bind resolves all four children by id and only then builds the binding; otherwise it throws for
 * the first child it missed.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogApplyResourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These public fields are final and set once, so a binding always refers to the views it was
   * created with.
   */
  @NonNull
  public final EditText edInputEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTipContent;

  private DialogApplyResourceBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edInputEmail, @NonNull ImageView ivClose, @NonNull TextView tvApply,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.edInputEmail = edInputEmail;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the resulting root is unattached and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apply_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go edInputEmail, ivClose, tvApply, tvTipContent. If only tvTipContent is missing,
    // three views are found and discarded before the exception names tvTipContent.
    missingId: {
      id = R.id.edInputEmail;
      EditText edInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edInputEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      // Casts to FrameLayout, so binding a tree whose root is another view type throws
      // ClassCastException after the lookups succeed.
      return new DialogApplyResourceBinding((FrameLayout) rootView, edInputEmail, ivClose, tvApply,
          tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
