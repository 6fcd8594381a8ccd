/*
 * Binds one row from the item_learn_progress_by_assignment layout, giving callers its three text
 * views as final fields. inflate builds the tree and delegates to bind, which resolves
 * tvAssignmentName, tvChapterName and tvDoHomeworkProgress in that order and only then builds the
 * instance. Lookups stop at the first absent view, so later ones are never tried.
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

public final class ItemLearnProgressByAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssignmentName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDoHomeworkProgress;

  private ItemLearnProgressByAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssignmentName, @NonNull TextView tvChapterName,
      @NonNull TextView tvDoHomeworkProgress) {
    this.rootView = rootView;
    this.tvAssignmentName = tvAssignmentName;
    this.tvChapterName = tvChapterName;
    this.tvDoHomeworkProgress = tvDoHomeworkProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnProgressByAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the caller must add getRoot() to a container, and
    // the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnProgressByAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself; attaching happens
    // through addView only when asked.
    View root = inflater.inflate(R.layout.item_learn_progress_by_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnProgressByAssignmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvAssignmentName;
      TextView tvAssignmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentName == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvDoHomeworkProgress;
      TextView tvDoHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoHomeworkProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The ConstraintLayout cast fails with
      // ClassCastException if the root is another kind of view.
      return new ItemLearnProgressByAssignmentBinding((ConstraintLayout) rootView,
          tvAssignmentName, tvChapterName, tvDoHomeworkProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
