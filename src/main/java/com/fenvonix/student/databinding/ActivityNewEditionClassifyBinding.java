/*
 * Wraps the activity_new_edition_classify layout, whose ConstraintLayout root holds a
 * LinearLayout, two Buttons, a RecyclerView and a TopBar. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves five ids in order and returns a binding whose
 * public fields need no further lookups. If any id is absent, it throws a NullPointerException
 * naming it.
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

public final class ActivityNewEditionClassifyBinding implements ViewBinding {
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
   * The constructor is private and reached only after bind has found each child, so each field is
   * non-null for the life of the binding.
   */
  private ActivityNewEditionClassifyBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root typed as ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent provide layout params. Attachment
    // happens only via addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_edition_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditionClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If topBar is missing, the four earlier lookups succeed and id ends as R.id.topBar when the
      // break fires, so the exception names topBar.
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

      return new ActivityNewEditionClassifyBinding((ConstraintLayout) rootView, bottomLayout,
          btnConfirm, btnReset, screenRecycle, topBar);
    }
    // getResourceName converts the id left by the failed lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
