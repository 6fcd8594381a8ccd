/*
 * Wraps the activity_excellent_screen layout, whose ConstraintLayout root holds a LinearLayout,
 * two Buttons, a RecyclerView and a TopBar. The inflate overloads produce the view tree and pass
 * it to bind. bind checks each of the five ids and returns an instance whose public fields can be
 * used without further lookups. If an id is missing, it throws a NullPointerException naming the
 * first one it could not find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityExcellentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView screenRecycle;

  @NonNull
  public final TopBar topBar;

  /**
   * The constructor is private and receives only views that bind has already found, so each public
   * field is set once and never null.
   */
  private ActivityExcellentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnConfirm, @NonNull Button btnReset,
      @NonNull RecyclerView screenRecycle, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.screenRecycle = screenRecycle;
    this.topBar = topBar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast
   * when using it as the content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here and calling addView separately means a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_excellent_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcellentScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If btnReset were missing, bottomLayout and btnConfirm would still be found. id would hold
      // R.id.btnReset at the break, and screenRecycle and topBar would not be looked up.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.screenRecycle;
      RecyclerView screenRecycle = ViewBindings.findChildViewById(rootView, id);
      if (screenRecycle == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityExcellentScreenBinding((ConstraintLayout) rootView, bottomLayout,
          btnConfirm, btnReset, screenRecycle, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
