/*
 * Gives typed access to the ConstraintLayout root and six child views of the
 * activity_book_check_roots layout. inflate builds the layout and passes its root to bind. bind
 * finds each view, stops at the first missing one and passes all six to the private constructor,
 * so each field is non-null once an instance exists.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityBookCheckRootsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScoreCover;

  @NonNull
  public final LinearLayout llScoreFile;

  @NonNull
  public final LinearLayout llSourceCover;

  @NonNull
  public final RecyclerView rvScoreList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvScoreCoverName;

  private ActivityBookCheckRootsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScoreCover, @NonNull LinearLayout llScoreFile,
      @NonNull LinearLayout llSourceCover, @NonNull RecyclerView rvScoreList,
      @NonNull TopBar topBar, @NonNull TextView tvScoreCoverName) {
    this.rootView = rootView;
    this.ivScoreCover = ivScoreCover;
    this.llScoreFile = llScoreFile;
    this.llSourceCover = llSourceCover;
    this.rvScoreList = rvScoreList;
    this.topBar = topBar;
    this.tvScoreCoverName = tvScoreCoverName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCheckRootsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCheckRootsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_check_roots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six views in field order, from ivScoreCover through tvScoreCoverName, so only the
   * first missing one is reported.
   */
  @NonNull
  public static ActivityBookCheckRootsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivScoreCover;
      ImageView ivScoreCover = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCover == null) {
        break missingId;
      }

      id = R.id.llScoreFile;
      LinearLayout llScoreFile = ViewBindings.findChildViewById(rootView, id);
      if (llScoreFile == null) {
        break missingId;
      }

      id = R.id.llSourceCover;
      LinearLayout llSourceCover = ViewBindings.findChildViewById(rootView, id);
      if (llSourceCover == null) {
        break missingId;
      }

      id = R.id.rvScoreList;
      RecyclerView rvScoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvScoreCoverName;
      TextView tvScoreCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCoverName == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout, so another root type fails here with a ClassCastException.
      return new ActivityBookCheckRootsBinding((ConstraintLayout) rootView, ivScoreCover,
          llScoreFile, llSourceCover, rvScoreList, topBar, tvScoreCoverName);
    }
    // Worked case: if llSourceCover were absent, ivScoreCover and llScoreFile are found first, id
    // stays at R.id.llSourceCover, and the message ends with id/llSourceCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
