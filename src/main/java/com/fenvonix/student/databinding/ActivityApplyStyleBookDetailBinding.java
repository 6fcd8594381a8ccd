/*
 * Holds typed references to the root and 31 child views of the activity_apply_style_book_detail
 * layout, so callers can reach them without their own findViewById calls. A caller gets an
 * instance either from inflate, which builds the layout and passes its root to bind, or from bind
 * directly on a view tree that already exists. Both paths end in the private constructor, which
 * only stores what bind found. bind requires every child view to be present and the root to be a
 * FrameLayout, so every field of an instance is non-null. The fields are final and set once, so
 * the binding keeps pointing at the views it was bound to even if the tree is later changed.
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
import com.fenvonix.teacher.widget.ObservableScrollView;

/**
 * The class is final and its constructor private, so the only way to get an instance is through
 * bind and its checks.
 */
public final class ActivityApplyStyleBookDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its FrameLayout type comes from the cast in bind, so a layout whose
   * root element is of another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookType;

  @NonNull
  public final LinearLayout llAddressChild;

  @NonNull
  public final LinearLayout llAddressParent;

  @NonNull
  public final LinearLayout llApplyRemark;

  @NonNull
  public final LinearLayout llCanReadAllTime;

  @NonNull
  public final LinearLayout llCanReadEndTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopStatusBar;

  /**
   * Typed as ObservableScrollView rather than a plain scroll view, so callers can use that class's
   * own methods without casting.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvApplyCourse;

  @NonNull
  public final TextView tvApplyStyleBookExpressOrder;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyUseName;

  @NonNull
  public final TextView tvApplyUseRemark;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPubTime;

  @NonNull
  public final TextView tvCanReadAllTime;

  @NonNull
  public final TextView tvCanReadEndTime;

  @NonNull
  public final TextView tvPressTipInfo;

  @NonNull
  public final TextView tvStyleBookAuditIdea;

  @NonNull
  public final TextView tvStyleBookAuditStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserSelectAddressInfo;

  @NonNull
  public final TextView tvUserSelectAddressName;

  @NonNull
  public final TextView tvUserSelectAddressPhone;

  /**
   * Only stores references and checks nothing itself; the non-null guarantee of each field rests
   * on bind, which is its only caller.
   */
  private ActivityApplyStyleBookDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivBookType,
      @NonNull LinearLayout llAddressChild, @NonNull LinearLayout llAddressParent,
      @NonNull LinearLayout llApplyRemark, @NonNull LinearLayout llCanReadAllTime,
      @NonNull LinearLayout llCanReadEndTime, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTopStatusBar, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvApplyCount, @NonNull TextView tvApplyCourse,
      @NonNull TextView tvApplyStyleBookExpressOrder, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyUseName, @NonNull TextView tvApplyUseRemark,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPress, @NonNull TextView tvBookPubTime,
      @NonNull TextView tvCanReadAllTime, @NonNull TextView tvCanReadEndTime,
      @NonNull TextView tvPressTipInfo, @NonNull TextView tvStyleBookAuditIdea,
      @NonNull TextView tvStyleBookAuditStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUserSelectAddressInfo, @NonNull TextView tvUserSelectAddressName,
      @NonNull TextView tvUserSelectAddressPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBookCover = ivBookCover;
    this.ivBookType = ivBookType;
    this.llAddressChild = llAddressChild;
    this.llAddressParent = llAddressParent;
    this.llApplyRemark = llApplyRemark;
    this.llCanReadAllTime = llCanReadAllTime;
    this.llCanReadEndTime = llCanReadEndTime;
    this.llTitle = llTitle;
    this.llTopStatusBar = llTopStatusBar;
    this.scrollView = scrollView;
    this.tvApplyCount = tvApplyCount;
    this.tvApplyCourse = tvApplyCourse;
    this.tvApplyStyleBookExpressOrder = tvApplyStyleBookExpressOrder;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyUseName = tvApplyUseName;
    this.tvApplyUseRemark = tvApplyUseRemark;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubTime = tvBookPubTime;
    this.tvCanReadAllTime = tvCanReadAllTime;
    this.tvCanReadEndTime = tvCanReadEndTime;
    this.tvPressTipInfo = tvPressTipInfo;
    this.tvStyleBookAuditIdea = tvStyleBookAuditIdea;
    this.tvStyleBookAuditStatus = tvStyleBookAuditStatus;
    this.tvTitle = tvTitle;
    this.tvUserSelectAddressInfo = tvUserSelectAddressInfo;
    this.tvUserSelectAddressName = tvUserSelectAddressName;
    this.tvUserSelectAddressPhone = tvUserSelectAddressPhone;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyStyleBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyStyleBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true returns the
    // parent instead of the inflated root, and bind needs the root. The parent, when given, is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_apply_style_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if a view is missing the exception comes after the root
    // is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. The lookups
   * run in field order and stop at the first failure, so the error names only that one id even if
   * several views are absent.
   */
  @NonNull
  public static ActivityApplyStyleBookDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Worked case: if tvBookIsbn were absent, the 18 lookups before it succeed, id is left
      // holding R.id.tvBookIsbn, and the break jumps straight to the code after this block.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookType;
      ImageView ivBookType = ViewBindings.findChildViewById(rootView, id);
      if (ivBookType == null) {
        break missingId;
      }

      id = R.id.llAddressChild;
      LinearLayout llAddressChild = ViewBindings.findChildViewById(rootView, id);
      if (llAddressChild == null) {
        break missingId;
      }

      id = R.id.llAddressParent;
      LinearLayout llAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressParent == null) {
        break missingId;
      }

      id = R.id.llApplyRemark;
      LinearLayout llApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (llApplyRemark == null) {
        break missingId;
      }

      id = R.id.llCanReadAllTime;
      LinearLayout llCanReadAllTime = ViewBindings.findChildViewById(rootView, id);
      if (llCanReadAllTime == null) {
        break missingId;
      }

      id = R.id.llCanReadEndTime;
      LinearLayout llCanReadEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llCanReadEndTime == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTopStatusBar;
      LinearLayout llTopStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopStatusBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The target type here is ObservableScrollView. A view with this id but of another class
      // passes the null check and then fails with a ClassCastException at this assignment.
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApplyCount;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tvApplyCourse;
      TextView tvApplyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCourse == null) {
        break missingId;
      }

      id = R.id.tvApplyStyleBookExpressOrder;
      TextView tvApplyStyleBookExpressOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStyleBookExpressOrder == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvApplyUseName;
      TextView tvApplyUseName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUseName == null) {
        break missingId;
      }

      id = R.id.tvApplyUseRemark;
      TextView tvApplyUseRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUseRemark == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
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

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPubTime;
      TextView tvBookPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPubTime == null) {
        break missingId;
      }

      id = R.id.tvCanReadAllTime;
      TextView tvCanReadAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCanReadAllTime == null) {
        break missingId;
      }

      id = R.id.tvCanReadEndTime;
      TextView tvCanReadEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCanReadEndTime == null) {
        break missingId;
      }

      id = R.id.tvPressTipInfo;
      TextView tvPressTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPressTipInfo == null) {
        break missingId;
      }

      id = R.id.tvStyleBookAuditIdea;
      TextView tvStyleBookAuditIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleBookAuditIdea == null) {
        break missingId;
      }

      id = R.id.tvStyleBookAuditStatus;
      TextView tvStyleBookAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleBookAuditStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserSelectAddressInfo;
      TextView tvUserSelectAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelectAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvUserSelectAddressName;
      TextView tvUserSelectAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelectAddressName == null) {
        break missingId;
      }

      id = R.id.tvUserSelectAddressPhone;
      TextView tvUserSelectAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSelectAddressPhone == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The cast assumes the layout's root
      // element is a FrameLayout.
      return new ActivityApplyStyleBookDetailBinding((FrameLayout) rootView, ivBack, ivBookCover,
          ivBookType, llAddressChild, llAddressParent, llApplyRemark, llCanReadAllTime,
          llCanReadEndTime, llTitle, llTopStatusBar, scrollView, tvApplyCount, tvApplyCourse,
          tvApplyStyleBookExpressOrder, tvApplyTime, tvApplyUseName, tvApplyUseRemark, tvBookAuthor,
          tvBookIsbn, tvBookName, tvBookPress, tvBookPubTime, tvCanReadAllTime, tvCanReadEndTime,
          tvPressTipInfo, tvStyleBookAuditIdea, tvStyleBookAuditStatus, tvTitle,
          tvUserSelectAddressInfo, tvUserSelectAddressName, tvUserSelectAddressPhone);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/entry name, for example one ending in id/tvBookIsbn, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
