/*
 * Binds the reply header layout to eight typed fields: five TextViews, two ImageViews and the
 * LinearLayout replyHeadLikeBtn. inflate builds the tree and hands it to bind, which looks up each
 * child in a fixed order and stops at the first absent one. The private constructor runs only
 * after all eight were found, so every public field is non-null for the life of the holder.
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

public final class ViewReplyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyHeadContent;

  @NonNull
  public final TextView replyHeadDelBtn;

  /**
   * Typed as LinearLayout to match its lookup in bind; a layout that puts this id on another view
   * type fails with ClassCastException when bound.
   */
  @NonNull
  public final LinearLayout replyHeadLikeBtn;

  @NonNull
  public final TextView replyHeadLikeNum;

  @NonNull
  public final ImageView replyHeadLikeStatus;

  @NonNull
  public final TextView replyHeadPublishTime;

  @NonNull
  public final ImageView replyHeadUserHead;

  @NonNull
  public final TextView replyHeadUserName;

  private ViewReplyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replyHeadContent, @NonNull TextView replyHeadDelBtn,
      @NonNull LinearLayout replyHeadLikeBtn, @NonNull TextView replyHeadLikeNum,
      @NonNull ImageView replyHeadLikeStatus, @NonNull TextView replyHeadPublishTime,
      @NonNull ImageView replyHeadUserHead, @NonNull TextView replyHeadUserName) {
    this.rootView = rootView;
    this.replyHeadContent = replyHeadContent;
    this.replyHeadDelBtn = replyHeadDelBtn;
    this.replyHeadLikeBtn = replyHeadLikeBtn;
    this.replyHeadLikeNum = replyHeadLikeNum;
    this.replyHeadLikeStatus = replyHeadLikeStatus;
    this.replyHeadPublishTime = replyHeadPublishTime;
    this.replyHeadUserHead = replyHeadUserHead;
    this.replyHeadUserName = replyHeadUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and addView below attaches the root once when
    // attachToParent is true; with the one-argument overload the view stays detached.
    View root = inflater.inflate(R.layout.view_reply_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplyHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The lookups run from reply_head_content to reply_head_user_name, so if both
    // reply_head_like_num and reply_head_user_name were absent, the exception would name
    // reply_head_like_num because it is checked first.
    missingId: {
      id = R.id.reply_head_content;
      TextView replyHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadContent == null) {
        break missingId;
      }

      id = R.id.reply_head_del_btn;
      TextView replyHeadDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadDelBtn == null) {
        break missingId;
      }

      id = R.id.reply_head_like_btn;
      LinearLayout replyHeadLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadLikeBtn == null) {
        break missingId;
      }

      id = R.id.reply_head_like_num;
      TextView replyHeadLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadLikeNum == null) {
        break missingId;
      }

      id = R.id.reply_head_like_status;
      ImageView replyHeadLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadLikeStatus == null) {
        break missingId;
      }

      id = R.id.reply_head_publish_time;
      TextView replyHeadPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadPublishTime == null) {
        break missingId;
      }

      id = R.id.reply_head_user_head;
      ImageView replyHeadUserHead = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadUserHead == null) {
        break missingId;
      }

      id = R.id.reply_head_user_name;
      TextView replyHeadUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyHeadUserName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type, such as two TextViews, would compile but bind the wrong widget.
      return new ViewReplyHeadBinding((LinearLayout) rootView, replyHeadContent, replyHeadDelBtn,
          replyHeadLikeBtn, replyHeadLikeNum, replyHeadLikeStatus, replyHeadPublishTime,
          replyHeadUserHead, replyHeadUserName);
    }
    // getResourceName yields the full package:type/entry form of the failed id, so the message
    // points directly at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
