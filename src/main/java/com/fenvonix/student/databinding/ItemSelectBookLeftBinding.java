/*
 * Binds the item_select_book_left layout: a ConstraintLayout root holding one ImageView, ten
 * TextViews and one plain View. The inflate overloads create the hierarchy and hand the root to
 * bind. bind resolves the twelve children by ID in field order, stopping at the first absent one
 * and throwing with its resource name. A successful bind passes all twelve to the private
 * constructor, so every public field is non-null and final for the life of the binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemSelectBookLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectStatusBg;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvCourseCode;

  @NonNull
  public final TextView tvCourseFaculty;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseSelectStatus;

  @NonNull
  public final TextView tvCoursesTeacher;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNoBuyBook;

  @NonNull
  public final TextView tvSelectBook;

  @NonNull
  public final TextView tvTipBookCount;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind, and callers get only
   * the View API without casting.
   */
  @NonNull
  public final View view3;

  /**
   * Ten parameters share the TextView type, so swapping two of them here or in bind still compiles
   * but wires fields to the wrong views; the argument order must match the field order.
   */
  private ItemSelectBookLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectStatusBg, @NonNull TextView tvBookCount,
      @NonNull TextView tvCourseCode, @NonNull TextView tvCourseFaculty,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseSelectStatus,
      @NonNull TextView tvCoursesTeacher, @NonNull TextView tvDel,
      @NonNull TextView tvNoBuyBook, @NonNull TextView tvSelectBook,
      @NonNull TextView tvTipBookCount, @NonNull View view3) {
    this.rootView = rootView;
    this.ivSelectStatusBg = ivSelectStatusBg;
    this.tvBookCount = tvBookCount;
    this.tvCourseCode = tvCourseCode;
    this.tvCourseFaculty = tvCourseFaculty;
    this.tvCourseName = tvCourseName;
    this.tvCourseSelectStatus = tvCourseSelectStatus;
    this.tvCoursesTeacher = tvCoursesTeacher;
    this.tvDel = tvDel;
    this.tvNoBuyBook = tvNoBuyBook;
    this.tvSelectBook = tvSelectBook;
    this.tvTipBookCount = tvTipBookCount;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind received, narrowed to ConstraintLayout; this is the view callers
    // place in a container.
    return rootView;
  }

  @NonNull
  public static ItemSelectBookLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no container to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBookLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, because attachToRoot is false;
    // the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_book_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBookLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves the ID that failed in id for the
    // message below.
    missingId: {
      id = R.id.ivSelectStatusBg;
      ImageView ivSelectStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatusBg == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvCourseCode;
      TextView tvCourseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCode == null) {
        break missingId;
      }

      id = R.id.tvCourseFaculty;
      TextView tvCourseFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFaculty == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseSelectStatus;
      TextView tvCourseSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSelectStatus == null) {
        break missingId;
      }

      id = R.id.tvCoursesTeacher;
      TextView tvCoursesTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesTeacher == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvNoBuyBook;
      TextView tvNoBuyBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBuyBook == null) {
        break missingId;
      }

      id = R.id.tvSelectBook;
      TextView tvSelectBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBook == null) {
        break missingId;
      }

      id = R.id.tvTipBookCount;
      TextView tvTipBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBookCount == null) {
        break missingId;
      }

      id = R.id.view3;
      // Looked up as View, so this check fails only when no view carries the ID, whatever its
      // class.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ItemSelectBookLeftBinding((ConstraintLayout) rootView, ivSelectStatusBg,
          tvBookCount, tvCourseCode, tvCourseFaculty, tvCourseName, tvCourseSelectStatus,
          tvCoursesTeacher, tvDel, tvNoBuyBook, tvSelectBook, tvTipBookCount, view3);
    }
    // getResourceName gives the name in package:type/entry form; with tvDel and view3 both absent,
    // the message names tvDel, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
