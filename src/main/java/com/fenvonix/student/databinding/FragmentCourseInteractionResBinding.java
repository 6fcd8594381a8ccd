/*
 * Binds the fragment_course_interaction_res layout. inflate builds it, and bind finds a
 * SmartRefreshLayout and a RecyclerView under the LinearLayout root before storing them. bind
 * throws a NullPointerException naming the first id that is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseInteractionResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child of the root, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInteractionList;

  private FragmentCourseInteractionResBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvInteractionList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvInteractionList = rvInteractionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInteractionResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInteractionResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value. Attaching to
    // parent, if requested, follows in the next step.
    View root = inflater.inflate(R.layout.fragment_course_interaction_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInteractionResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // refreshLayout is checked first, so if both ids are missing the message names refreshLayout.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvInteractionList;
      RecyclerView rvInteractionList = ViewBindings.findChildViewById(rootView, id);
      if (rvInteractionList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another class, even when
      // both children were found.
      return new FragmentCourseInteractionResBinding((LinearLayout) rootView, refreshLayout,
          rvInteractionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
