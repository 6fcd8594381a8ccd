/*
 * Gives typed access to the activity_excellent_classify layout: two RecyclerViews and a TopBar
 * inside a LinearLayout root. inflate creates the view tree and delegates to bind. bind resolves
 * the three ids in order and either returns a fully populated binding or throws a
 * NullPointerException naming the missing id.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityExcellentClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sortChildRecycler;

  @NonNull
  public final RecyclerView sortParentRecycler;

  @NonNull
  public final TopBar topBar;

  /**
   * The constructor is private and is called only from bind after all three lookups succeed, so no
   * field is ever null.
   */
  private ActivityExcellentClassifyBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityExcellentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means attachment happens only through the explicit addView
    // below. With the one-argument overload, parent is null and the root is returned detached.
    View root = inflater.inflate(R.layout.activity_excellent_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcellentClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // sortChildRecycler is checked before sortParentRecycler. When both are absent, id is still
      // R.id.sortChildRecycler at the break, so the message names that one.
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

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityExcellentClassifyBinding((LinearLayout) rootView, sortChildRecycler,
          sortParentRecycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
