/*
 * Binds the two views of the layout_select_book_type layout, a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which returns a binding
 * only when both children are found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutSelectBookTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBookType;

  @NonNull
  public final TextView tvConfirm;

  private LayoutSelectBookTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBookType, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvBookType = rvBookType;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since otherwise addView is called
   * on parent.
   */
  @NonNull
  public static LayoutSelectBookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_book_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectBookTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: if rvBookType is missing, the break happens at once and tvConfirm is
    // never searched, so the message names rvBookType.
    missingId: {
      id = R.id.rvBookType;
      RecyclerView rvBookType = ViewBindings.findChildViewById(rootView, id);
      if (rvBookType == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutSelectBookTypeBinding((ConstraintLayout) rootView, rvBookType, tvConfirm);
    }
    // Reached only through a break; id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
