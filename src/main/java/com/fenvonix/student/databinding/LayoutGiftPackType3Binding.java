/*
 * Binds the layout_gift_pack_type_3 layout, whose top view is a LinearLayout, to twelve typed view
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * each child id in order and calls the private constructor only when all of them are present. If
 * an id is absent, no binding is made and a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutGiftPackType3Binding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind was given; it is returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view with the id of the same name. Once a binding is built, every
   * field is non-null and never changes.
   */
  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout clEInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGotoSubscribe;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final TextView pressName;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvGiftPacksName;

  @NonNull
  public final TextView tvGiftPacksSubTitle;

  @NonNull
  public final TextView tvPressName;

  /**
   * Reached only from bind, after each view has passed its null check. The argument order must
   * match the field order there, because most of the arguments share the TextView type.
   */
  private LayoutGiftPackType3Binding(@NonNull LinearLayout rootView, @NonNull TextView applyTime,
      @NonNull TextView categoryName, @NonNull ConstraintLayout clEInfo,
      @NonNull ImageView ivCover, @NonNull ImageView ivGotoSubscribe, @NonNull TextView orderInfo,
      @NonNull TextView pressName, @NonNull TextView tvApplyTime, @NonNull TextView tvCategoryName,
      @NonNull TextView tvGiftPacksName, @NonNull TextView tvGiftPacksSubTitle,
      @NonNull TextView tvPressName) {
    this.rootView = rootView;
    this.applyTime = applyTime;
    this.categoryName = categoryName;
    this.clEInfo = clEInfo;
    this.ivCover = ivCover;
    this.ivGotoSubscribe = ivGotoSubscribe;
    this.orderInfo = orderInfo;
    this.pressName = pressName;
    this.tvApplyTime = tvApplyTime;
    this.tvCategoryName = tvCategoryName;
    this.tvGiftPacksName = tvGiftPacksName;
    this.tvGiftPacksSubTitle = tvGiftPacksSubTitle;
    this.tvPressName = tvPressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPackType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftPackType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root, not parent; parent
    // only supplies layout params. Attaching happens in the next step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_gift_pack_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftPackType3Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // The return inside this block is the only way out of bind without throwing; every failed
    // lookup breaks to the code after it.
    missingId: {
      id = R.id.applyTime;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.clEInfo;
      ConstraintLayout clEInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEInfo == null) {
        break missingId;
      }

      // A view found under this id that is not an ImageView fails with ClassCastException on this
      // assignment rather than counting as missing.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGotoSubscribe;
      ImageView ivGotoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoSubscribe == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      TextView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.pressName;
      TextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvGiftPacksName;
      TextView tvGiftPacksName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPacksName == null) {
        break missingId;
      }

      id = R.id.tvGiftPacksSubTitle;
      TextView tvGiftPacksSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPacksSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds. A root of another type
      // therefore throws ClassCastException, not the missing-view message.
      return new LayoutGiftPackType3Binding((LinearLayout) rootView, applyTime, categoryName,
          clEInfo, ivCover, ivGotoSubscribe, orderInfo, pressName, tvApplyTime, tvCategoryName,
          tvGiftPacksName, tvGiftPacksSubTitle, tvPressName);
    }
    // The message names the view in full, such as "com.fenvonix.student:id/pressName".
    String missingId = rootView.getResources().getResourceName(id);
    // The id was resolved to a name on the line above; it must come from the same resources, or
    // getResourceName throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
