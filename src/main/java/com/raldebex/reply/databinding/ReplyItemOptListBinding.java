/*
 * Binds the reply_item_opt_list layout to typed references for its three TextViews. inflate builds
 * the view tree, attaches it to a parent if asked, and passes the root to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first child it cannot
 * find.
 */
package com.raldebex.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldebex.reply.R;

public final class ReplyItemOptListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvOptName;

  public final TextView tvOptTime;

  public final TextView tvOptUser;

  private ReplyItemOptListBinding(ConstraintLayout rootView, TextView tvOptName,
      TextView tvOptTime, TextView tvOptUser) {
    this.rootView = rootView;
    this.tvOptName = tvOptName;
    this.tvOptTime = tvOptTime;
    this.tvOptUser = tvOptUser;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReplyItemOptListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReplyItemOptListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating attached would
    // return the parent rather than the new root that bind needs; the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.reply_item_opt_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReplyItemOptListBinding bind(View rootView) {
    // Tracks the id of the child being looked up so a missing one can be reported.
    int id;
    // Any lookup that finds nothing breaks out of this block with id still holding that child's
    // id, which skips the return.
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

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ReplyItemOptListBinding((ConstraintLayout) rootView, tvOptName, tvOptTime,
          tvOptUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
