/*
 * Binds the dialog_search_user_productively layout. inflate builds the view tree, and bind
 * resolves five child views by id and returns a binding that exposes them as final fields, with
 * the root ConstraintLayout available from getRoot. If any child is absent, bind throws
 * NullPointerException naming the first missing id, checked in the order btnConfirm, ivClose,
 * rvStudent, title, tvGoToSGS.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogSearchUserProductivelyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGoToSGS;

  /**
   * Only bind calls this, after confirming that every view passed in was found under rootView.
   */
  private DialogSearchUserProductivelyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull RecyclerView rvStudent,
      @NonNull TextView title, @NonNull TextView tvGoToSGS) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rvStudent = rvStudent;
    this.title = title;
    this.tvGoToSGS = tvGoToSGS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchUserProductivelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchUserProductivelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_user_productively, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchUserProductivelyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvStudent;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvGoToSGS;
      TextView tvGoToSGS = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSGS == null) {
        break missingId;
      }

      return new DialogSearchUserProductivelyBinding((ConstraintLayout) rootView, btnConfirm,
          ivClose, rvStudent, title, tvGoToSGS);
    }
    // Converts the numeric id into its package:id/entry name so the error says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
