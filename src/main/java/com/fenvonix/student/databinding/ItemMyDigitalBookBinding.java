/*
 * Holds direct references to the views of the item_my_digital_book layout so callers need no
 * repeated lookups. Both inflate overloads create that layout and hand its root to bind. bind
 * finds each required child by id in a fixed order and wraps the children and the root in a new
 * instance, whose getRoot returns that root. If a child is missing, bind throws an exception that
 * names its resource id.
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

public final class ItemMyDigitalBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookBrief;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvJoinCourse;

  private ItemMyDigitalBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookBrief, @NonNull TextView tvBookInfo,
      @NonNull TextView tvBookName, @NonNull TextView tvJoinCourse) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookBrief = tvBookBrief;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvJoinCourse = tvJoinCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDigitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params. Adding to the
    // parent happens below, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_digital_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDigitalBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookBrief;
      TextView tvBookBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBrief == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvJoinCourse;
      TextView tvJoinCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCourse == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemMyDigitalBookBinding((ConstraintLayout) rootView, ivBookCover, tvBookBrief,
          tvBookInfo, tvBookName, tvJoinCourse);
    }
    // Reached only through a break, so id holds the first missing view. For example, if
    // ivBookCover and tvBookBrief are found but tvBookInfo is absent, the message names
    // tvBookInfo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
