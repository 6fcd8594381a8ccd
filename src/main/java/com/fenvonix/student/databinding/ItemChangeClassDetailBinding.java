/*
 * Wraps the item_change_class_detail layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes one ImageView and two TextViews. inflate builds the root and
 * forwards it to bind. bind resolves every child or throws a NullPointerException naming the first
 * absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemChangeClassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isSelectImg;

  @NonNull
  public final TextView studentCode;

  @NonNull
  public final TextView studentName;

  private ItemChangeClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isSelectImg, @NonNull TextView studentCode, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.isSelectImg = isSelectImg;
    this.studentCode = studentCode;
    this.studentName = studentName;
  }

  /**
   * Returns the LinearLayout root type, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; the addView below attaches it and requires parent
    // to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_change_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeClassDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The layout ids are snake_case, such as is_select_img, while the fields use camelCase;
      // renaming an id in the layout means changing these R.id references.
      id = R.id.is_select_img;
      ImageView isSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (isSelectImg == null) {
        break missingId;
      }

      id = R.id.student_code;
      TextView studentCode = ViewBindings.findChildViewById(rootView, id);
      if (studentCode == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemChangeClassDetailBinding((LinearLayout) rootView, isSelectImg, studentCode,
          studentName);
    }
    // If is_select_img and student_code are found but student_name is not, id is R.id.student_name
    // and the message ends with its package:id/student_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
