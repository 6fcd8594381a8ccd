/*
 * Binds the activity_online_course_all_classify layout to typed fields for two recycler views and
 * a top bar under a ConstraintLayout root. inflate builds the tree and hands its root to bind.
 * bind finds each view by id and throws a NullPointerException naming the first id it cannot find,
 * so every field of a returned binding is non-null.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityOnlineCourseAllClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvPatent;

  @NonNull
  public final TopBar topBar;

  private ActivityOnlineCourseAllClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull RecyclerView rvPatent, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.rvPatent = rvPatent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineCourseAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has none to build layout params from and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineCourseAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_course_all_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCourseAllClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rvPatent;
      RecyclerView rvPatent = ViewBindings.findChildViewById(rootView, id);
      if (rvPatent == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityOnlineCourseAllClassifyBinding((ConstraintLayout) rootView, rvChild,
          rvPatent, topBar);
    }
    // Reached only through a break, so id holds the first missing view. If rvPatent is absent,
    // rvChild was already found and the message names rvPatent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
