/*
 * Gives typed access to the online course catalog layout: a LinearLayout root holding one
 * ExpandableListView. inflate builds the view tree from the layout and passes it to bind. bind
 * finds the list by id or throws a NullPointerException naming the missing resource.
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

/**
 * Binding for fragment_online_course_catalog: the views its screen uses, found by id.
 */
public final class FragmentOnlineCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Catalog list found under R.id.elCatalog; it is final after construction.
   */
  @NonNull
  public final ExpandableListView elCatalog;

  private FragmentOnlineCourseCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elCatalog) {
    this.rootView = rootView;
    this.elCatalog = elCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCourseCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.elCatalog;
      // A null result breaks out of the block with id still equal to R.id.elCatalog, which the
      // message then names.
      ExpandableListView elCatalog = ViewBindings.findChildViewById(rootView, id);
      if (elCatalog == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentOnlineCourseCatalogBinding((LinearLayout) rootView, elCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
