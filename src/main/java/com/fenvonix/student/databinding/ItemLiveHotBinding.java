/*
 * Binds one row of the item_live_hot layout, exposing an image, four text views and a LinearLayout
 * as final fields. Both inflate overloads funnel into bind, which looks up six children by
 * snake_case id in declaration order. It throws naming the first one missing; otherwise it casts
 * the root to LinearLayout and calls the private constructor.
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

public final class ItemLiveHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the LinearLayout root; bind requires the view with id
   * live_back_see to be of this class.
   */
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

  private ItemLiveHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liveBackSee,
      @NonNull ImageView liveImg, @NonNull TextView liveName, @NonNull TextView livePrice,
      @NonNull TextView liveSubhead, @NonNull TextView liveTime) {
    this.rootView = rootView;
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
  public static ItemLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the row root that bind must receive. When
    // attaching is requested, it happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_live_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with live_back_see and live_img present but live_name missing, the block breaks
    // with id at R.id.live_name, and live_price, live_subhead and live_time are never searched.
    missingId: {
      id = R.id.live_back_see;
      LinearLayout liveBackSee = ViewBindings.findChildViewById(rootView, id);
      if (liveBackSee == null) {
        break missingId;
      }

      id = R.id.live_img;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.live_price;
      TextView livePrice = ViewBindings.findChildViewById(rootView, id);
      if (livePrice == null) {
        break missingId;
      }

      id = R.id.live_subhead;
      TextView liveSubhead = ViewBindings.findChildViewById(rootView, id);
      if (liveSubhead == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      // Only reached with all six views non-null, which is what lets every field be declared
      // @NonNull.
      return new ItemLiveHotBinding((LinearLayout) rootView, liveBackSee, liveImg, liveName,
          livePrice, liveSubhead, liveTime);
    }
    // The message uses the full resource name of the saved id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
