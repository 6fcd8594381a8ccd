/*
 * Wraps the dialog_list layout, a ConstraintLayout root with a single RecyclerView. inflate builds
 * the root and always passes it to bind. bind returns a binding only when the RecyclerView is
 * found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  private DialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent. The
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogListBinding((ConstraintLayout) rootView, listRecycler);
    }
    // With only one lookup, every failure here names listRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
