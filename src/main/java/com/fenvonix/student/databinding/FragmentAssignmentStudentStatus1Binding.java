/*
 * Wraps the fragment_assignment_student_status_1 layout: a text input, a SmartRefreshLayout, a
 * list and two text views under a LinearLayout root. inflate builds the view tree and passes its
 * root to bind. bind checks the five children by id in order and throws at the first one missing,
 * so a returned binding always has every field set. The class holds references only and adds no
 * listeners or state.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_assignment_student_status_1: the views its screen uses, found by id.
 */
public final class FragmentAssignmentStudentStatus1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectClass;

  private FragmentAssignmentStudentStatus1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edInput, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvSearch, @NonNull TextView tvSelectClass) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
    this.tvSelectClass = tvSelectClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentStudentStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentStudentStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params for the root without
    // adding it. The addView below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assignment_student_status_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentStudentStatus1Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is edInput, refreshLayout, rvList, tvSearch, tvSelectClass. id is updated
    // before each, so a break leaves the first missing one in id. For example, a layout lacking
    // both tvSearch and rvList reports rvList.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectClass;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The layout root must be a LinearLayout.
      return new FragmentAssignmentStudentStatus1Binding((LinearLayout) rootView, edInput,
          refreshLayout, rvList, tvSearch, tvSelectClass);
    }
    // The resource name makes the message identify the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
