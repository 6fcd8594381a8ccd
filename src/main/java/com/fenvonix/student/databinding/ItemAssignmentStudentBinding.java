/*
 * Binds the five text views of the item_assignment_student layout (tvEndScore, tvReDo,
 * tvStudentNameWithCode, tvSubmitDetail and tvSubmitTime) under a ConstraintLayout root. Both
 * inflate overloads end in bind, which searches the ids in that order. Construction happens only
 * once all five are found; otherwise bind throws with the resource name of the first missing id.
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

public final class ItemAssignmentStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five children are TextView fields; a view with a matching id but a type that is not a
   * TextView makes bind throw ClassCastException at its assignment.
   */
  @NonNull
  public final TextView tvEndScore;

  @NonNull
  public final TextView tvReDo;

  @NonNull
  public final TextView tvStudentNameWithCode;

  @NonNull
  public final TextView tvSubmitDetail;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Private; bind calls it only after the five lookups succeed.
   */
  private ItemAssignmentStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEndScore, @NonNull TextView tvReDo,
      @NonNull TextView tvStudentNameWithCode, @NonNull TextView tvSubmitDetail,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.tvEndScore = tvEndScore;
    this.tvReDo = tvReDo;
    this.tvStudentNameWithCode = tvStudentNameWithCode;
    this.tvSubmitDetail = tvSubmitDetail;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false builds layout params for that parent while keeping the item root as
    // the return value.
    View root = inflater.inflate(R.layout.item_assignment_student, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentStudentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is overwritten before each search; on a missing tvSubmitDetail it holds
      // R.id.tvSubmitDetail at the break, and tvSubmitTime is skipped.
      id = R.id.tvEndScore;
      TextView tvEndScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEndScore == null) {
        break missingId;
      }

      id = R.id.tvReDo;
      TextView tvReDo = ViewBindings.findChildViewById(rootView, id);
      if (tvReDo == null) {
        break missingId;
      }

      id = R.id.tvStudentNameWithCode;
      TextView tvStudentNameWithCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameWithCode == null) {
        break missingId;
      }

      id = R.id.tvSubmitDetail;
      TextView tvSubmitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDetail == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemAssignmentStudentBinding((ConstraintLayout) rootView, tvEndScore, tvReDo,
          tvStudentNameWithCode, tvSubmitDetail, tvSubmitTime);
    }
    // For the case above, the message ends in id/tvSubmitDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
