/*
 * Gives typed access to a detail layout with a FrameLayout root and nineteen required child views,
 * among them ImageViews, LinearLayouts, a RecyclerView, an ObservableScrollView and a set of
 * TextViews. The inflate overloads create the views from the layout resource and pass the root to
 * bind. bind looks up every child by ID in alphabetical order of the field names, then either
 * builds the binding or throws for the first missing child. The binding only holds references and
 * sets no text, listeners or state on any view.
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

public final class ActivityAppliedCourseResourceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a FrameLayout like flTopContent, but bind looks up flTopContent
   * among the root's descendants, so the two are different views.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTopContent;

  @NonNull
  public final ImageView ivApplyStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResourceCover;

  @NonNull
  public final LinearLayout llApplyResourcePressMore;

  @NonNull
  public final LinearLayout llApplyResourcePressSingle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopStatusBar;

  @NonNull
  public final RecyclerView rvApplyResult;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvApplyResourceClassify;

  @NonNull
  public final TextView tvApplyResourceEmail;

  @NonNull
  public final TextView tvApplyResourceNo;

  @NonNull
  public final TextView tvApplyResourceSuitCourse;

  @NonNull
  public final TextView tvApplyResourceTime;

  @NonNull
  public final TextView tvApplyResult;

  @NonNull
  public final TextView tvResourceTitle;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Adding a view means
   * adding a field, a parameter, an assignment, a lookup and an argument in the final constructor
   * call, all in matching positions.
   */
  private ActivityAppliedCourseResourceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTopContent, @NonNull ImageView ivApplyStatus,
      @NonNull ImageView ivClose, @NonNull ImageView ivResourceCover,
      @NonNull LinearLayout llApplyResourcePressMore,
      @NonNull LinearLayout llApplyResourcePressSingle, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopStatusBar, @NonNull RecyclerView rvApplyResult,
      @NonNull ObservableScrollView scrollView, @NonNull TextView tvApplyResourceClassify,
      @NonNull TextView tvApplyResourceEmail, @NonNull TextView tvApplyResourceNo,
      @NonNull TextView tvApplyResourceSuitCourse, @NonNull TextView tvApplyResourceTime,
      @NonNull TextView tvApplyResult, @NonNull TextView tvResourceTitle,
      @NonNull TextView tvResourceType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTopContent = flTopContent;
    this.ivApplyStatus = ivApplyStatus;
    this.ivClose = ivClose;
    this.ivResourceCover = ivResourceCover;
    this.llApplyResourcePressMore = llApplyResourcePressMore;
    this.llApplyResourcePressSingle = llApplyResourcePressSingle;
    this.llTop = llTop;
    this.llTopStatusBar = llTopStatusBar;
    this.rvApplyResult = rvApplyResult;
    this.scrollView = scrollView;
    this.tvApplyResourceClassify = tvApplyResourceClassify;
    this.tvApplyResourceEmail = tvApplyResourceEmail;
    this.tvApplyResourceNo = tvApplyResourceNo;
    this.tvApplyResourceSuitCourse = tvApplyResourceSuitCourse;
    this.tvApplyResourceTime = tvApplyResourceTime;
    this.tvApplyResult = tvApplyResult;
    this.tvResourceTitle = tvResourceTitle;
    this.tvResourceType = tvResourceType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppliedCourseResourceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppliedCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_applied_course_resource_detail, parent, false);
    // Setting attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppliedCourseResourceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Up to nineteen lookups run before anything is built. A failure at any step discards the
    // views already found, so no partly filled binding is ever returned.
    missingId: {
      // The lookup searches the whole tree under the root, so a view nested at any depth inside a
      // container is found the same way as a direct child.
      id = R.id.flTopContent;
      FrameLayout flTopContent = ViewBindings.findChildViewById(rootView, id);
      if (flTopContent == null) {
        break missingId;
      }

      id = R.id.ivApplyStatus;
      ImageView ivApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyStatus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResourceCover;
      ImageView ivResourceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceCover == null) {
        break missingId;
      }

      id = R.id.llApplyResourcePressMore;
      LinearLayout llApplyResourcePressMore = ViewBindings.findChildViewById(rootView, id);
      if (llApplyResourcePressMore == null) {
        break missingId;
      }

      id = R.id.llApplyResourcePressSingle;
      LinearLayout llApplyResourcePressSingle = ViewBindings.findChildViewById(rootView, id);
      if (llApplyResourcePressSingle == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopStatusBar;
      LinearLayout llTopStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopStatusBar == null) {
        break missingId;
      }

      id = R.id.rvApplyResult;
      RecyclerView rvApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyResult == null) {
        break missingId;
      }

      // If the view with this ID has a type other than ObservableScrollView, the assignment throws
      // ClassCastException instead of breaking to the missing-view message.
      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApplyResourceClassify;
      TextView tvApplyResourceClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResourceClassify == null) {
        break missingId;
      }

      id = R.id.tvApplyResourceEmail;
      TextView tvApplyResourceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResourceEmail == null) {
        break missingId;
      }

      id = R.id.tvApplyResourceNo;
      TextView tvApplyResourceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResourceNo == null) {
        break missingId;
      }

      id = R.id.tvApplyResourceSuitCourse;
      TextView tvApplyResourceSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResourceSuitCourse == null) {
        break missingId;
      }

      id = R.id.tvApplyResourceTime;
      TextView tvApplyResourceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResourceTime == null) {
        break missingId;
      }

      id = R.id.tvApplyResult;
      TextView tvApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyResult == null) {
        break missingId;
      }

      id = R.id.tvResourceTitle;
      TextView tvResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitle == null) {
        break missingId;
      }

      id = R.id.tvResourceType;
      TextView tvResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceType == null) {
        break missingId;
      }

      // tvTitle comes last alphabetically. If both it and ivClose are missing, the message names
      // ivClose, the first absent view in lookup order.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new ActivityAppliedCourseResourceDetailBinding((FrameLayout) rootView, flTopContent,
          ivApplyStatus, ivClose, ivResourceCover, llApplyResourcePressMore,
          llApplyResourcePressSingle, llTop, llTopStatusBar, rvApplyResult, scrollView,
          tvApplyResourceClassify, tvApplyResourceEmail, tvApplyResourceNo,
          tvApplyResourceSuitCourse, tvApplyResourceTime, tvApplyResult, tvResourceTitle,
          tvResourceType, tvTitle);
    }
    // getResourceName turns the integer held in id into the full resource name, so the exception
    // text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
