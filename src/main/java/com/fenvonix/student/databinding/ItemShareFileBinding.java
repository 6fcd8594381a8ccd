/*
 * Holds typed references to the ivFileCover and ivRightArrow images and the tvFileName and
 * tvFileUpTime texts of the item_share_file layout, under a ConstraintLayout root. inflate creates
 * the layout, optionally attaches it, and passes the root to bind, which resolves the four
 * children in a fixed order and fails on the first one missing.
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

public final class ItemShareFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileCover;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileUpTime;

  private ItemShareFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFileCover,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvFileName,
      @NonNull TextView tvFileUpTime) {
    this.rootView = rootView;
    this.ivFileCover = ivFileCover;
    this.ivRightArrow = ivRightArrow;
    this.tvFileName = tvFileName;
    this.tvFileUpTime = tvFileUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false the inflater returns the layout's own root view; the
    // attach, when asked, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFileCover;
      ImageView ivFileCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFileCover == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileUpTime;
      TextView tvFileUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUpTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field of the new instance is
      // non-null.
      return new ItemShareFileBinding((ConstraintLayout) rootView, ivFileCover, ivRightArrow,
          tvFileName, tvFileUpTime);
    }
    // Example: if only tvFileUpTime is absent, the first three checks pass and the exception names
    // tvFileUpTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
