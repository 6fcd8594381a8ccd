/*
 * Wraps the item_cx_sys_log layout, a ConstraintLayout root with two TextViews, tvOperationName
 * and tvOperationTime, in a typed holder. Both inflate overloads end in bind. bind checks
 * tvOperationName before tvOperationTime and reports the first missing one by id in a
 * NullPointerException.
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

public final class ItemCxSysLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final TextView tvOperationTime;

  private ItemCxSysLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperationName, @NonNull TextView tvOperationTime) {
    this.rootView = rootView;
    this.tvOperationName = tvOperationName;
    this.tvOperationTime = tvOperationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCxSysLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxSysLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, with the parent used only
    // for layout params. The addView call below then attaches it, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cx_sys_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxSysLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup. If both views were absent, the exception would still
      // name tvOperationName, the first one checked.
      id = R.id.tvOperationName;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.tvOperationTime;
      TextView tvOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCxSysLogBinding((ConstraintLayout) rootView, tvOperationName, tvOperationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
