/*
 * Binds the item_task_commit_status_0 layout, whose ConstraintLayout root holds one text view
 * exposed as tvStudentNameWithClassName. inflate creates the tree and bind looks up that single
 * child by id. bind throws a NullPointerException naming the id if the child is absent.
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

public final class ItemTaskCommitStatus0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStudentNameWithClassName;

  private ItemTaskCommitStatus0Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStudentNameWithClassName) {
    this.rootView = rootView;
    this.tvStudentNameWithClassName = tvStudentNameWithClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCommitStatus0Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCommitStatus0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is carried out by addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_task_commit_status_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCommitStatus0Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // With a single lookup, any break means tvStudentNameWithClassName was not found, and id still
    // holds its resource id for the message.
    missingId: {
      id = R.id.tvStudentNameWithClassName;
      TextView tvStudentNameWithClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameWithClassName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTaskCommitStatus0Binding((ConstraintLayout) rootView, tvStudentNameWithClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
