/*
 * Binds the fragment_press_classify layout's two RecyclerViews and TopBar to final fields under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks the three ids in order and throws on the first absent one, so a constructed binding never
 * holds a null view.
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
import com.drarero.ui.widget.topbar.TopBar;

public final class FragmentPressClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLeftType;

  @NonNull
  public final RecyclerView rvRightType;

  @NonNull
  public final TopBar topBar;

  private FragmentPressClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLeftType, @NonNull RecyclerView rvRightType,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.rvLeftType = rvLeftType;
    this.rvRightType = rvRightType;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; the manual addView below keeps root, not parent,
    // as the view passed to bind, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_press_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If rvLeftType and rvRightType are both present but topBar is not, the block is left with id
    // equal to R.id.topBar, and the message names that id.
    missingId: {
      id = R.id.rvLeftType;
      RecyclerView rvLeftType = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftType == null) {
        break missingId;
      }

      id = R.id.rvRightType;
      RecyclerView rvRightType = ViewBindings.findChildViewById(rootView, id);
      if (rvRightType == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout or a subclass, or this cast throws
      // ClassCastException.
      return new FragmentPressClassifyBinding((ConstraintLayout) rootView, rvLeftType, rvRightType,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
