/*
 * Holds typed references to the views of the item_function_entrance_five layout: an entrance icon,
 * a second icon, a label, and an unread marker view. inflate creates the layout and hands its root
 * to bind, which looks up each child by id and builds the holder only if all four are found. The
 * class keeps no data beyond these view references.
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

public final class ItemFunctionEntranceFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunctionEntrance;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvFunctionEntrance;

  @NonNull
  public final View vUnReadTag;

  private ItemFunctionEntranceFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFunctionEntrance, @NonNull ImageView ivNew,
      @NonNull TextView tvFunctionEntrance, @NonNull View vUnReadTag) {
    this.rootView = rootView;
    this.ivFunctionEntrance = ivFunctionEntrance;
    this.ivNew = ivNew;
    this.tvFunctionEntrance = tvFunctionEntrance;
    this.vUnReadTag = vUnReadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionEntranceFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionEntranceFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view itself. With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_function_entrance_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionEntranceFiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block past the constructor, with id still
    // naming the missing view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.ivFunctionEntrance;
      ImageView ivFunctionEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionEntrance == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tvFunctionEntrance;
      TextView tvFunctionEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionEntrance == null) {
        break missingId;
      }

      id = R.id.vUnReadTag;
      View vUnReadTag = ViewBindings.findChildViewById(rootView, id);
      if (vUnReadTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemFunctionEntranceFiveBinding((ConstraintLayout) rootView, ivFunctionEntrance,
          ivNew, tvFunctionEntrance, vUnReadTag);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
