/*
 * Gives typed access to the views of the apply-detail layout through view binding. inflate builds
 * the tree from R.layout.activity_apply_detail and passes it to bind, which looks up each required
 * child by id. Only when all nineteen are found does bind hand them, with the root, to the private
 * constructor; otherwise it throws, naming the first absent id. The fields are final and set once,
 * so the references stay fixed even if the tree is altered later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.ObservableScrollView;

public final class ActivityApplyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout applyResourcePressMore;

  @NonNull
  public final LinearLayout applyResourcePressSingle;

  @NonNull
  public final TextView applyResult;

  @NonNull
  public final RecyclerView applyResultRecycler;

  @NonNull
  public final ImageView applyStatus;

  @NonNull
  public final TextView resourceApplyClassify;

  @NonNull
  public final ImageView resourceApplyCover;

  @NonNull
  public final TextView resourceApplyEmail;

  @NonNull
  public final TextView resourceApplyOrdersn;

  @NonNull
  public final TextView resourceApplySuitCourse;

  @NonNull
  public final TextView resourceApplyTime;

  @NonNull
  public final TextView resourceApplyTitle;

  @NonNull
  public final TextView resourceApplyType;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final FrameLayout topContent;

  @NonNull
  public final LinearLayout topStatusBar;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private ActivityApplyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout applyResourcePressMore, @NonNull LinearLayout applyResourcePressSingle,
      @NonNull TextView applyResult, @NonNull RecyclerView applyResultRecycler,
      @NonNull ImageView applyStatus, @NonNull TextView resourceApplyClassify,
      @NonNull ImageView resourceApplyCover, @NonNull TextView resourceApplyEmail,
      @NonNull TextView resourceApplyOrdersn, @NonNull TextView resourceApplySuitCourse,
      @NonNull TextView resourceApplyTime, @NonNull TextView resourceApplyTitle,
      @NonNull TextView resourceApplyType, @NonNull ObservableScrollView scrollView,
      @NonNull TextView titleCenterText, @NonNull LinearLayout titleLayout,
      @NonNull ImageView titleLeftImg, @NonNull FrameLayout topContent,
      @NonNull LinearLayout topStatusBar) {
    this.rootView = rootView;
    this.applyResourcePressMore = applyResourcePressMore;
    this.applyResourcePressSingle = applyResourcePressSingle;
    this.applyResult = applyResult;
    this.applyResultRecycler = applyResultRecycler;
    this.applyStatus = applyStatus;
    this.resourceApplyClassify = resourceApplyClassify;
    this.resourceApplyCover = resourceApplyCover;
    this.resourceApplyEmail = resourceApplyEmail;
    this.resourceApplyOrdersn = resourceApplyOrdersn;
    this.resourceApplySuitCourse = resourceApplySuitCourse;
    this.resourceApplyTime = resourceApplyTime;
    this.resourceApplyTitle = resourceApplyTitle;
    this.resourceApplyType = resourceApplyType;
    this.scrollView = scrollView;
    this.titleCenterText = titleCenterText;
    this.titleLayout = titleLayout;
    this.titleLeftImg = titleLeftImg;
    this.topContent = topContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params for the
    // root, while adding it is left to the branch below.
    View root = inflater.inflate(R.layout.activity_apply_detail, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so bind's lookups see the same tree whether
      // or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the block is left, it
    // still holds the id of the view that was missing.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break from
    // a failed lookup.
    missingId: {
      id = R.id.apply_resource_press_more;
      // Lookups run in a fixed order and stop at the first null: if apply_result is absent, the
      // two linear layouts before it were found and nothing from apply_result_recycler onward is
      // searched.
      LinearLayout applyResourcePressMore = ViewBindings.findChildViewById(rootView, id);
      if (applyResourcePressMore == null) {
        break missingId;
      }

      id = R.id.apply_resource_press_single;
      LinearLayout applyResourcePressSingle = ViewBindings.findChildViewById(rootView, id);
      if (applyResourcePressSingle == null) {
        break missingId;
      }

      id = R.id.apply_result;
      TextView applyResult = ViewBindings.findChildViewById(rootView, id);
      if (applyResult == null) {
        break missingId;
      }

      id = R.id.apply_result_recycler;
      RecyclerView applyResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (applyResultRecycler == null) {
        break missingId;
      }

      id = R.id.apply_status;
      ImageView applyStatus = ViewBindings.findChildViewById(rootView, id);
      if (applyStatus == null) {
        break missingId;
      }

      id = R.id.resource_apply_classify;
      TextView resourceApplyClassify = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyClassify == null) {
        break missingId;
      }

      id = R.id.resource_apply_cover;
      ImageView resourceApplyCover = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyCover == null) {
        break missingId;
      }

      id = R.id.resource_apply_email;
      TextView resourceApplyEmail = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyEmail == null) {
        break missingId;
      }

      id = R.id.resource_apply_ordersn;
      TextView resourceApplyOrdersn = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyOrdersn == null) {
        break missingId;
      }

      id = R.id.resource_apply_suit_course;
      TextView resourceApplySuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplySuitCourse == null) {
        break missingId;
      }

      id = R.id.resource_apply_time;
      TextView resourceApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyTime == null) {
        break missingId;
      }

      id = R.id.resource_apply_title;
      TextView resourceApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyTitle == null) {
        break missingId;
      }

      id = R.id.resource_apply_type;
      TextView resourceApplyType = ViewBindings.findChildViewById(rootView, id);
      if (resourceApplyType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_center_text;
      TextView titleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_left_img;
      ImageView titleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.top_content;
      FrameLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      LinearLayout topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type would throw ClassCastException
      // here instead of the missing-view error.
      return new ActivityApplyDetailBinding((FrameLayout) rootView, applyResourcePressMore,
          applyResourcePressSingle, applyResult, applyResultRecycler, applyStatus,
          resourceApplyClassify, resourceApplyCover, resourceApplyEmail, resourceApplyOrdersn,
          resourceApplySuitCourse, resourceApplyTime, resourceApplyTitle, resourceApplyType,
          scrollView, titleCenterText, titleLayout, titleLeftImg, topContent, topStatusBar);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name,
    // e.g. one ending in id/top_status_bar when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code catching other exception types will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
