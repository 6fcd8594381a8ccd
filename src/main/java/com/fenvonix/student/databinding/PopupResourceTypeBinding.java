/*
 * Binds the popup_resource_type layout, a LinearLayout root with a RecyclerView and a TextView
 * child. inflate creates the layout and hands its root to bind, which returns a binding only when
 * both children exist.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class PopupResourceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id sort_recycler, which is spelled differently from the field name.
   */
  @NonNull
  public final RecyclerView sortRecycler;

  @NonNull
  public final TextView submit;

  private PopupResourceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sortRecycler, @NonNull TextView submit) {
    this.rootView = rootView;
    this.sortRecycler = sortRecycler;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResourceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only when attachToParent is true, so a null parent works only
   * with false.
   */
  @NonNull
  public static PopupResourceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_resource_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResourceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if sort_recycler is absent, submit is never searched and id
    // stays R.id.sort_recycler.
    missingId: {
      id = R.id.sort_recycler;
      RecyclerView sortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycler == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new PopupResourceTypeBinding((LinearLayout) rootView, sortRecycler, submit);
    }
    // The exception names the missing id by its resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
