/*
 * Wraps the item_quick_book_comment layout, a LinearLayout root holding children with ids such as
 * comment_content and comment_user_head, in a typed holder. inflate creates the tree and passes
 * the root to bind, which finds nine child views in a fixed order and throws NullPointerException
 * naming the first one absent. The tenth field, commentRootView, is not looked up at all: it is
 * the root itself, so the holder exposes the same object through both getRoot() and that field.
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

public final class ItemQuickBookCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * commentAddLike is a LinearLayout, not a TextView; a view of another type under
   * comment_add_like makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout commentAddLike;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentDelBtn;

  @NonNull
  public final TextView commentLikeNum;

  @NonNull
  public final ImageView commentLikeStatus;

  @NonNull
  public final TextView commentPublishTime;

  @NonNull
  public final TextView commentReply;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final LinearLayout commentRootView;

  @NonNull
  public final ImageView commentUserHead;

  @NonNull
  public final TextView commentUserName;

  private ItemQuickBookCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentAddLike, @NonNull TextView commentContent,
      @NonNull TextView commentDelBtn, @NonNull TextView commentLikeNum,
      @NonNull ImageView commentLikeStatus, @NonNull TextView commentPublishTime,
      @NonNull TextView commentReply, @NonNull LinearLayout commentRootView,
      @NonNull ImageView commentUserHead, @NonNull TextView commentUserName) {
    this.rootView = rootView;
    this.commentAddLike = commentAddLike;
    this.commentContent = commentContent;
    this.commentDelBtn = commentDelBtn;
    this.commentLikeNum = commentLikeNum;
    this.commentLikeStatus = commentLikeStatus;
    this.commentPublishTime = commentPublishTime;
    this.commentReply = commentReply;
    this.commentRootView = commentRootView;
    this.commentUserHead = commentUserHead;
    this.commentUserName = commentUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching, when asked, goes through addView
    // on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_quick_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickBookCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.comment_add_like;
      LinearLayout commentAddLike = ViewBindings.findChildViewById(rootView, id);
      if (commentAddLike == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_del_btn;
      TextView commentDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentDelBtn == null) {
        break missingId;
      }

      id = R.id.comment_like_num;
      TextView commentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeNum == null) {
        break missingId;
      }

      id = R.id.comment_like_status;
      ImageView commentLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeStatus == null) {
        break missingId;
      }

      id = R.id.comment_publish_time;
      TextView commentPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (commentPublishTime == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      // This step sets no id and cannot break: the root is taken as is. A root that is not a
      // LinearLayout fails here with ClassCastException, after the seven lookups above have
      // already passed.
      LinearLayout commentRootView = (LinearLayout) rootView;

      // Example: if comment_user_head is absent, id becomes R.id.comment_user_head, the break
      // skips comment_user_name, and the message names comment_user_head.
      id = R.id.comment_user_head;
      ImageView commentUserHead = ViewBindings.findChildViewById(rootView, id);
      if (commentUserHead == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      return new ItemQuickBookCommentBinding((LinearLayout) rootView, commentAddLike, commentContent,
          commentDelBtn, commentLikeNum, commentLikeStatus, commentPublishTime, commentReply,
          commentRootView, commentUserHead, commentUserName);
    }
    // The resource name of the id that failed is appended to the message; a found view never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
