/*
 * Wraps the item_search_video layout, a LinearLayout root holding a RelativeLayout, four
 * ImageViews and seven TextViews, in a holder with one public final field per view. inflate builds
 * the tree and hands the root to bind, which searches for the twelve children in a fixed order.
 * The search stops at the first one absent and throws NullPointerException with its resource name.
 * Only a full set reaches the private constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemSearchVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView ivCommentStake;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLickStake;

  @NonNull
  public final TextView pressName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPageView;

  /**
   * Bound from the id tv_type, while the other tv-prefixed fields come from camel-case ids such as
   * tvDuration.
   */
  @NonNull
  public final TextView tvType;

  /**
   * Parameter order matches the lookup order in bind and the argument list at its return; changing
   * a view means editing the field, this signature and that lookup together.
   */
  private ItemSearchVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImg,
      @NonNull TextView bookName, @NonNull RelativeLayout infoLayout,
      @NonNull ImageView ivCommentStake, @NonNull ImageView ivIcon, @NonNull ImageView ivLickStake,
      @NonNull TextView pressName, @NonNull TextView tvCommentNum, @NonNull TextView tvDuration,
      @NonNull TextView tvLikeNum, @NonNull TextView tvPageView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.bookName = bookName;
    this.infoLayout = infoLayout;
    this.ivCommentStake = ivCommentStake;
    this.ivIcon = ivIcon;
    this.ivLickStake = ivLickStake;
    this.pressName = pressName;
    this.tvCommentNum = tvCommentNum;
    this.tvDuration = tvDuration;
    this.tvLikeNum = tvLikeNum;
    this.tvPageView = tvPageView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params to the root; attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.item_search_video, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id naming the view that was not found.
      id = R.id.book_img;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivCommentStake;
      ImageView ivCommentStake = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentStake == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLickStake;
      ImageView ivLickStake = ViewBindings.findChildViewById(rootView, id);
      if (ivLickStake == null) {
        break missingId;
      }

      // Example: if press_name is absent, the six views before it were found, id is
      // R.id.press_name, and the five lookups after it are skipped.
      id = R.id.press_name;
      TextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPageView;
      TextView tvPageView = ViewBindings.findChildViewById(rootView, id);
      if (tvPageView == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; another root type throws ClassCastException after
      // all twelve lookups have passed.
      return new ItemSearchVideoBinding((LinearLayout) rootView, bookImg, bookName, infoLayout,
          ivCommentStake, ivIcon, ivLickStake, pressName, tvCommentNum, tvDuration, tvLikeNum,
          tvPageView, tvType);
    }
    // getResourceName gives the full resource name for id, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
