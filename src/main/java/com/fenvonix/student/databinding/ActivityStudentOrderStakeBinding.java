/*
 * Gives typed access to the thirty-six child views of the activity_student_order_stake layout and
 * to its LinearLayout root. inflate turns the layout resource into views and passes the root to
 * bind. bind looks up each child by id, in alphabetical order of field name, and stops at the
 * first missing one with an exception naming it. Only when every lookup succeeds does the private
 * constructor store the views in final public fields, so callers never see a partly filled
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

/**
 * A view binding class for the layout {@code activity_student_order_stake.xml}.
 * <p>
 * This binding class is a part of Android Jetpack View Binding.
 */
public final class ActivityStudentOrderStakeBinding implements ViewBinding {
  /**
   * The root view of {@code activity_student_order_stake.xml}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, never null once the binding exists, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout causeLayout;

  @NonNull
  public final TextView causeOrStake;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final View line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView operationTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final TextView refundTime;

  /**
   * Only the RecyclerView reference is stored. The binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvOperationLog;

  @NonNull
  public final LinearLayout stakeLayout;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView submitter;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCauseOrStake;

  @NonNull
  public final TextView tvChooseMsg;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoTOBookDetails;

  @NonNull
  public final TextView tvInputMsg;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvOperationTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitter;

  @NonNull
  public final TextView tvTotalPrices;

  /**
   * Arguments are positional, and thirty of them are TextViews. Reordering either this parameter
   * list or the call in bind compiles fine but assigns views to the wrong fields, so both lists
   * must keep the same order.
   */
  private ActivityStudentOrderStakeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout causeLayout, @NonNull TextView causeOrStake,
      @NonNull ImageView ivBookCover, @NonNull View line, @NonNull TextView msg,
      @NonNull TextView operationTime, @NonNull TextView orderNum, @NonNull TextView payTime,
      @NonNull TextView payWay, @NonNull TextView refundMoney, @NonNull TextView refundTime,
      @NonNull RecyclerView rvOperationLog, @NonNull LinearLayout stakeLayout,
      @NonNull TextView submitTime, @NonNull TextView submitter, @NonNull TopBar topBar,
      @NonNull TextView tvBookName, @NonNull TextView tvCauseOrStake, @NonNull TextView tvChooseMsg,
      @NonNull TextView tvCourseName, @NonNull TextView tvDiscount,
      @NonNull TextView tvGoTOBookDetails, @NonNull TextView tvInputMsg,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvOperationTime, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderState, @NonNull TextView tvPayMoney, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayWay, @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundTime,
      @NonNull TextView tvSize, @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitter,
      @NonNull TextView tvTotalPrices) {
    // Plain field copies. Nothing is validated here because bind has already checked every view
    // for null.
    this.rootView = rootView;
    this.causeLayout = causeLayout;
    this.causeOrStake = causeOrStake;
    this.ivBookCover = ivBookCover;
    this.line = line;
    this.msg = msg;
    this.operationTime = operationTime;
    this.orderNum = orderNum;
    this.payTime = payTime;
    this.payWay = payWay;
    this.refundMoney = refundMoney;
    this.refundTime = refundTime;
    this.rvOperationLog = rvOperationLog;
    this.stakeLayout = stakeLayout;
    this.submitTime = submitTime;
    this.submitter = submitter;
    this.topBar = topBar;
    this.tvBookName = tvBookName;
    this.tvCauseOrStake = tvCauseOrStake;
    this.tvChooseMsg = tvChooseMsg;
    this.tvCourseName = tvCourseName;
    this.tvDiscount = tvDiscount;
    this.tvGoTOBookDetails = tvGoTOBookDetails;
    this.tvInputMsg = tvInputMsg;
    this.tvMoreInfo = tvMoreInfo;
    this.tvOperationTime = tvOperationTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvPayMoney = tvPayMoney;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundTime = tvRefundTime;
    this.tvSize = tvSize;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitter = tvSubmitter;
    this.tvTotalPrices = tvTotalPrices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to the constructor, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityStudentOrderStakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent, and its layout params are
    // not generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentOrderStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root itself. Asking the
    // inflater to attach would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_student_order_stake, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. It succeeds only when every required id exists
   * beneath it and the root is a LinearLayout.
   */
  @NonNull
  public static ActivityStudentOrderStakeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the exception can report which view was absent.
    int id;
    // Each failed lookup breaks out to the throw below, and the lookups after it are skipped, so
    // only the first missing id in this order is reported. For example, if both msg and tvSize
    // were absent, the message names msg, the fifth lookup.
    missingId: {
      id = R.id.causeLayout;
      // Searches the root's descendants by id. The result is cast to the declared type at
      // assignment, so a view of another class with this id throws ClassCastException instead of
      // breaking out.
      ConstraintLayout causeLayout = ViewBindings.findChildViewById(rootView, id);
      if (causeLayout == null) {
        break missingId;
      }

      id = R.id.causeOrStake;
      TextView causeOrStake = ViewBindings.findChildViewById(rootView, id);
      if (causeOrStake == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.operationTime;
      TextView operationTime = ViewBindings.findChildViewById(rootView, id);
      if (operationTime == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.payTime;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.refundMoney;
      TextView refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.refundTime;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      id = R.id.rvOperationLog;
      RecyclerView rvOperationLog = ViewBindings.findChildViewById(rootView, id);
      if (rvOperationLog == null) {
        break missingId;
      }

      id = R.id.stakeLayout;
      // stakeLayout is a descendant distinct from the LinearLayout root. A root carrying this id
      // would not be found, because only descendants are searched.
      LinearLayout stakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakeLayout == null) {
        break missingId;
      }

      id = R.id.submitTime;
      TextView submitTime = ViewBindings.findChildViewById(rootView, id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.submitter;
      TextView submitter = ViewBindings.findChildViewById(rootView, id);
      if (submitter == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The same R.id.topBar is used in the other bindings here. Each binding resolves it only
      // within its own root, so the ids do not clash across layouts.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCauseOrStake;
      // tvCauseOrStake and the earlier causeOrStake are different ids, each looked up and required
      // separately.
      TextView tvCauseOrStake = ViewBindings.findChildViewById(rootView, id);
      if (tvCauseOrStake == null) {
        break missingId;
      }

      id = R.id.tvChooseMsg;
      TextView tvChooseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMsg == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGoTOBookDetails;
      TextView tvGoTOBookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTOBookDetails == null) {
        break missingId;
      }

      id = R.id.tvInputMsg;
      TextView tvInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMsg == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvOperationTime;
      TextView tvOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvRefundMoney;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tvRefundTime;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitter;
      TextView tvSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitter == null) {
        break missingId;
      }

      id = R.id.tvTotalPrices;
      // This is the last lookup, so reaching the return below means all thirty-six views were
      // found.
      TextView tvTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrices == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The argument order here must match
      // the constructor's parameter order exactly.
      return new ActivityStudentOrderStakeBinding((LinearLayout) rootView, causeLayout, causeOrStake,
          ivBookCover, line, msg, operationTime, orderNum, payTime, payWay, refundMoney, refundTime,
          rvOperationLog, stakeLayout, submitTime, submitter, topBar, tvBookName, tvCauseOrStake,
          tvChooseMsg, tvCourseName, tvDiscount, tvGoTOBookDetails, tvInputMsg, tvMoreInfo,
          tvOperationTime, tvOrderNum, tvOrderState, tvPayMoney, tvPayTime, tvPayWay, tvRefundMoney,
          tvRefundTime, tvSize, tvSubmitTime, tvSubmitter, tvTotalPrices);
    }
    // Converts the numeric id to its resource name, for example pkg:id/tvTotalPrices when the last
    // lookup fails, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only other exception types will not
    // intercept a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
