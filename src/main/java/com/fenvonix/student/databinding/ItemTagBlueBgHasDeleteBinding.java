/*
 * Holds typed references to the ivDel image and tvTagName text of the item_tag_blue_bg_has_delete
 * layout under a ConstraintLayout root. inflate creates the layout and delegates to bind, which
 * finds ivDel and then tvTagName by id and throws on the first one missing.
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

public final class ItemTagBlueBgHasDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTagName;

  private ItemTagBlueBgHasDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBlueBgHasDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBlueBgHasDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_blue_bg_has_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBlueBgHasDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemTagBlueBgHasDeleteBinding((ConstraintLayout) rootView, ivDel, tvTagName);
    }
    // Example: if ivDel is found but tvTagName is not, id holds tvTagName and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
