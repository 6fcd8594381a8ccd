/*
 * Wraps the fragment_add_book_2_booklist layout: an image view and a list under a LinearLayout
 * root. Both inflate overloads build the tree and route its root through bind. bind finds each
 * child by id in a fixed order and throws for the first one absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_add_book_2_booklist: the views its screen uses, found by id.
 */
public final class FragmentAddBook2BooklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RecyclerView rvList;

  private FragmentAddBook2BooklistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView8, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBook2BooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBook2BooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the root returned here equal to the
    // layout root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_add_book_2_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBook2BooklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView8 then rvList. Because id is updated before each one, a break leaves
    // the first missing id in it.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both views exist. The layout root must be a LinearLayout.
      return new FragmentAddBook2BooklistBinding((LinearLayout) rootView, imageView8, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
