/*
 * Wraps the item_course_res_join_file layout in an object that holds typed references to its
 * ConstraintLayout root, one image child and three text children. Both inflate overloads build the
 * view tree and pass it to bind. bind finds every child by id and only then calls the private
 * constructor. bind also accepts a tree that was inflated elsewhere.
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

public final class ItemCourseResJoinFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileCover;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNums;

  @NonNull
  public final TextView tvResHelperInfo;

  private ItemCourseResJoinFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileCover, @NonNull TextView tvFileName, @NonNull TextView tvFileNums,
      @NonNull TextView tvResHelperInfo) {
    this.rootView = rootView;
    this.ivFileCover = ivFileCover;
    this.tvFileName = tvFileName;
    this.tvFileNums = tvFileNums;
    this.tvResHelperInfo = tvResHelperInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseResJoinFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseResJoinFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches anything itself. Passing
    // parent only shapes the root's layout params, and the addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_res_join_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseResJoinFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivFileCover;
      ImageView ivFileCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFileCover == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileNums;
      TextView tvFileNums = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNums == null) {
        break missingId;
      }

      id = R.id.tvResHelperInfo;
      TextView tvResHelperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResHelperInfo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCourseResJoinFileBinding((ConstraintLayout) rootView, ivFileCover, tvFileName,
          tvFileNums, tvResHelperInfo);
    }
    // For example, if tvFileName is absent, id still holds R.id.tvFileName and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
