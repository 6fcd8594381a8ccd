/*
 * Binds the views of the popup_add_book layout, whose root is a LinearLayout. inflate creates the
 * layout and passes its root to bind. bind takes bottomDrag straight from the root, looks up the
 * other five children by id, and throws for the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class PopupAddBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here, so getRoot() and bottomDrag return
   * one view.
   */
  @NonNull
  public final LinearLayout bottomDrag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSelectBook;

  private PopupAddBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomDrag,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTop, @NonNull RecyclerView rvBook,
      @NonNull TextView tvContinue, @NonNull TextView tvSelectBook) {
    this.rootView = rootView;
    this.bottomDrag = bottomDrag;
    this.ivClose = ivClose;
    this.llTop = llTop;
    this.rvBook = rvBook;
    this.tvContinue = tvContinue;
    this.tvSelectBook = tvSelectBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true; that path
   * needs a non-null parent.
   */
  @NonNull
  public static PopupAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_add_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a lookup, so it cannot fail and never sets id. The cast still requires the root to be
      // a LinearLayout, and the first id checked is ivClose.
      LinearLayout bottomDrag = (LinearLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvBook;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvSelectBook;
      TextView tvSelectBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBook == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first two constructor arguments are the
      // same LinearLayout.
      return new PopupAddBookBinding((LinearLayout) rootView, bottomDrag, ivClose, llTop, rvBook,
          tvContinue, tvSelectBook);
    }
    // id names the first missing child among ivClose, llTop, rvBook, tvContinue and tvSelectBook,
    // checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
