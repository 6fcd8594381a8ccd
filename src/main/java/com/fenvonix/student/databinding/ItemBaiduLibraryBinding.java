/*
 * Binds the item_baidu_library layout, a ConstraintLayout root, to the ivResCover image, the
 * tvDownloadCount, tvReadCount and tvResName texts, and the vBottom view. inflate builds the tree
 * and hands it to bind, which looks the five ids up in that order. A binding is returned only when
 * all five exist; otherwise the first absent id is reported in a NullPointerException.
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

public final class ItemBaiduLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResCover;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvResName;

  /**
   * Typed as plain View, so any view type with this id is accepted, whereas the other fields fail
   * with ClassCastException if their id matches a view of another type.
   */
  @NonNull
  public final View vBottom;

  /**
   * Private; only bind constructs it, after all lookups succeed.
   */
  private ItemBaiduLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResCover, @NonNull TextView tvDownloadCount,
      @NonNull TextView tvReadCount, @NonNull TextView tvResName, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivResCover = ivResCover;
    this.tvDownloadCount = tvDownloadCount;
    this.tvReadCount = tvReadCount;
    this.tvResName = tvResName;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the returned view is the item root, which is added to
    // parent below when requested.
    View root = inflater.inflate(R.layout.item_baidu_library, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduLibraryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If ivResCover is absent, id stays R.id.ivResCover and none of the remaining four ids is
      // searched.
      id = R.id.ivResCover;
      ImageView ivResCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResCover == null) {
        break missingId;
      }

      id = R.id.tvDownloadCount;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvResName;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      id = R.id.vBottom;
      // The generic lookup resolves to View here, so only absence, not type, can fail this step.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new ItemBaiduLibraryBinding((ConstraintLayout) rootView, ivResCover, tvDownloadCount,
          tvReadCount, tvResName, vBottom);
    }
    // For the ivResCover case, the message ends in id/ivResCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
