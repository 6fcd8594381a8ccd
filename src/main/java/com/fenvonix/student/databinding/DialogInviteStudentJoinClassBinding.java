/*
 * Binds the R.layout.dialog_invite_student_join_class layout, a ConstraintLayout root holding two
 * ImageViews, three TextViews and a plain View, to final fields. Either inflate overload builds
 * the view tree and passes its root to bind, which resolves six ids in order among the root's
 * descendants and calls the private constructor only when none is missing. The fields give callers
 * direct access to the views, such as ivQrCode for showing an image; nothing in the class fills
 * them with content.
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

public final class DialogInviteStudentJoinClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvJoinTip1;

  @NonNull
  public final TextView tvSaveQrCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Private and called only by bind, after each of the six lookups succeeded, so every public
   * field is non-null for the object's lifetime.
   */
  private DialogInviteStudentJoinClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull TextView tvJoinTip1,
      @NonNull TextView tvSaveQrCode, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvJoinTip1 = tvJoinTip1;
    this.tvSaveQrCode = tvSaveQrCode;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteStudentJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteStudentJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout params, and when
    // attachToParent is true addView below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_student_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteStudentJoinClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups stop at the first null, so only one missing view is reported per call: with ivQrCode
    // and vLine both absent, id is R.id.ivQrCode when the block is left and that name appears.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvJoinTip1;
      TextView tvJoinTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTip1 == null) {
        break missingId;
      }

      id = R.id.tvSaveQrCode;
      TextView tvSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrCode == null) {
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

      // Runs only after all six children were found; the cast then requires the root to be a
      // ConstraintLayout.
      return new DialogInviteStudentJoinClassBinding((ConstraintLayout) rootView, ivClose, ivQrCode,
          tvJoinTip1, tvSaveQrCode, tvTitle, vLine);
    }
    // Converts the failing id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
