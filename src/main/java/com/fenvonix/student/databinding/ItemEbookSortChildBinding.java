/*
 * Wraps the item_ebook_sort_child layout in a typed holder. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up the one required TextView by ID and either returns
 * a binding holding the root and that view, or throws an exception naming the missing ID.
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

public final class ItemEbookSortChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTextbookTag;

  private ItemEbookSortChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTextbookTag) {
    this.rootView = rootView;
    this.tvTextbookTag = tvTextbookTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookSortChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookSortChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the inflater from attaching, so the view returned is the layout's own root and attachment is
    // left to the branch below.
    View root = inflater.inflate(R.layout.item_ebook_sort_child, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate pairs null with
      // false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookSortChildBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTextbookTag;
      TextView tvTextbookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTag == null) {
        break missingId;
      }

      return new ItemEbookSortChildBinding((ConstraintLayout) rootView, tvTextbookTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
