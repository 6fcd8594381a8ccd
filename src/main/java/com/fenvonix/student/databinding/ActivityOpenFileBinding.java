/*
 * Binds the activity_open_file layout's two buttons, content FrameLayout, LineProgressBarView and
 * TopBar to fields. inflate builds the tree and calls bind, which looks up these five ids in
 * order. bind returns a binding only when all five are present; otherwise it throws
 * NullPointerException with the missing id's name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.LineProgressBarView;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Constructed only through bind; holds one final reference per required view, plus the root.
 */
public final class ActivityOpenFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenFile;

  @NonNull
  public final Button btnOpenFile2OtherApp;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LineProgressBarView lpb;

  @NonNull
  public final TopBar topBar;

  /**
   * The arguments are the already checked lookups from bind, in the same order as the fields.
   */
  private ActivityOpenFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenFile, @NonNull Button btnOpenFile2OtherApp,
      @NonNull FrameLayout contentLayout, @NonNull LineProgressBarView lpb,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.btnOpenFile2OtherApp = btnOpenFile2OtherApp;
    this.contentLayout = contentLayout;
    this.lpb = lpb;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately rather than by the inflater, so the value passed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_open_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenFileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the throw below and skips the remaining ids; for
    // example, if contentLayout is missing, lpb and topBar are never searched.
    missingId: {
      id = R.id.btnOpenFile;
      Button btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.btnOpenFile2OtherApp;
      Button btnOpenFile2OtherApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile2OtherApp == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lpb;
      LineProgressBarView lpb = ViewBindings.findChildViewById(rootView, id);
      if (lpb == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityOpenFileBinding((ConstraintLayout) rootView, btnOpenFile,
          btnOpenFile2OtherApp, contentLayout, lpb, topBar);
    }
    // Converts the numeric id into its resource name so that the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
