/*
 * Holds typed references to the root LinearLayout of activity_ebook_index, its two RecyclerViews
 * sortParentRecycler and sortChildRecycler, and a topBar. inflate creates the root and passes it
 * to bind. bind finds sortChildRecycler, then sortParentRecycler, then topBar, and throws naming
 * the first one it cannot find. Both lists share the type RecyclerView, so the types alone do not
 * keep them apart.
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

/**
 * Binding for activity_ebook_index: the views its screen uses, found by id.
 */
public final class ActivityEbookIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sortChildRecycler;

  @NonNull
  public final RecyclerView sortParentRecycler;

  @NonNull
  public final TopBar topBar;

  private ActivityEbookIndexBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEbookIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the root is attached by addView only when attachToParent is set;
    // a null parent then fails.
    View root = inflater.inflate(R.layout.activity_ebook_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookIndexBinding bind(@NonNull View rootView) {
    int id;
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

      // The two RecyclerView arguments are told apart only by position; passing them the other way
      // round would compile and bind each field to the other list's view.
      return new ActivityEbookIndexBinding((LinearLayout) rootView, sortChildRecycler,
          sortParentRecycler, topBar);
    }
    // Runs only after a break; with only sortParentRecycler absent, id is R.id.sortParentRecycler
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
