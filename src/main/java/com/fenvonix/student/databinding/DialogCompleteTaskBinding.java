/*
 * Binds the dialog_complete_task layout: a ConstraintLayout root with one Button and two
 * TextViews. inflate always hands the new root to bind. bind checks the three ids in a fixed order
 * and returns a binding only when all are present; otherwise it throws, naming the first absent
 * view.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogCompleteTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTakeReward;

  @NonNull
  public final TextView tvAddIntegralCount;

  @NonNull
  public final TextView tvTaskName;

  private DialogCompleteTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTakeReward, @NonNull TextView tvAddIntegralCount,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnTakeReward = btnTakeReward;
    this.tvAddIntegralCount = tvAddIntegralCount;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // and bind would search it instead of the layout root. Passing parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_complete_task, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; with null it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnTakeReward;
      Button btnTakeReward = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeReward == null) {
        break missingId;
      }

      id = R.id.tvAddIntegralCount;
      TextView tvAddIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogCompleteTaskBinding((ConstraintLayout) rootView, btnTakeReward,
          tvAddIntegralCount, tvTaskName);
    }
    // Example: with btnTakeReward present and tvAddIntegralCount absent, id is left at
    // R.id.tvAddIntegralCount, tvTaskName is never searched, and getResourceName turns that id
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
