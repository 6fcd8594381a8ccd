/*
 * Binds the view_cx_book_evaluation_item layout to typed fields: a RatingBar and three TextViews
 * under a ConstraintLayout root. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks up the four ids in a fixed order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ViewCxBookEvaluationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null and final, because only bind constructs this class and it
   * checks each view before doing so.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRatingAllScore;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvRatingTitle;

  private ViewCxBookEvaluationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView tvRatingAllScore,
      @NonNull TextView tvRatingScore, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvRatingAllScore = tvRatingAllScore;
    this.tvRatingScore = tvRatingScore;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCxBookEvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCxBookEvaluationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attach even when attachToParent is true, so it returns the
    // layout's root and not parent. addView below then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_cx_book_evaluation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCxBookEvaluationItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The ids are checked in this order; with both ratingBar and tvRatingTitle missing, for
      // example, the message names ratingBar.
      id = R.id.ratingBar;
      // A view with this id that is not a RatingBar throws ClassCastException here instead of
      // counting as missing.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRatingAllScore;
      TextView tvRatingAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAllScore == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a missing view is reported before a wrong root type would be.
      return new ViewCxBookEvaluationItemBinding((ConstraintLayout) rootView, ratingBar,
          tvRatingAllScore, tvRatingScore, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
