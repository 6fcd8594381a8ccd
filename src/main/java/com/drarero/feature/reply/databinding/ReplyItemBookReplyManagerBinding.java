/*
 * Wraps the layout reply_item_book_reply_manager, whose root is a LinearLayout, with typed
 * references to nineteen child views. inflate builds the tree and always hands it to bind. bind
 * looks up each child by id in a fixed order and, if every lookup succeeds, passes them all to the
 * private constructor. The first lookup that returns null ends binding with a NullPointerException
 * carrying that id's resource name, so a partly filled binding is never returned. Callers then
 * read the public final fields and display getRoot.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;

public final class ReplyItemBookReplyManagerBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomMenu2;

  @NonNull
  public final ImageView ivProcessingStatus;

  @NonNull
  public final LinearLayout llBottomMenu1;

  @NonNull
  public final TextView tv2Details;

  @NonNull
  public final TextView tvAgreeReplace;

  @NonNull
  public final TextView tvBookAdapterCourse;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvProcessingPlan;

  @NonNull
  public final TextView tvReplyPlan;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvRevocation;

  @NonNull
  public final TextView tvSelfReplace;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvWaitOrigin;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Private so that instances come only from bind, after all nineteen lookups have succeeded; it
   * assigns the references without checking them.
   */
  private ReplyItemBookReplyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottomMenu2, @NonNull ImageView ivProcessingStatus,
      @NonNull LinearLayout llBottomMenu1, @NonNull TextView tv2Details,
      @NonNull TextView tvAgreeReplace, @NonNull TextView tvBookAdapterCourse,
      @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvProcessingPlan, @NonNull TextView tvReplyPlan,
      @NonNull TextView tvReplyTime, @NonNull TextView tvReviewStatus,
      @NonNull TextView tvRevocation, @NonNull TextView tvSelfReplace,
      @NonNull TextView tvSupplierName, @NonNull TextView tvWaitOrigin, @NonNull View vLine,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.clBottomMenu2 = clBottomMenu2;
    this.ivProcessingStatus = ivProcessingStatus;
    this.llBottomMenu1 = llBottomMenu1;
    this.tv2Details = tv2Details;
    this.tvAgreeReplace = tvAgreeReplace;
    this.tvBookAdapterCourse = tvBookAdapterCourse;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvCancelOrder = tvCancelOrder;
    this.tvProcessingPlan = tvProcessingPlan;
    this.tvReplyPlan = tvReplyPlan;
    this.tvReplyTime = tvReplyTime;
    this.tvReviewStatus = tvReviewStatus;
    this.tvRevocation = tvRevocation;
    this.tvSelfReplace = tvSelfReplace;
    this.tvSupplierName = tvSupplierName;
    this.tvWaitOrigin = tvWaitOrigin;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBookReplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBookReplyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params generated by parent
    // while keeping it detached, so the caller decides below whether it is attached.
    View root = inflater.inflate(R.layout.reply_item_book_reply_manager, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static ReplyItemBookReplyManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The block is left either by the return at its end or by a break. A break jumps straight to
    // the throw, with id naming the lookup that failed.
    missingId: {
      // Lookups stop at the first miss. If clBottomMenu2 is found but ivProcessingStatus is not,
      // id is R.id.ivProcessingStatus when the break fires, and the later views are never looked
      // up.
      id = R.id.clBottomMenu2;
      ConstraintLayout clBottomMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu2 == null) {
        break missingId;
      }

      id = R.id.ivProcessingStatus;
      ImageView ivProcessingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessingStatus == null) {
        break missingId;
      }

      id = R.id.llBottomMenu1;
      LinearLayout llBottomMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu1 == null) {
        break missingId;
      }

      id = R.id.tv2Details;
      TextView tv2Details = ViewBindings.findChildViewById(rootView, id);
      if (tv2Details == null) {
        break missingId;
      }

      id = R.id.tvAgreeReplace;
      TextView tvAgreeReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeReplace == null) {
        break missingId;
      }

      id = R.id.tvBookAdapterCourse;
      TextView tvBookAdapterCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAdapterCourse == null) {
        break missingId;
      }

      id = R.id.tvBookIsbn;
      TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIsbn == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvProcessingPlan;
      TextView tvProcessingPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingPlan == null) {
        break missingId;
      }

      id = R.id.tvReplyPlan;
      TextView tvReplyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyPlan == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvReviewStatus;
      TextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tvRevocation;
      TextView tvRevocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRevocation == null) {
        break missingId;
      }

      id = R.id.tvSelfReplace;
      TextView tvSelfReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfReplace == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tvWaitOrigin;
      TextView tvWaitOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitOrigin == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have succeeded. A root that is not a LinearLayout
      // fails this cast with a ClassCastException instead of the NullPointerException below.
      return new ReplyItemBookReplyManagerBinding((LinearLayout) rootView, clBottomMenu2,
          ivProcessingStatus, llBottomMenu1, tv2Details, tvAgreeReplace, tvBookAdapterCourse,
          tvBookIsbn, tvBookName, tvCancelOrder, tvProcessingPlan, tvReplyPlan, tvReplyTime,
          tvReviewStatus, tvRevocation, tvSelfReplace, tvSupplierName, tvWaitOrigin, vLine, vLine1);
    }
    // getResourceName gives the readable package:id/name form of the failed id, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
