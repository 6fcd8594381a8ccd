/*
 * Binds the activity_new_book_recommend layout, whose root is a ConstraintLayout, to two required
 * views: a RecyclerView and a TopBar. Inflation passes the root to bind, which checks rvMsgList
 * and then topBar. If either is missing, bind throws, naming the first absent ID, before any
 * instance exists.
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

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityNewBookRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final TopBar topBar;

  private ActivityNewBookRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMsgList, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rvMsgList = rvMsgList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated detached and added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A missing view breaks out here with id naming it; rvMsgList is checked first, so if both
    // views are absent the message names rvMsgList.
    missingId: {
      id = R.id.rvMsgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityNewBookRecommendBinding((ConstraintLayout) rootView, rvMsgList, topBar);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
