/*
 * Binds the item_textbook_tag layout, whose ConstraintLayout root holds one required TextView
 * exposed as tvTextbookTag. inflate builds the tree and hands it to bind, which returns the
 * binding or throws if that id is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemTextbookTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTextbookTag;

  private ItemTextbookTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTextbookTag) {
    this.rootView = rootView;
    this.tvTextbookTag = tvTextbookTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextbookTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbookTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_textbook_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextbookTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means tvTextbookTag is missing, and id already
    // holds its value for the message below.
    missingId: {
      id = R.id.tvTextbookTag;
      TextView tvTextbookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTag == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemTextbookTagBinding((ConstraintLayout) rootView, tvTextbookTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
