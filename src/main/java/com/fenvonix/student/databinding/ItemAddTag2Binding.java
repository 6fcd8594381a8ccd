/*
 * Gives typed access to the ivDel image and the tvTagName text inside the item_add_tag_2 layout.
 * Both inflate overloads end in bind, which checks ivDel first and tvTagName second. A returned
 * binding holds both views; otherwise bind throws with the resource name of the first absent one.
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

public final class ItemAddTag2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTagName;

  /**
   * Private; instances come only from bind, once both lookups succeed.
   */
  private ItemAddTag2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvTagName) {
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
  public static ItemAddTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the inflater returns the item root, which is attached
    // below when requested.
    View root = inflater.inflate(R.layout.item_add_tag_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTag2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If both views are absent, only ivDel is reported, because the break happens before
      // tvTagName is searched.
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

      return new ItemAddTag2Binding((ConstraintLayout) rootView, ivDel, tvTagName);
    }
    // The id left by the failed lookup becomes a name of the form package:id/entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
