/*
 * Wraps the layout reply_item_opt_list, keeping its root ConstraintLayout and three TextViews:
 * tvOptName, tvOptTime and tvOptUser. inflate builds the tree and always ends in bind. bind finds
 * each view by id in that order and either constructs the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;

public final class ReplyItemOptListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOptName;

  @NonNull
  public final TextView tvOptTime;

  @NonNull
  public final TextView tvOptUser;

  private ReplyItemOptListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOptName,
      @NonNull TextView tvOptTime, @NonNull TextView tvOptUser) {
    this.rootView = rootView;
    this.tvOptName = tvOptName;
    this.tvOptTime = tvOptTime;
    this.tvOptUser = tvOptUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemOptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and no parent resolves the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemOptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reply_item_opt_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemOptListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A break leaves the block before the return and goes to the throw, with id holding the failed
    // lookup. For example, a missing tvOptTime stops binding before tvOptUser is ever looked up.
    missingId: {
      id = R.id.tvOptName;
      TextView tvOptName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptName == null) {
        break missingId;
      }

      id = R.id.tvOptTime;
      TextView tvOptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTime == null) {
        break missingId;
      }

      id = R.id.tvOptUser;
      TextView tvOptUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOptUser == null) {
        break missingId;
      }

      // The cast assumes the bound tree has a ConstraintLayout root; any other root type fails
      // with a ClassCastException.
      return new ReplyItemOptListBinding((ConstraintLayout) rootView, tvOptName, tvOptTime,
          tvOptUser);
    }
    // Using the resource name form of the id makes the message name the view instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
