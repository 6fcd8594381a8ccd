/*
 * Wraps the item_quick_book layout, whose ConstraintLayout root holds a RelativeLayout, four
 * ImageViews and seven TextViews, in a holder with one public final field per view. The inflate
 * overloads create the tree from that layout and pass the root to bind. bind looks the twelve
 * views up one by one in a fixed order and stops at the first that is absent, throwing
 * NullPointerException with that view's resource name. Only when all twelve are found does it call
 * the private constructor, so every field of a returned holder is non-null.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemQuickBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCommentStake;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLickStake;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPageView;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments arrive in the same order as the lookups in bind; a view added to the layout needs a
   * field, a parameter here and a lookup there.
   */
  private ItemQuickBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout infoLayout, @NonNull ImageView ivBg, @NonNull ImageView ivCommentStake,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLickStake, @NonNull TextView tvCommentNum,
      @NonNull TextView tvDuration, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvPageView, @NonNull TextView tvPress, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivBg = ivBg;
    this.ivCommentStake = ivCommentStake;
    this.ivIcon = ivIcon;
    this.ivLickStake = ivLickStake;
    this.tvCommentNum = tvCommentNum;
    this.tvDuration = tvDuration;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvPageView = tvPageView;
    this.tvPress = tvPress;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_book, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id always holds the resource being looked up, so when a break fires it is the id of the
      // view that was not found.
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // Example: if tvDuration is absent, the six earlier views were found, id is R.id.tvDuration,
      // the message names it, and tvLikeNum through tvType are never looked up.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPageView;
      TextView tvPageView = ViewBindings.findChildViewById(rootView, id);
      if (tvPageView == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; a different root type throws ClassCastException.
      return new ItemQuickBookBinding((ConstraintLayout) rootView, infoLayout, ivBg, ivCommentStake,
          ivIcon, ivLickStake, tvCommentNum, tvDuration, tvLikeNum, tvName, tvPageView, tvPress,
          tvType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
