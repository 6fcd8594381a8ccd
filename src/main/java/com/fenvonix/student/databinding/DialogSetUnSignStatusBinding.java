/*
 * Binds the dialog_set_un_sign_status layout, a ConstraintLayout root with a close image, a title
 * and seven further text views. inflate produces the tree and passes it to bind. bind looks up
 * each child by id in turn and returns the binding only when all nine exist; otherwise it throws
 * NullPointerException with the first missing id. The binding holds no state beyond these final
 * references.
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

public final class DialogSetUnSignStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Apart from ivClose, every child is a TextView, so the seven status entries share one type and
   * can be handled alike.
   */
  @NonNull
  public final TextView tvAbsence;

  @NonNull
  public final TextView tvBeLate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEarlyLeave;

  @NonNull
  public final TextView tvIllHoliday;

  @NonNull
  public final TextView tvMatterHoliday;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, so every argument is non-null by the time it runs.
   */
  private DialogSetUnSignStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAbsence, @NonNull TextView tvBeLate,
      @NonNull TextView tvCancel, @NonNull TextView tvEarlyLeave, @NonNull TextView tvIllHoliday,
      @NonNull TextView tvMatterHoliday, @NonNull TextView tvSigned, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAbsence = tvAbsence;
    this.tvBeLate = tvBeLate;
    this.tvCancel = tvCancel;
    this.tvEarlyLeave = tvEarlyLeave;
    this.tvIllHoliday = tvIllHoliday;
    this.tvMatterHoliday = tvMatterHoliday;
    this.tvSigned = tvSigned;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root under which all nine children were found.
    return rootView;
  }

  @NonNull
  public static DialogSetUnSignStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetUnSignStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_un_sign_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetUnSignStatusBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAbsence;
      TextView tvAbsence = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsence == null) {
        break missingId;
      }

      id = R.id.tvBeLate;
      TextView tvBeLate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeLate == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEarlyLeave;
      TextView tvEarlyLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyLeave == null) {
        break missingId;
      }

      id = R.id.tvIllHoliday;
      TextView tvIllHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvIllHoliday == null) {
        break missingId;
      }

      id = R.id.tvMatterHoliday;
      TextView tvMatterHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvMatterHoliday == null) {
        break missingId;
      }

      id = R.id.tvSigned;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSetUnSignStatusBinding((ConstraintLayout) rootView, ivClose, tvAbsence,
          tvBeLate, tvCancel, tvEarlyLeave, tvIllHoliday, tvMatterHoliday, tvSigned, tvTitle);
    }
    // The numeric id is mapped back to a package:id/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
