/*
 * Wraps the item_manager_class layout, whose root is a ConstraintLayout, in an object holding five
 * typed child references. Either inflate overload turns the layout resource into views and then
 * delegates to bind. bind resolves firstNameLayout, tvClassName, tvClassOrderAndAllPerson,
 * tvDelete and tvFirstName in that order and only then calls the private constructor. Code that
 * already holds a view inflated from this layout can call bind directly and skip inflation.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemManagerClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout firstNameLayout;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassOrderAndAllPerson;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFirstName;

  private ItemManagerClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout firstNameLayout, @NonNull TextView tvClassName,
      @NonNull TextView tvClassOrderAndAllPerson, @NonNull TextView tvDelete,
      @NonNull TextView tvFirstName) {
    this.rootView = rootView;
    this.firstNameLayout = firstNameLayout;
    this.tvClassName = tvClassName;
    this.tvClassOrderAndAllPerson = tvClassOrderAndAllPerson;
    this.tvDelete = tvDelete;
    this.tvFirstName = tvFirstName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent alone decides whether the new root is added to parent. The inflater is always
   * called with attach false, so it returns the item's own root rather than the parent, and that
   * root is what bind receives. With parent null and attachToParent true, addView is called on
   * null and throws.
   */
  @NonNull
  public static ItemManagerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manager_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.firstNameLayout;
      RelativeLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassOrderAndAllPerson;
      TextView tvClassOrderAndAllPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvClassOrderAndAllPerson == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type would fail
      // here with a ClassCastException, after all five lookups have already succeeded.
      return new ItemManagerClassBinding((ConstraintLayout) rootView, firstNameLayout, tvClassName,
          tvClassOrderAndAllPerson, tvDelete, tvFirstName);
    }
    // Reached only through a break, with id holding the last id tried. For example, if tvDelete
    // were absent, the message would end with a resource name of the form package:id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
