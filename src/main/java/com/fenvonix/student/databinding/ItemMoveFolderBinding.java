/*
 * Binds the item_move_folder layout: a LinearLayout root containing two image views, a title text
 * view and a view named vIndent. inflate produces the tree from R.layout.item_move_folder and
 * passes its root to bind. bind collects the four children in declaration order and throws on the
 * first one that is absent. The returned binding is immutable and holds the same four view objects
 * for its whole life.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemMoveFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandStatus;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFolderTitle;

  @NonNull
  public final View vIndent;

  private ItemMoveFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpandStatus,
      @NonNull ImageView ivSelect, @NonNull TextView tvFolderTitle, @NonNull View vIndent) {
    this.rootView = rootView;
    this.ivExpandStatus = ivExpandStatus;
    this.ivSelect = ivSelect;
    this.tvFolderTitle = tvFolderTitle;
    this.vIndent = vIndent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unlike LayoutInflater called with attachToRoot true, this always returns a binding over the
   * item's own LinearLayout, whether or not the view was added to parent.
   */
  @NonNull
  public static ItemMoveFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_move_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveFolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivExpandStatus;
      ImageView ivExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandStatus == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvFolderTitle;
      TextView tvFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTitle == null) {
        break missingId;
      }

      id = R.id.vIndent;
      View vIndent = ViewBindings.findChildViewById(rootView, id);
      if (vIndent == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout's root element. getRoot then returns this
      // same object typed as LinearLayout.
      return new ItemMoveFolderBinding((LinearLayout) rootView, ivExpandStatus, ivSelect,
          tvFolderTitle, vIndent);
    }
    // Each step overwrites id before searching. So if only the vIndent lookup failed, id still
    // holds R.id.vIndent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
