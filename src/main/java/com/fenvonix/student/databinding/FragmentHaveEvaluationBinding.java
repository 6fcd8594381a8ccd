/*
 * Gives typed access to the evaluated-items layout: a RecyclerView and a semester TextView under a
 * LinearLayout root. inflate creates the tree from the layout and hands it to bind. bind resolves
 * both children by id before constructing the binding. If a child is absent, bind throws a
 * NullPointerException whose message carries that child's resource name, so a returned binding
 * always has both fields set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_have_evaluation: the views its screen uses, found by id.
 */
public final class FragmentHaveEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List view found under R.id.rvHaveEvaluation.
   */
  @NonNull
  public final RecyclerView rvHaveEvaluation;

  @NonNull
  public final TextView tvSelectSemester;

  private FragmentHaveEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHaveEvaluation, @NonNull TextView tvSelectSemester) {
    this.rootView = rootView;
    this.rvHaveEvaluation = rvHaveEvaluation;
    this.tvSelectSemester = tvSelectSemester;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root pick up the parent's layout
    // parameters without yet being added to it.
    View root = inflater.inflate(R.layout.fragment_have_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // If rvHaveEvaluation is missing, the block is left at once and tvSelectSemester is never
    // looked up. The error then names rvHaveEvaluation.
    missingId: {
      id = R.id.rvHaveEvaluation;
      RecyclerView rvHaveEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvHaveEvaluation == null) {
        break missingId;
      }

      id = R.id.tvSelectSemester;
      TextView tvSelectSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSemester == null) {
        break missingId;
      }

      return new FragmentHaveEvaluationBinding((LinearLayout) rootView, rvHaveEvaluation,
          tvSelectSemester);
    }
    // Converts the failing id into its resource name, such as a name ending in tvSelectSemester
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
