/*
 * Wraps the item_live_more layout, a LinearLayout root, in a typed holder exposing seven child
 * views. These are a plain View lineView, a nested LinearLayout liveBackSee, the liveImg image and
 * four TextViews for name, price, subhead and time. Both inflate overloads end in bind, which
 * finds the children one by one in field order. It throws a NullPointerException naming the first
 * id it cannot resolve, so a partly built holder is never returned.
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

public final class ItemLiveMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout liveBackSee;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final TextView livePrice;

  @NonNull
  public final TextView liveSubhead;

  @NonNull
  public final TextView liveTime;

  private ItemLiveMoreBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout liveBackSee, @NonNull ImageView liveImg, @NonNull TextView liveName,
      @NonNull TextView livePrice, @NonNull TextView liveSubhead, @NonNull TextView liveTime) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.liveBackSee = liveBackSee;
    this.liveImg = liveImg;
    this.liveName = liveName;
    this.livePrice = livePrice;
    this.liveSubhead = liveSubhead;
    this.liveTime = liveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate hand back the layout's own root rather than the parent, while
    // still using the parent for layout params. Since addView is called by hand, a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // lineView is typed only as View, so any widget carrying the line_view id satisfies this
      // lookup.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
      if (lineView == null) {
        id = R.id.line_view;
        break missingId;
      }

      // Resource ids here are snake_case while fields are camelCase; for example, live_back_see is
      // stored as liveBackSee.
      LinearLayout liveBackSee = ViewBindings.findChildViewById(rootView, R.id.live_back_see);
      if (liveBackSee == null) {
        id = R.id.live_back_see;
        break missingId;
      }

      ImageView liveImg = ViewBindings.findChildViewById(rootView, R.id.live_img);
      if (liveImg == null) {
        id = R.id.live_img;
        break missingId;
      }

      TextView liveName = ViewBindings.findChildViewById(rootView, R.id.live_name);
      if (liveName == null) {
        id = R.id.live_name;
        break missingId;
      }

      TextView livePrice = ViewBindings.findChildViewById(rootView, R.id.live_price);
      if (livePrice == null) {
        id = R.id.live_price;
        break missingId;
      }

      TextView liveSubhead = ViewBindings.findChildViewById(rootView, R.id.live_subhead);
      if (liveSubhead == null) {
        id = R.id.live_subhead;
        break missingId;
      }

      TextView liveTime = ViewBindings.findChildViewById(rootView, R.id.live_time);
      if (liveTime == null) {
        id = R.id.live_time;
        break missingId;
      }

      // All seven lookups succeeded at this point. The cast requires the root to be a
      // LinearLayout, and the arguments follow the constructor's parameter order.
      return new ItemLiveMoreBinding((LinearLayout) rootView, lineView, liveBackSee, liveImg,
          liveName, livePrice, liveSubhead, liveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
