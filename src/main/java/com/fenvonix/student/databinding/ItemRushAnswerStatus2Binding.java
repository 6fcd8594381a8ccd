/*
 * Binds the item_rush_answer_status_2 layout, a ConstraintLayout root, to four TextViews. Both
 * inflate overloads inflate the layout unattached and pass the root to bind. bind looks up the
 * four ids in a fixed order and calls the private constructor only after every lookup succeeds. If
 * a view is absent, bind throws a NullPointerException naming that view's id. The public fields
 * are final and point into the one inflated tree.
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

public final class ItemRushAnswerStatus2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddEvaluate;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTime;

  private ItemRushAnswerStatus2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddEvaluate, @NonNull TextView tvEvaluate,
      @NonNull TextView tvStudentName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAddEvaluate = tvAddEvaluate;
    this.tvEvaluate = tvEvaluate;
    this.tvStudentName = tvStudentName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static ItemRushAnswerStatus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only contributes layout params; the root is added by
   * hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemRushAnswerStatus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rush_answer_status_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRushAnswerStatus2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // id always holds the id whose lookup ran last, so a break reports the first missing view. For
    // example, if tvAddEvaluate and tvEvaluate are found but tvStudentName is not, the message
    // names tvStudentName and tvTime is never searched.
    missingId: {
      id = R.id.tvAddEvaluate;
      TextView tvAddEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEvaluate == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemRushAnswerStatus2Binding((ConstraintLayout) rootView, tvAddEvaluate,
          tvEvaluate, tvStudentName, tvTime);
    }
    // The numeric id becomes its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
