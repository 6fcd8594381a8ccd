/*
 * Binds the views of the book-detail comment row to typed fields, so callers can reach the avatar,
 * user name, content, publish time, like count, like icon, reply and delete views without their
 * own lookups. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id and either builds the binding or throws an exception naming the first
 * id it could not find. Every field is final and set once, so a binding stays tied to the one row
 * view it was built from.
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

public final class ItemBookDetailCommentBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts whatever view it is given to LinearLayout, so the
   * layout's top element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailCommentAddLike;

  @NonNull
  public final TextView detailCommentContent;

  @NonNull
  public final TextView detailCommentDelBtn;

  @NonNull
  public final TextView detailCommentLikeNum;

  @NonNull
  public final ImageView detailCommentLikeStatus;

  @NonNull
  public final TextView detailCommentPublishTime;

  @NonNull
  public final TextView detailCommentReply;

  /**
   * Points to the same object as rootView, because bind fills it with the cast root rather than
   * with a child lookup.
   */
  @NonNull
  public final LinearLayout detailCommentRootView;

  @NonNull
  public final ImageView detailCommentUserHead;

  @NonNull
  public final TextView detailCommentUserName;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded, which is
   * what lets every field carry NonNull.
   */
  private ItemBookDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailCommentAddLike, @NonNull TextView detailCommentContent,
      @NonNull TextView detailCommentDelBtn, @NonNull TextView detailCommentLikeNum,
      @NonNull ImageView detailCommentLikeStatus, @NonNull TextView detailCommentPublishTime,
      @NonNull TextView detailCommentReply, @NonNull LinearLayout detailCommentRootView,
      @NonNull ImageView detailCommentUserHead, @NonNull TextView detailCommentUserName) {
    this.rootView = rootView;
    this.detailCommentAddLike = detailCommentAddLike;
    this.detailCommentContent = detailCommentContent;
    this.detailCommentDelBtn = detailCommentDelBtn;
    this.detailCommentLikeNum = detailCommentLikeNum;
    this.detailCommentLikeStatus = detailCommentLikeStatus;
    this.detailCommentPublishTime = detailCommentPublishTime;
    this.detailCommentReply = detailCommentReply;
    this.detailCommentRootView = detailCommentRootView;
    this.detailCommentUserHead = detailCommentUserHead;
    this.detailCommentUserName = detailCommentUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params that fit the parent, but attach is
    // always false here. Attaching is left to the addView below, so bind always receives the row
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_book_detail_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.detail_comment_add_like;
      LinearLayout detailCommentAddLike = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentAddLike == null) {
        break missingId;
      }

      id = R.id.detail_comment_content;
      TextView detailCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentContent == null) {
        break missingId;
      }

      id = R.id.detail_comment_del_btn;
      TextView detailCommentDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentDelBtn == null) {
        break missingId;
      }

      id = R.id.detail_comment_like_num;
      TextView detailCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.detail_comment_like_status;
      ImageView detailCommentLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentLikeStatus == null) {
        break missingId;
      }

      id = R.id.detail_comment_publish_time;
      TextView detailCommentPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentPublishTime == null) {
        break missingId;
      }

      id = R.id.detail_comment_reply;
      TextView detailCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentReply == null) {
        break missingId;
      }

      // No lookup is needed, since this field is the root itself.
      LinearLayout detailCommentRootView = (LinearLayout) rootView;

      id = R.id.detail_comment_user_head;
      ImageView detailCommentUserHead = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentUserHead == null) {
        break missingId;
      }

      id = R.id.detail_comment_user_name;
      TextView detailCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentUserName == null) {
        break missingId;
      }

      return new ItemBookDetailCommentBinding((LinearLayout) rootView, detailCommentAddLike,
          detailCommentContent, detailCommentDelBtn, detailCommentLikeNum, detailCommentLikeStatus,
          detailCommentPublishTime, detailCommentReply, detailCommentRootView, detailCommentUserHead,
          detailCommentUserName);
    }
    // Reaching this line means a break ran, so id holds the child that was not found. Its resource
    // name, for example com.fenvonix.student:id/detail_comment_reply, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
