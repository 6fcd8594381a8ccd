/*
 * Gives typed access to the four TextViews of the item_feedback_result layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. bind fetches add_time, content, reply_content
 * and reply_status in that order and either builds the binding or throws, naming the first ID not
 * found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemFeedbackResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyStatus;

  /**
   * The constructor is private, so a binding exists only after bind has verified every view.
   */
  private ItemFeedbackResultBinding(@NonNull LinearLayout rootView, @NonNull TextView addTime,
      @NonNull TextView content, @NonNull TextView replyContent, @NonNull TextView replyStatus) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.content = content;
    this.replyContent = replyContent;
    this.replyStatus = replyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for inflation but not attaching lets the parent's layout params apply to the
    // root without adding it yet.
    View root = inflater.inflate(R.layout.item_feedback_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackResultBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Resource IDs here are snake_case while the fields are camelCase: R.id.add_time fills
      // addTime, and R.id.reply_status fills replyStatus.
      id = R.id.add_time;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_status;
      TextView replyStatus = ViewBindings.findChildViewById(rootView, id);
      if (replyStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; the four views are stored as found.
      return new ItemFeedbackResultBinding((LinearLayout) rootView, addTime, content, replyContent,
          replyStatus);
    }
    // Only the last value assigned to id before the break reaches this line, so it names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
