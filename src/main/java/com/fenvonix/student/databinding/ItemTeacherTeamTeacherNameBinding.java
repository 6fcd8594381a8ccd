/*
 * Gives typed access to the item_teacher_team_teacher_name layout: a ConstraintLayout root with a
 * delete image and a teacher-name text view. inflate creates the tree and passes it to bind. bind
 * finds ivDel and then tvTeacherName by id and throws, naming the missing one, if either is
 * absent.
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

public final class ItemTeacherTeamTeacherNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTeacherName;

  private ItemTeacherTeamTeacherNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherTeamTeacherNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params; adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherTeamTeacherNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; addView below does that
    // instead and throws if parent is null.
    View root = inflater.inflate(R.layout.item_teacher_team_teacher_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherTeamTeacherNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // If ivDel is missing the block breaks at once with id on R.id.ivDel, and tvTeacherName is
    // never looked up.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTeacherTeamTeacherNameBinding((ConstraintLayout) rootView, ivDel,
          tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
