/*
 * Binds the activity_textbook_screen layout, a ConstraintLayout root with five required children,
 * into an immutable holder. inflate builds the tree and passes its root to bind, which finds each
 * child by id in a fixed order. bind constructs the binding only after every lookup succeeds; on
 * the first miss it throws a NullPointerException carrying that id's resource name.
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

public final class ActivityTextbookScreenBinding implements ViewBinding {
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
   * Private, so the only way in is through bind, where all five views have already been checked
   * for null.
   */
  private ActivityTextbookScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnConfirm, @NonNull Button btnReset,
      @NonNull RecyclerView screenRecycle, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.screenRecycle = screenRecycle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextbookScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextbookScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the root itself with proper layout
    // params. Attaching then happens separately, and only when attachToParent is true, which in
    // turn needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_textbook_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextbookScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Order matters only for the report: with btnReset and screenRecycle both absent, the btnReset
    // check breaks out first, so its name is the one thrown.
    missingId: {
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

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityTextbookScreenBinding((ConstraintLayout) rootView, bottomLayout, btnConfirm,
          btnReset, screenRecycle, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
