/*
 * Binds the item_student_list_2 layout: a ConstraintLayout root with three TextViews. inflate
 * builds the tree and passes its root to bind. bind finds tvHasEvaluateTag, tvStudentName and
 * tvStudentNum in that order, and returns a binding holding all three or throws a
 * NullPointerException that names the first id not found.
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

public final class ItemStudentList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHasEvaluateTag;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNum;

  private ItemStudentList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHasEvaluateTag, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentNum) {
    this.rootView = rootView;
    this.tvHasEvaluateTag = tvHasEvaluateTag;
    this.tvStudentName = tvStudentName;
    this.tvStudentNum = tvStudentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the item view; parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_student_list_2, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentList2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so when several views are absent the message names tvHasEvaluateTag.
      id = R.id.tvHasEvaluateTag;
      TextView tvHasEvaluateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHasEvaluateTag == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentNum;
      TextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNum == null) {
        break missingId;
      }

      // Three TextView arguments share one type; their order must match the constructor's
      // parameter order, or fields get the wrong views without a compile error.
      return new ItemStudentList2Binding((ConstraintLayout) rootView, tvHasEvaluateTag,
          tvStudentName, tvStudentNum);
    }
    // The kept id becomes a resource name such as com.fenvonix.student:id/tvStudentNum in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
