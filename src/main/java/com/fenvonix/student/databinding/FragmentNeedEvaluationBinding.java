/*
 * Gives typed access to the pending-evaluation layout: a ConstraintLayout semester area and a
 * RecyclerView under a LinearLayout root. Both inflate overloads build the tree and delegate to
 * bind. bind finds clSemester and then rvNeedEvaluation by id and constructs the binding only
 * after both lookups succeed. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_need_evaluation: the views its screen uses, found by id.
 */
public final class FragmentNeedEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Semester area, looked up as a ConstraintLayout; it is final once set.
   */
  @NonNull
  public final ConstraintLayout clSemester;

  @NonNull
  public final RecyclerView rvNeedEvaluation;

  private FragmentNeedEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSemester, @NonNull RecyclerView rvNeedEvaluation) {
    this.rootView = rootView;
    this.clSemester = clSemester;
    this.rvNeedEvaluation = rvNeedEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeedEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag dereferences it.
   */
  @NonNull
  public static FragmentNeedEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_need_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeedEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view just searched for. For
    // example, a missing clSemester yields the message for R.id.clSemester.
    missingId: {
      id = R.id.clSemester;
      ConstraintLayout clSemester = ViewBindings.findChildViewById(rootView, id);
      if (clSemester == null) {
        break missingId;
      }

      id = R.id.rvNeedEvaluation;
      RecyclerView rvNeedEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvNeedEvaluation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root element is a LinearLayout.
      return new FragmentNeedEvaluationBinding((LinearLayout) rootView, clSemester,
          rvNeedEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
