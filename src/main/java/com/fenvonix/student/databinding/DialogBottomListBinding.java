/*
 * Gives typed access to the views of the dialog_bottom_list layout: a ListView, a bottom bar and a
 * close area. inflate builds the layout and calls bind, which resolves the three ids in order and
 * throws on the first missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id listview. Its adapter and items are not set here.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlClose;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private DialogBottomListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlClose) {
    this.rootView = rootView;
    this.listview = listview;
    this.llBottom = llBottom;
    this.rlClose = rlClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while keeping it
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Order is listview, ll_bottom, rl_close. A layout missing ll_bottom fails there even if
      // rl_close is also missing.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast.
      return new DialogBottomListBinding((LinearLayout) rootView, listview, llBottom, rlClose);
    }
    // Resolves the failing int id to its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
