/*
 * Wraps the item_course_class layout, a ConstraintLayout root with the ivDeleteClass image and the
 * tvClassName text, in a typed holder. Both inflate overloads end in bind. bind looks the two
 * views up in that order and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemCourseClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteClass;

  @NonNull
  public final TextView tvClassName;

  private ItemCourseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteClass, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.ivDeleteClass = ivDeleteClass;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated root itself, while the parent still supplies layout
    // params. The manual addView that follows means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup, so at the break it already holds the id that failed.
      id = R.id.ivDeleteClass;
      ImageView ivDeleteClass = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteClass == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCourseClassBinding((ConstraintLayout) rootView, ivDeleteClass, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
