/*
 * Wraps the view_flash_controller layout: a FrameLayout root and nine child views found by id. The
 * root also fills the container field. inflate builds the tree and calls bind, which looks up the
 * children in a fixed order. bind then passes everything to the private constructor, or throws
 * with the name of the first id it could not find. Every field is final and assigned once, so
 * instances come only from inflate or bind.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ViewFlashControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * This is the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView isLikeImg;

  @NonNull
  public final TextView itemCommentText;

  @NonNull
  public final TextView itemLikeText;

  @NonNull
  public final TextView itemShare;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * The constructor stores views that bind has already checked and does no checks of its own. Its
   * arguments are positional, so they must stay in the same order as the call in bind.
   */
  private ViewFlashControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull FrameLayout container,
      @NonNull ImageView isLikeImg, @NonNull TextView itemCommentText,
      @NonNull TextView itemLikeText, @NonNull TextView itemShare, @NonNull ImageView ivThumb,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout shareLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.container = container;
    this.isLikeImg = isLikeImg;
    this.itemCommentText = itemCommentText;
    this.itemLikeText = itemLikeText;
    this.itemShare = itemShare;
    this.ivThumb = ivThumb;
    this.likeLayout = likeLayout;
    this.rightLayout = rightLayout;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlashControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlashControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is added below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_flash_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlashControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and each one writes id before searching, so a break
    // reports the first missing view in that order. For example, with both iv_thumb and
    // share_layout absent, the message names iv_thumb, because share_layout is never searched.
    missingId: {
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root. The cast sits between the
      // comment_layout and is_like_img lookups, so a non-FrameLayout root whose comment_layout
      // exists fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.is_like_img;
      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // causes a ClassCastException on this assignment, not a null result.
      ImageView isLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (isLikeImg == null) {
        break missingId;
      }

      id = R.id.item_comment_text;
      TextView itemCommentText = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentText == null) {
        break missingId;
      }

      id = R.id.item_like_text;
      TextView itemLikeText = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeText == null) {
        break missingId;
      }

      id = R.id.item_share;
      TextView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point. The root is cast again for the rootView
      // field and is the same object as container.
      return new ViewFlashControllerBinding((FrameLayout) rootView, commentLayout, container,
          isLikeImg, itemCommentText, itemLikeText, itemShare, ivThumb, likeLayout, rightLayout,
          shareLayout);
    }
    // Runs only after a break. id holds the failed lookup's id, and the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
