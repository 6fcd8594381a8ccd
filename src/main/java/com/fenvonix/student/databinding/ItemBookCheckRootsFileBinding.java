/*
 * Binds the item_book_check_roots_file layout. Both inflate methods build its view tree and pass
 * it to bind. bind finds four required children by id, then either hands them to the private
 * constructor or throws, naming the first id it could not find. The ConstraintLayout root is
 * exposed only through getRoot. Every reference is final, so an instance stays tied to the one
 * tree it was bound to.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemBookCheckRootsFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvScoreFileName;

  @NonNull
  public final TextView tvScoreType;

  @NonNull
  public final View vLine;

  private ItemBookCheckRootsFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperation, @NonNull TextView tvScoreFileName,
      @NonNull TextView tvScoreType, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
    this.tvScoreFileName = tvScoreFileName;
    this.tvScoreType = tvScoreType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCheckRootsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // layout's root width and height attributes are not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCheckRootsFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the call returns the inflated layout root, which bind needs,
    // rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_book_check_roots_file, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCheckRootsFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still set. If tvScoreType
    // is absent, the two earlier views are found and the message ends with id/tvScoreType.
    missingId: {
      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvScoreFileName;
      TextView tvScoreFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFileName == null) {
        break missingId;
      }

      id = R.id.tvScoreType;
      TextView tvScoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreType == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemBookCheckRootsFileBinding((ConstraintLayout) rootView, tvOperation,
          tvScoreFileName, tvScoreType, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
