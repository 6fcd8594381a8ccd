/*
 * Wraps the item_flash_type_item layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, in a typed holder. bind checks the two children in a fixed order, recycler first. The
 * first one absent stops the lookup and is named in the NullPointerException it throws.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemFlashTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView found in the layout is stored; this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView flashTypeItemRecycler;

  @NonNull
  public final TextView flashTypeItemTitle;

  private ItemFlashTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flashTypeItemRecycler, @NonNull TextView flashTypeItemTitle) {
    this.rootView = rootView;
    this.flashTypeItemRecycler = flashTypeItemRecycler;
    this.flashTypeItemTitle = flashTypeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below through
    // addView.
    View root = inflater.inflate(R.layout.item_flash_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashTypeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flash_type_item_recycler;
      RecyclerView flashTypeItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashTypeItemRecycler == null) {
        break missingId;
      }

      // id changes only after the recycler was found, so a failure here reports
      // flash_type_item_title; if both views are missing, only flash_type_item_recycler is
      // reported.
      id = R.id.flash_type_item_title;
      TextView flashTypeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashTypeItemTitle == null) {
        break missingId;
      }

      return new ItemFlashTypeItemBinding((LinearLayout) rootView, flashTypeItemRecycler,
          flashTypeItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
