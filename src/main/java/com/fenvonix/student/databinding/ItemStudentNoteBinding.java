/*
 * Binds the item_student_note layout: a ConstraintLayout root with a Barrier, an ImageView and
 * three TextViews. inflate builds the tree and passes its root to bind. bind looks up barrier3,
 * ivNoteThumbnail, tvContextText, tvNoteTime and tvQuoteText in that order, and returns a binding
 * holding all five or throws a NullPointerException that names the first id not found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemStudentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself; it is still required, so
   * bind throws if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ImageView ivNoteThumbnail;

  @NonNull
  public final TextView tvContextText;

  @NonNull
  public final TextView tvNoteTime;

  @NonNull
  public final TextView tvQuoteText;

  private ItemStudentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier3,
      @NonNull ImageView ivNoteThumbnail, @NonNull TextView tvContextText,
      @NonNull TextView tvNoteTime, @NonNull TextView tvQuoteText) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.ivNoteThumbnail = ivNoteThumbnail;
    this.tvContextText = tvContextText;
    this.tvNoteTime = tvNoteTime;
    this.tvQuoteText = tvQuoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; parent, if given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_student_note, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // barrier3 is checked first, so with both it and tvNoteTime missing the message names
      // barrier3.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.ivNoteThumbnail;
      ImageView ivNoteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteThumbnail == null) {
        break missingId;
      }

      id = R.id.tvContextText;
      TextView tvContextText = ViewBindings.findChildViewById(rootView, id);
      if (tvContextText == null) {
        break missingId;
      }

      id = R.id.tvNoteTime;
      TextView tvNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTime == null) {
        break missingId;
      }

      id = R.id.tvQuoteText;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the three TextView arguments must
      // keep the constructor's order, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemStudentNoteBinding((ConstraintLayout) rootView, barrier3, ivNoteThumbnail,
          tvContextText, tvNoteTime, tvQuoteText);
    }
    // The id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
