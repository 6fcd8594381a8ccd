/*
 * Binds the item_book_list_3 layout: a ConstraintLayout root holding a nested ConstraintLayout,
 * one ImageView, five TextViews and a plain View, all required. Both inflate methods lead to bind,
 * which resolves the eight children by id in declaration order. bind then passes them to the
 * private constructor, or throws a NullPointerException naming the first id that resolves to
 * nothing. getRoot returns the outer root.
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

public final class ItemBookList3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested container found by its own id; it is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPressCover;

  @NonNull
  public final TextView tvBookListBookCount;

  @NonNull
  public final TextView tvBookListBrowseCount;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvBookListType;

  @NonNull
  public final TextView tvPressName;

  /**
   * Typed only as View, so bind checks that it is present but applies no widget type.
   */
  @NonNull
  public final View vBottom;

  private ItemBookList3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPressCover,
      @NonNull TextView tvBookListBookCount, @NonNull TextView tvBookListBrowseCount,
      @NonNull TextView tvBookListName, @NonNull TextView tvBookListType,
      @NonNull TextView tvPressName, @NonNull View vBottom) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPressCover = ivPressCover;
    this.tvBookListBookCount = tvBookListBookCount;
    this.tvBookListBrowseCount = tvBookListBrowseCount;
    this.tvBookListName = tvBookListName;
    this.tvBookListType = tvBookListType;
    this.tvPressName = tvPressName;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params, so its layout
    // width and height attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root that bind needs; the
    // parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.item_book_list_3, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookList3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in constructor order. For example, if tvBookListType is absent, the five
    // earlier lookups succeed and the error names tvBookListType; tvPressName and vBottom are
    // never searched.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivPressCover;
      ImageView ivPressCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCover == null) {
        break missingId;
      }

      id = R.id.tvBookListBookCount;
      TextView tvBookListBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookListBrowseCount;
      TextView tvBookListBrowseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListBrowseCount == null) {
        break missingId;
      }

      id = R.id.tvBookListName;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      id = R.id.tvBookListType;
      TextView tvBookListType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListType == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemBookList3Binding((ConstraintLayout) rootView, clContent, ivPressCover,
          tvBookListBookCount, tvBookListBrowseCount, tvBookListName, tvBookListType, tvPressName,
          vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
