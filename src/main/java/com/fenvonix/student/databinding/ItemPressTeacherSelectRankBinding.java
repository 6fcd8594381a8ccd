/*
 * Binds item_press_teacher_select_rank, a ConstraintLayout item with two image views and two text
 * views, to public final fields that are set once. Callers get an instance only through inflate or
 * bind. inflate inflates detached, optionally adds the root to the parent, and calls bind. bind
 * resolves the four children in declaration order and throws on the first one not found, so a
 * returned object always has every field non-null.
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

public final class ItemPressTeacherSelectRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookListRank;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLookDetails;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ItemPressTeacherSelectRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivBookListRank,
      @NonNull TextView tvBookName, @NonNull TextView tvLookDetails) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivBookListRank = ivBookListRank;
    this.tvBookName = tvBookName;
    this.tvLookDetails = tvLookDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressTeacherSelectRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressTeacherSelectRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_teacher_select_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressTeacherSelectRankBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    // With several ids missing, only the first in the order ivBookCover, ivBookListRank,
    // tvBookName, tvLookDetails is reported. For example, if tvBookName and tvLookDetails are both
    // absent, the message names tvBookName.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookListRank;
      ImageView ivBookListRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListRank == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new ItemPressTeacherSelectRankBinding((ConstraintLayout) rootView, ivBookCover,
          ivBookListRank, tvBookName, tvLookDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
