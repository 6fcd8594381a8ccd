/*
 * Wraps the inflated item_press_list_page layout, whose root is a ConstraintLayout, and holds a
 * typed reference to its RecyclerView. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, then hand the root to bind. bind looks up the required
 * child and either builds the holder or throws if the child is absent.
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

public final class ItemPressListPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pageRecycle;

  private ItemPressListPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pageRecycle) {
    this.rootView = rootView;
    this.pageRecycle = pageRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent, while attaching stays under this method's control. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_press_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressListPageBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    missingId: {
      id = R.id.pageRecycle;
      RecyclerView pageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (pageRecycle == null) {
        break missingId;
      }

      return new ItemPressListPageBinding((ConstraintLayout) rootView, pageRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
