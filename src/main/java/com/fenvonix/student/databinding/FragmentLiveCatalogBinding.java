/*
 * Binds the fragment_live_catalog layout: a LinearLayout root and a single required
 * ExpandableListView. inflate builds the tree and passes it to bind, which returns the holder or
 * throws a NullPointerException naming the ID when that list is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentLiveCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandedMenu;

  private FragmentLiveCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandedMenu) {
    this.rootView = rootView;
    this.expandedMenu = expandedMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and parent is used only for layout parameters; the
    // explicit addView below is the only place it is attached.
    View root = inflater.inflate(R.layout.fragment_live_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCatalogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to break out is a missing expandedMenu, so the exception
    // can only name R.id.expandedMenu.
    missingId: {
      id = R.id.expandedMenu;
      ExpandableListView expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLiveCatalogBinding((LinearLayout) rootView, expandedMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
