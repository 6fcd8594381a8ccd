/*
 * Binds the item_rush_answer_status_1 layout, a ConstraintLayout root, to three TextViews. Both
 * inflate overloads inflate the layout without attaching and send the root to bind. bind looks the
 * views up in declaration order and returns a binding only if all three exist. The first absent id
 * is reported in a NullPointerException, and the fields are fixed once the binding is built.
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

public final class ItemRushAnswerStatus1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRaiseHandTime;

  @NonNull
  public final TextView tvStudentName;

  private ItemRushAnswerStatus1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumber, @NonNull TextView tvRaiseHandTime,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvRaiseHandTime = tvRaiseHandTime;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRushAnswerStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; the root joins the parent through addView,
   * and only when attachToParent is true, so a null parent must come with false.
   */
  @NonNull
  public static ItemRushAnswerStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rush_answer_status_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRushAnswerStatus1Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Order matters for the message only: with tvNumber present and tvRaiseHandTime absent, id is
    // R.id.tvRaiseHandTime at the break, and tvStudentName is never looked up.
    missingId: {
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRaiseHandTime;
      TextView tvRaiseHandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseHandTime == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind fits
      // only views whose root has that type.
      return new ItemRushAnswerStatus1Binding((ConstraintLayout) rootView, tvNumber,
          tvRaiseHandTime, tvStudentName);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
