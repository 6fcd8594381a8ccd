/*
 * Wraps the item_cx_book_rating_evaluation layout, a ConstraintLayout root holding a single
 * CxRatingBarView, in a typed holder. Both inflate overloads end in bind, which throws a
 * NullPointerException naming ratingBarView's id when that view is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.student.widget.evaluation.CxRatingBarView;

public final class ItemCxBookRatingEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CxRatingBarView ratingBarView;

  private ItemCxBookRatingEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxRatingBarView ratingBarView) {
    this.rootView = rootView;
    this.ratingBarView = ratingBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCxBookRatingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxBookRatingEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root instead of the parent but still takes layout
    // params from the parent. Because attaching is done here by hand, a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cx_book_rating_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxBookRatingEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when no view has the id, and the check
      // below turns that null into the named exception.
      CxRatingBarView ratingBarView = ViewBindings.findChildViewById(rootView, R.id.ratingBarView);
      if (ratingBarView == null) {
        id = R.id.ratingBarView;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCxBookRatingEvaluationBinding((ConstraintLayout) rootView, ratingBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
