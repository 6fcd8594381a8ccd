/*
 * Binds the layout_need_evaluation_empty_view layout, a ConstraintLayout holding an ImageView and
 * a TextView, to two typed fields. inflate creates the views and hands the root to bind. bind
 * builds the binding only when both ids are found and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutNeedEvaluationEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTipStr;

  private LayoutNeedEvaluationEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView tvTipStr) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvTipStr = tvTipStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedEvaluationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeedEvaluationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_need_evaluation_empty_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; inflate
    // itself never attaches, so root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeedEvaluationEmptyViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvTipStr;
      TextView tvTipStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStr == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view message.
      return new LayoutNeedEvaluationEmptyViewBinding((ConstraintLayout) rootView, ivBg, tvTipStr);
    }
    // Reached only through a break, with id holding the first missing view: ivBg if both are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
