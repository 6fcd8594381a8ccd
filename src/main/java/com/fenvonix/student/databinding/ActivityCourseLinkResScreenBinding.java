/*
 * Binds the activity_course_link_res_screen layout, whose root is a ConstraintLayout, to typed
 * references for seven descendant views. These are a confirm TextView, four CxInfoInputLayout
 * fields, a bottom LinearLayout and a TopBar. inflate builds the tree and calls bind. bind fetches
 * each view by id, in field order, and either returns the filled instance or throws naming the
 * first id it could not resolve.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * All fields are final and set once; only bind constructs instances.
 */
public final class ActivityCourseLinkResScreenBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands back the concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CxInfoInputLayout clBook;

  @NonNull
  public final CxInfoInputLayout clCourse;

  @NonNull
  public final CxInfoInputLayout clName;

  @NonNull
  public final CxInfoInputLayout clResFrom;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TopBar topBar;

  /**
   * Assigns the arguments without checking them; bind only calls it after every lookup returned a
   * view.
   */
  private ActivityCourseLinkResScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CxInfoInputLayout clBook,
      @NonNull CxInfoInputLayout clCourse, @NonNull CxInfoInputLayout clName,
      @NonNull CxInfoInputLayout clResFrom, @NonNull LinearLayout llBottomMenu,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBook = clBook;
    this.clCourse = clCourse;
    this.clName = clName;
    this.clResFrom = clResFrom;
    this.llBottomMenu = llBottomMenu;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach; the returned root is detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityCourseLinkResScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLinkResScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params fitting that
    // parent; attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_course_link_res_screen, parent, false);
    // With attachToParent true, parent has to be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view not found, so at most one missing id is ever reported.
   */
  @NonNull
  public static ActivityCourseLinkResScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // On any null lookup, break leaves this block with id holding the id that failed; for example,
    // a missing clCourse leaves id as R.id.clCourse, and clName onward are skipped.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clBook;
      CxInfoInputLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      id = R.id.clCourse;
      CxInfoInputLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.clName;
      CxInfoInputLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clResFrom;
      CxInfoInputLayout clResFrom = ViewBindings.findChildViewById(rootView, id);
      if (clResFrom == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivityCourseLinkResScreenBinding((ConstraintLayout) rootView, btnConfirm, clBook,
          clCourse, clName, clResFrom, llBottomMenu, topBar);
    }
    // Resolves the failed numeric id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
