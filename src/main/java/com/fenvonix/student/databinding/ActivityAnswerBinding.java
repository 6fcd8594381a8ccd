/*
 * Gives typed access to a layout with a LinearLayout root and four required children: a TopBar and
 * three TextViews. An inflate overload builds the views and hands the root to bind. bind finds
 * each child by ID and returns a binding, or throws for the first child that is missing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvFeedbackNow;

  @NonNull
  public final TextView tvQuestion;

  private ActivityAnswerBinding(@NonNull LinearLayout rootView, @NonNull TopBar topBar,
      @NonNull TextView tvAnswer, @NonNull TextView tvFeedbackNow, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvAnswer = tvAnswer;
    this.tvFeedbackNow = tvFeedbackNow;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The views are inflated without attaching, so the parent only shapes the layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field-name order. If tvFeedbackNow is absent, topBar and tvAnswer are
      // found, id is left holding R.id.tvFeedbackNow, the break skips tvQuestion, and the message
      // names tvFeedbackNow.
      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvFeedbackNow;
      TextView tvFeedbackNow = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackNow == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityAnswerBinding((LinearLayout) rootView, topBar, tvAnswer, tvFeedbackNow,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
