/*
 * Holds the views of the item_ebook_sort_parent layout. inflate creates the tree, optionally adds
 * it to a parent, and then calls bind. bind resolves tvEBookSortParentName from the root and
 * builds the binding, or throws NullPointerException with the resource name of the absent ID.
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

public final class ItemEbookSortParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEBookSortParentName;

  private ItemEbookSortParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEBookSortParentName) {
    this.rootView = rootView;
    this.tvEBookSortParentName = tvEBookSortParentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookSortParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookSortParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ebook_sort_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookSortParentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvEBookSortParentName;
      // findChildViewById searches only the views below rootView, so an ID placed on the root
      // itself is reported as missing.
      TextView tvEBookSortParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEBookSortParentName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type passes the ID
      // check and then fails here with ClassCastException.
      return new ItemEbookSortParentBinding((ConstraintLayout) rootView, tvEBookSortParentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
