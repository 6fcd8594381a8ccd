/*
 * Binds the recommend-by-course header layout, whose ConstraintLayout root holds a single required
 * TextView, tv2Look. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass it to bind. bind fails fast with a NullPointerException carrying the resource name when
 * tv2Look cannot be found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ViewHeadRecommendByCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv2Look;

  private ViewHeadRecommendByCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv2Look) {
    this.rootView = rootView;
    this.tv2Look = tv2Look;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadRecommendByCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadRecommendByCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_head_recommend_by_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadRecommendByCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id can only be tv2Look when the labeled block is left, so the
      // message below always names it.
      id = R.id.tv2Look;
      TextView tv2Look = ViewBindings.findChildViewById(rootView, id);
      if (tv2Look == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ViewHeadRecommendByCourseBinding((ConstraintLayout) rootView, tv2Look);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
