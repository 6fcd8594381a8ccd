/*
 * Wraps the item_quick_book_reply layout, a LinearLayout root with nine children whose ids start
 * with reply_, in a holder that exposes each as a public final field. The inflate overloads build
 * the tree and call bind, which looks the children up in a fixed order. The first child not found
 * ends the search, and its resource name goes into the NullPointerException that bind throws.
 * Otherwise the private constructor receives all nine views with the root.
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

public final class ItemQuickBookReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * replyAddLike is found as a LinearLayout; a view of another type under reply_add_like makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout replyAddLike;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyDelBtn;

  @NonNull
  public final TextView replyLikeNum;

  @NonNull
  public final ImageView replyLikeStatus;

  @NonNull
  public final TextView replyPublishTime;

  @NonNull
  public final TextView replyReply;

  @NonNull
  public final ImageView replyUserHead;

  @NonNull
  public final TextView replyUserName;

  /**
   * Private, so a holder exists only once bind has found all nine views; the fields are final and
   * never looked up again.
   */
  private ItemQuickBookReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout replyAddLike, @NonNull TextView replyContent,
      @NonNull TextView replyDelBtn, @NonNull TextView replyLikeNum,
      @NonNull ImageView replyLikeStatus, @NonNull TextView replyPublishTime,
      @NonNull TextView replyReply, @NonNull ImageView replyUserHead,
      @NonNull TextView replyUserName) {
    this.rootView = rootView;
    this.replyAddLike = replyAddLike;
    this.replyContent = replyContent;
    this.replyDelBtn = replyDelBtn;
    this.replyLikeNum = replyLikeNum;
    this.replyLikeStatus = replyLikeStatus;
    this.replyPublishTime = replyPublishTime;
    this.replyReply = replyReply;
    this.replyUserHead = replyUserHead;
    this.replyUserName = replyUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickBookReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickBookReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_book_reply, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickBookReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.reply_add_like;
      LinearLayout replyAddLike = ViewBindings.findChildViewById(rootView, id);
      if (replyAddLike == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_del_btn;
      TextView replyDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyDelBtn == null) {
        break missingId;
      }

      id = R.id.reply_like_num;
      TextView replyLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (replyLikeNum == null) {
        break missingId;
      }

      id = R.id.reply_like_status;
      ImageView replyLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (replyLikeStatus == null) {
        break missingId;
      }

      id = R.id.reply_publish_time;
      TextView replyPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (replyPublishTime == null) {
        break missingId;
      }

      // Example: when reply_reply is missing, reply_add_like through reply_publish_time were
      // found, id is R.id.reply_reply, and reply_user_head and reply_user_name are skipped.
      id = R.id.reply_reply;
      TextView replyReply = ViewBindings.findChildViewById(rootView, id);
      if (replyReply == null) {
        break missingId;
      }

      id = R.id.reply_user_head;
      ImageView replyUserHead = ViewBindings.findChildViewById(rootView, id);
      if (replyUserHead == null) {
        break missingId;
      }

      id = R.id.reply_user_name;
      TextView replyUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; the children were already found, so a wrong
      // root type surfaces here as ClassCastException.
      return new ItemQuickBookReplyBinding((LinearLayout) rootView, replyAddLike, replyContent,
          replyDelBtn, replyLikeNum, replyLikeStatus, replyPublishTime, replyReply, replyUserHead,
          replyUserName);
    }
    // id holds the lookup that failed, as every break comes right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
