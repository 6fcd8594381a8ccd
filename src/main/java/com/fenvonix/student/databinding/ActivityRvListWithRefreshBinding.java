/*
 * Holds typed references to the root LinearLayout and eight child views of the
 * activity_rv_list_with_refresh layout, so callers reach them through fields instead of repeated
 * lookups. Both inflate overloads end in bind. bind looks up every view by id and calls the
 * private constructor only after all eight are found; otherwise it throws, and no instance is
 * made. The fields are final and set once, and getRoot returns the same view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRvListWithRefreshBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type matches the LinearLayout cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llSearchTopMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSearch;

  /**
   * Reached only from bind after every lookup succeeded, which is what makes the NonNull
   * annotations on these fields hold.
   */
  private ActivityRvListWithRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edInput, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llSearchTopMenu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TopBar topBar, @NonNull TextView tvScore,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.llContent = llContent;
    this.llSearchTopMenu = llSearchTopMenu;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvScore = tvScore;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRvListWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root is built without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRvListWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rv_list_with_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRvListWithRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, with edInput found but llContent absent, id still
      // holds R.id.llContent at the break, so the error names llContent and the other six lookups
      // never run.
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSearchTopMenu;
      ConstraintLayout llSearchTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTopMenu == null) {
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

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityRvListWithRefreshBinding((LinearLayout) rootView, edInput, llContent,
          llSearchTopMenu, refreshLayout, rvList, topBar, tvScore, tvSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
