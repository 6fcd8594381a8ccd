/*
 * Inflates or wraps a layout with two lists, a parent list and a child list, plus a top bar, and
 * holds them as typed fields beside a LinearLayout root. Inflation always flows into bind. bind
 * resolves the three views by id and either builds the holder or throws a NullPointerException
 * naming the first id not found.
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
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCommonSelectClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sortChildRecycler;

  @NonNull
  public final RecyclerView sortParentRecycler;

  @NonNull
  public final TopBar topBar;

  private ActivityCommonSelectClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sortChildRecycler, @NonNull RecyclerView sortParentRecycler,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.sortChildRecycler = sortChildRecycler;
    this.sortParentRecycler = sortParentRecycler;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view from bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCommonSelectClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps its own layout params only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSelectClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. Any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_common_select_classify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSelectClassifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checked in order: child list, parent list, top bar. If only the top bar is absent, id ends
    // as R.id.topBar and that name is reported.
    missingId: {
      id = R.id.sortChildRecycler;
      RecyclerView sortChildRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortChildRecycler == null) {
        break missingId;
      }

      id = R.id.sortParentRecycler;
      RecyclerView sortParentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortParentRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityCommonSelectClassifyBinding((LinearLayout) rootView, sortChildRecycler,
          sortParentRecycler, topBar);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
