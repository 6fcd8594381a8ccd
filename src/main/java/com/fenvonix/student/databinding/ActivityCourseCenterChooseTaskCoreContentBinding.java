/*
 * Holds typed references to the views of the activity_course_center_choose_task_core_content
 * layout, so callers do not need their own findViewById calls. Callers get an instance from
 * inflate, which builds the view tree from the layout resource and passes its root to bind, or
 * they call bind directly on a tree that is already inflated. bind confirms that all eight
 * required child views exist before the private constructor stores them. Every field is final and
 * set once, so the references stay tied to the one tree that was bound.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseCenterChooseTaskCoreContentBinding implements ViewBinding {
  /**
   * The layout's outermost view, handed out by getRoot. It is not among the child lookups in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ConstraintLayout clOpinions;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChooseDifficulty;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to create an instance, and no field can end up null.
   */
  private ActivityCourseCenterChooseTaskCoreContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull ConstraintLayout clOpinions, @NonNull EditText edInput,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TopBar topBar, @NonNull TextView tvChooseDifficulty, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.clOpinions = clOpinions;
    this.edInput = edInput;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvChooseDifficulty = tvChooseDifficulty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterChooseTaskCoreContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and its XML layout parameters are not
    // resolved against any container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterChooseTaskCoreContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_course_center_choose_task_core_content, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. Passing attachToParent true with a null parent
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterChooseTaskCoreContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCreate;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another class carrying this id throws
      // ClassCastException.
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.clOpinions;
      ConstraintLayout clOpinions = ViewBindings.findChildViewById(rootView, id);
      if (clOpinions == null) {
        break missingId;
      }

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

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvChooseDifficulty;
      TextView tvChooseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDifficulty == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This cast runs only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityCourseCenterChooseTaskCoreContentBinding((ConstraintLayout) rootView,
          btnCreate, clOpinions, edInput, refreshLayout, rvList, topBar, tvChooseDifficulty,
          tvSearch);
    }
    // Each step assigns id before it searches, so id still holds the lookup that just failed, and
    // getResourceName turns it into package:type/name form. For example, if edInput and tvSearch
    // are both absent, the search stops at edInput and only edInput is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
