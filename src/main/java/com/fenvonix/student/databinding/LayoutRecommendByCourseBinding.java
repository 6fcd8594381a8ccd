/*
 * Binds the layout_recommend_by_course layout: a ConstraintLayout root holding a
 * RecommendByCourseHeadView and a RecyclerView. Both inflate overloads build the tree without
 * attaching, add it to the parent only when asked, and hand it to bind. bind requires both
 * children and checks rhCourseNameView first. It either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the missing ID.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView;

public final class LayoutRecommendByCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendByCourseHeadView rhCourseNameView;

  @NonNull
  public final RecyclerView rvRecommendBookCourseName;

  private LayoutRecommendByCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendByCourseHeadView rhCourseNameView,
      @NonNull RecyclerView rvRecommendBookCourseName) {
    this.rootView = rootView;
    this.rhCourseNameView = rhCourseNameView;
    this.rvRecommendBookCourseName = rvRecommendBookCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendByCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendByCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is this layout's ConstraintLayout.
    // Forwarding it would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.layout_recommend_by_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendByCourseBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.rhCourseNameView;
      // The result type is inferred from the variable. A child with this ID but of another class
      // fails here with a ClassCastException, not with the missing-view message.
      RecommendByCourseHeadView rhCourseNameView = ViewBindings.findChildViewById(rootView, id);
      if (rhCourseNameView == null) {
        break missingId;
      }

      id = R.id.rvRecommendBookCourseName;
      RecyclerView rvRecommendBookCourseName = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBookCourseName == null) {
        break missingId;
      }

      return new LayoutRecommendByCourseBinding((ConstraintLayout) rootView, rhCourseNameView,
          rvRecommendBookCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
