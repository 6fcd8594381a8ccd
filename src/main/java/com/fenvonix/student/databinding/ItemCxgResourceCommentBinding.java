/*
 * Holds the views of the item_cxg_resource_comment layout: the LinearLayout root, two ImageViews,
 * a nested LinearLayout and six TextViews. inflate creates the tree and calls bind. bind first
 * casts the root, then searches nine child ids in a fixed order and builds the holder only if
 * every search succeeds. The root is stored twice, as rootView and as detailCommentRootView, so
 * callers reach it through either name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCxgResourceCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it with the cast root and not with a
   * child lookup.
   */
  @NonNull
  public final LinearLayout detailCommentRootView;

  @NonNull
  public final ImageView ivCommentLikeStatus;

  @NonNull
  public final ImageView ivCommentUserHead;

  /**
   * A LinearLayout child found by id inside the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout llAddCommentLike;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvCommentPublishTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvDelComment;

  @NonNull
  public final TextView tvReplyComment;

  private ItemCxgResourceCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailCommentRootView, @NonNull ImageView ivCommentLikeStatus,
      @NonNull ImageView ivCommentUserHead, @NonNull LinearLayout llAddCommentLike,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentLikeNum,
      @NonNull TextView tvCommentPublishTime, @NonNull TextView tvCommentUserName,
      @NonNull TextView tvDelComment, @NonNull TextView tvReplyComment) {
    this.rootView = rootView;
    this.detailCommentRootView = detailCommentRootView;
    this.ivCommentLikeStatus = ivCommentLikeStatus;
    this.ivCommentUserHead = ivCommentUserHead;
    this.llAddCommentLike = llAddCommentLike;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentPublishTime = tvCommentPublishTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvDelComment = tvDelComment;
    this.tvReplyComment = tvReplyComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that detailCommentRootView holds.
    return rootView;
  }

  @NonNull
  public static ItemCxgResourceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxgResourceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets the root get layout params
    // that fit it.
    View root = inflater.inflate(R.layout.item_cxg_resource_comment, parent, false);
    if (attachToParent) {
      // The root is added at the end of the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxgResourceCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    LinearLayout detailCommentRootView = (LinearLayout) rootView;
    // The cast just above runs before any lookup. A root that is not a LinearLayout therefore
    // throws ClassCastException at once, before any missing child can be reported.
    int id;
    missingId: {
      id = R.id.ivCommentLikeStatus;
      ImageView ivCommentLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLikeStatus == null) {
        break missingId;
      }

      id = R.id.ivCommentUserHead;
      ImageView ivCommentUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserHead == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the view with this id must be one, or the assignment throws
      // ClassCastException.
      id = R.id.llAddCommentLike;
      LinearLayout llAddCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (llAddCommentLike == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentLikeNum;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tvCommentPublishTime;
      TextView tvCommentPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPublishTime == null) {
        break missingId;
      }

      id = R.id.tvCommentUserName;
      TextView tvCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tvDelComment;
      TextView tvDelComment = ViewBindings.findChildViewById(rootView, id);
      if (tvDelComment == null) {
        break missingId;
      }

      // This is the ninth and last lookup; if it fails, the eight views found so far are
      // discarded.
      id = R.id.tvReplyComment;
      TextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new ItemCxgResourceCommentBinding((LinearLayout) rootView, detailCommentRootView,
          ivCommentLikeStatus, ivCommentUserHead, llAddCommentLike, tvCommentContent,
          tvCommentLikeNum, tvCommentPublishTime, tvCommentUserName, tvDelComment, tvReplyComment);
    }
    // For example, if only tvCommentLikeNum is missing, the checks stop after the fifth lookup and
    // id holds R.id.tvCommentLikeNum. Its resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
