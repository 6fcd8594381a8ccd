/*
 * Binds the item_booklist_1 layout: a ConstraintLayout root with two ImageViews and five
 * TextViews, all required. The inflate methods build the tree and hand it to bind, which finds the
 * seven children by id in declaration order. bind passes them to the private constructor, or
 * throws a NullPointerException naming the first id that found no view. The children are exposed
 * as public final fields and the root only through getRoot.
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

public final class ItemBooklist1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBookListCover;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookListCoverName;

  @NonNull
  public final TextView tvBookListCoverName2;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvBookListPress;

  private ItemBooklist1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView ivBookListCover, @NonNull TextView tvBookCount,
      @NonNull TextView tvBookListCoverName, @NonNull TextView tvBookListCoverName2,
      @NonNull TextView tvBookListName, @NonNull TextView tvBookListPress) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivBookListCover = ivBookListCover;
    this.tvBookCount = tvBookCount;
    this.tvBookListCoverName = tvBookListCoverName;
    this.tvBookListCoverName2 = tvBookListCoverName2;
    this.tvBookListName = tvBookListName;
    this.tvBookListPress = tvBookListPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooklist1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout width and height attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooklist1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_booklist_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooklist1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first gap. If tvBookListCoverName2 is missing, the four views before it
    // are found and the message ends with id/tvBookListCoverName2; tvBookListName and
    // tvBookListPress are never searched.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivBookListCover;
      ImageView ivBookListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListCover == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookListCoverName;
      TextView tvBookListCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListCoverName == null) {
        break missingId;
      }

      id = R.id.tvBookListCoverName2;
      TextView tvBookListCoverName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListCoverName2 == null) {
        break missingId;
      }

      id = R.id.tvBookListName;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      id = R.id.tvBookListPress;
      TextView tvBookListPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListPress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemBooklist1Binding((ConstraintLayout) rootView, imageView5, ivBookListCover,
          tvBookCount, tvBookListCoverName, tvBookListCoverName2, tvBookListName, tvBookListPress);
    }
    // getResourceName gives the package:type/entry form, e.g. a message ending in
    // :id/tvBookListCoverName2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
