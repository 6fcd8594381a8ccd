/*
 * Binds the book-list summary item layout and exposes its cover image and seven text views as
 * typed final fields. inflate creates the tree from R.layout.item_book_list_index and passes the
 * root to bind. bind checks each child id in turn and either returns a fully filled binding or
 * throws, naming the first missing view. Instances are fixed after construction.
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

/**
 * Only bind creates instances, so no field is left unset.
 */
public final class ItemBookListIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookListCover;

  @NonNull
  public final TextView tvBookListBookCount;

  @NonNull
  public final TextView tvBookListCollectCount;

  @NonNull
  public final TextView tvBookListCoverName;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvBookListPress;

  @NonNull
  public final TextView tvBookListType;

  @NonNull
  public final TextView tvBookListTypeName;

  /**
   * All seven TextView parameters share a type. Their position alone decides which field each one
   * fills, so the call in bind must follow this order exactly.
   */
  private ItemBookListIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookListCover, @NonNull TextView tvBookListBookCount,
      @NonNull TextView tvBookListCollectCount, @NonNull TextView tvBookListCoverName,
      @NonNull TextView tvBookListName, @NonNull TextView tvBookListPress,
      @NonNull TextView tvBookListType, @NonNull TextView tvBookListTypeName) {
    this.rootView = rootView;
    this.ivBookListCover = ivBookListCover;
    this.tvBookListBookCount = tvBookListBookCount;
    this.tvBookListCollectCount = tvBookListCollectCount;
    this.tvBookListCoverName = tvBookListCoverName;
    this.tvBookListName = tvBookListName;
    this.tvBookListPress = tvBookListPress;
    this.tvBookListType = tvBookListType;
    this.tvBookListTypeName = tvBookListTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so the caller must give
    // the view its size when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root. The later addView needs a non-null
    // parent whenever attachToParent is true, and it runs before bind, so a failing bind leaves
    // the view already attached.
    View root = inflater.inflate(R.layout.item_book_list_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListIndexBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so after a break it holds the failed id. For example, if
    // both the cover and the type name are missing, ivBookListCover is reported because it is
    // checked first.
    missingId: {
      id = R.id.ivBookListCover;
      ImageView ivBookListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListCover == null) {
        break missingId;
      }

      id = R.id.tvBookListBookCount;
      TextView tvBookListBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookListCollectCount;
      TextView tvBookListCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListCollectCount == null) {
        break missingId;
      }

      id = R.id.tvBookListCoverName;
      TextView tvBookListCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListCoverName == null) {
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

      id = R.id.tvBookListType;
      TextView tvBookListType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListType == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all eight child views were found.
      id = R.id.tvBookListTypeName;
      TextView tvBookListTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the item root is a ConstraintLayout.
      return new ItemBookListIndexBinding((ConstraintLayout) rootView, ivBookListCover,
          tvBookListBookCount, tvBookListCollectCount, tvBookListCoverName, tvBookListName,
          tvBookListPress, tvBookListType, tvBookListTypeName);
    }
    // Reached only through a break. The failed id's resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
