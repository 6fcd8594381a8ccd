/*
 * Binds the activity_epub_book_all_classify layout's three required views, two RecyclerViews and a
 * TopBar, to public final fields. inflate builds the view tree and bind looks up each view by id,
 * throwing when one is absent. getRoot returns the ConstraintLayout that bind was given.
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

public final class ActivityEpubBookAllClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvPatent;

  @NonNull
  public final TopBar topBar;

  private ActivityEpubBookAllClassifyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEpubBookAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubBookAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens in the branch below when
    // requested, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_epub_book_all_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubBookAllClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is rvChild, rvPatent, then topBar, so with several views missing, the error
    // reports the earliest in that order.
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

      // This throws ClassCastException when the layout's top element is not a ConstraintLayout.
      return new ActivityEpubBookAllClassifyBinding((ConstraintLayout) rootView, rvChild, rvPatent,
          topBar);
    }
    // getResourceName returns the full package:type/entry form, so for an absent rvPatent the
    // message ends with id/rvPatent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
