/*
 * Wraps one inflated item_student_resource_doc_0 layout and holds typed references to its four
 * child views, so callers never search the hierarchy themselves. Both inflate overloads funnel
 * into bind, which resolves every child once, and the resulting object exposes them as final
 * fields alongside the ConstraintLayout root.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemStudentResourceDoc0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResourceChargeType;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvOperation;

  private ItemStudentResourceDoc0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResourceChargeType, @NonNull TextView tvDocName,
      @NonNull TextView tvDocType, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.ivResourceChargeType = ivResourceChargeType;
    this.tvDocName = tvDocName;
    this.tvDocType = tvDocType;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentResourceDoc0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentResourceDoc0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters, with attachToRoot false, so
    // the inflater returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_student_resource_doc_0, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentResourceDoc0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so a break leaves id
    // holding the first missing view's ID; if tvDocName is absent, for example, id equals
    // R.id.tvDocName and the ivResourceChargeType already found is discarded.
    missingId: {
      id = R.id.ivResourceChargeType;
      ImageView ivResourceChargeType = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceChargeType == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tvDocType;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding a view with a different root type
      // throws ClassCastException here.
      return new ItemStudentResourceDoc0Binding((ConstraintLayout) rootView, ivResourceChargeType,
          tvDocName, tvDocType, tvOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
