/*
 * Keeps typed references to the views of the layout_course_center_list_digital_book layout,
 * including a button, a nested ConstraintLayout, a Group and a RecyclerView. The inflate overloads
 * create that layout and pass its root to bind. bind finds each of the six required children by id
 * in declaration order and builds an instance around them and the root, which getRoot returns. If
 * any child is missing, bind throws rather than returning a partial binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutCourseCenterListDigitalBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSynchronizationSystemCourse;

  @NonNull
  public final ConstraintLayout clAddNew;

  @NonNull
  public final TextView digitalBook;

  @NonNull
  public final Group groupDigitalBook;

  @NonNull
  public final RecyclerView rvMyDigitalBook;

  @NonNull
  public final TextView tvActivateDigitalBook;

  private LayoutCourseCenterListDigitalBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSynchronizationSystemCourse, @NonNull ConstraintLayout clAddNew,
      @NonNull TextView digitalBook, @NonNull Group groupDigitalBook,
      @NonNull RecyclerView rvMyDigitalBook, @NonNull TextView tvActivateDigitalBook) {
    this.rootView = rootView;
    this.btnSynchronizationSystemCourse = btnSynchronizationSystemCourse;
    this.clAddNew = clAddNew;
    this.digitalBook = digitalBook;
    this.groupDigitalBook = groupDigitalBook;
    this.rvMyDigitalBook = rvMyDigitalBook;
    this.tvActivateDigitalBook = tvActivateDigitalBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCenterListDigitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCenterListDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true the root is added
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_center_list_digital_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCenterListDigitalBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSynchronizationSystemCourse;
      Button btnSynchronizationSystemCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnSynchronizationSystemCourse == null) {
        break missingId;
      }

      id = R.id.clAddNew;
      ConstraintLayout clAddNew = ViewBindings.findChildViewById(rootView, id);
      if (clAddNew == null) {
        break missingId;
      }

      id = R.id.digitalBook;
      TextView digitalBook = ViewBindings.findChildViewById(rootView, id);
      if (digitalBook == null) {
        break missingId;
      }

      id = R.id.groupDigitalBook;
      Group groupDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (groupDigitalBook == null) {
        break missingId;
      }

      id = R.id.rvMyDigitalBook;
      RecyclerView rvMyDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvActivateDigitalBook;
      TextView tvActivateDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDigitalBook == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. On a view of another
      // type it throws ClassCastException, even after all six children have been found.
      return new LayoutCourseCenterListDigitalBookBinding((ConstraintLayout) rootView,
          btnSynchronizationSystemCourse, clAddNew, digitalBook, groupDigitalBook, rvMyDigitalBook,
          tvActivateDigitalBook);
    }
    // Only reachable through a break. For example, with the button and clAddNew present but
    // digitalBook absent, id is R.id.digitalBook and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
