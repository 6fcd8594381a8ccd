/*
 * Gives typed access to the four named children of an item_student_resource_video_0 layout rooted
 * in a ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind. Both routes end in bind, which checks every child before
 * any binding object exists.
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

public final class ItemStudentResourceVideo0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideoName;

  private ItemStudentResourceVideo0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvOperation,
      @NonNull TextView tvVideoCount, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvOperation = tvOperation;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentResourceVideo0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentResourceVideo0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_resource_video_0, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating with attachToRoot false, keeps root pointing at the
      // layout's own root view; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentResourceVideo0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID; if ivVideoCover and
    // tvOperation are found but tvVideoCount is not, the exception names R.id.tvVideoCount and
    // tvVideoName is never checked.
    missingId: {
      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemStudentResourceVideo0Binding((ConstraintLayout) rootView, ivVideoCover,
          tvOperation, tvVideoCount, tvVideoName);
    }
    // getResourceName turns the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
