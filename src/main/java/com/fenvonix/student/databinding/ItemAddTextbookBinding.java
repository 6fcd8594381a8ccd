/*
 * Binds the textbook list-item layout and exposes its cover image, video image and six text views
 * as typed final fields. inflate creates the tree from R.layout.item_add_textbook and hands the
 * root to bind. bind finds each child by id and throws, naming the first missing one, before any
 * binding exists.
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
 * Built only by bind, so each field refers to a view that was found in the tree.
 */
public final class ItemAddTextbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvPubTime;

  @NonNull
  public final TextView tvSelectTextbook;

  /**
   * The six TextView parameters are told apart only by position, so callers have to keep the order
   * that bind uses.
   */
  private ItemAddTextbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivVideo, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPress, @NonNull TextView tvIsbn, @NonNull TextView tvPubTime,
      @NonNull TextView tvSelectTextbook) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivVideo = ivVideo;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvIsbn = tvIsbn;
    this.tvPubTime = tvPubTime;
    this.tvSelectTextbook = tvSelectTextbook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied. attachToParent is false
    // here, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the return value is the item root. It is added to
    // parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_add_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTextbookBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id keeps the id of the lookup that failed, so the message after the block can name it.
    // Checks run in field order, and the first miss wins.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvIsbn;
      TextView tvIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsbn == null) {
        break missingId;
      }

      id = R.id.tvPubTime;
      TextView tvPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTime == null) {
        break missingId;
      }

      id = R.id.tvSelectTextbook;
      TextView tvSelectTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTextbook == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAddTextbookBinding((ConstraintLayout) rootView, ivBookCover, ivVideo,
          tvBookAuthor, tvBookName, tvBookPress, tvIsbn, tvPubTime, tvSelectTextbook);
    }
    // The failed id is turned into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
