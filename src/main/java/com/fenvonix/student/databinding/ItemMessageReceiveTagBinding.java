/*
 * Holds the two child views of the item_message_receive_tag layout, an ImageView and a TextView,
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * ivDeleteMessageTag first and tvMessageTagName second. It builds the binding only when both views
 * exist.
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

public final class ItemMessageReceiveTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteMessageTag;

  @NonNull
  public final TextView tvMessageTagName;

  private ItemMessageReceiveTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteMessageTag, @NonNull TextView tvMessageTagName) {
    this.rootView = rootView;
    this.ivDeleteMessageTag = ivDeleteMessageTag;
    this.tvMessageTagName = tvMessageTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_receive_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root view already inflated from this layout. A view from another layout fails on the
   * first id not found beneath it, or at the root cast if the ids match but the root type differs.
   */
  @NonNull
  public static ItemMessageReceiveTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivDeleteMessageTag;
      ImageView ivDeleteMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMessageTag == null) {
        break missingId;
      }

      id = R.id.tvMessageTagName;
      TextView tvMessageTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTagName == null) {
        break missingId;
      }

      return new ItemMessageReceiveTagBinding((ConstraintLayout) rootView, ivDeleteMessageTag,
          tvMessageTagName);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable. For example, it ends in id/tvMessageTagName when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
