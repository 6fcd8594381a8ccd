/*
 * Binds the item_search_live layout, a LinearLayout root, to six child views: a nested
 * LinearLayout, an ImageView and four TextViews. Both inflate overloads inflate the layout
 * unattached and pass the root to bind. bind checks the ids in a fixed order and constructs the
 * binding only when every one resolves. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemSearchLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, so the layout's view with this id must be a LinearLayout or a
   * subclass.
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

  private ItemSearchLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liveBackSee,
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

  /**
   * No parent is given, so the root's layout_ attributes do not become layout params.
   */
  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added by hand only when
   * attachToParent is true, and a null parent then fails at addView.
   */
  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiveBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // With live_back_see and live_img found but live_name missing, id holds R.id.live_name at the
    // break and the later three lookups never run.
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

      // Reached only with all six views found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSearchLiveBinding((LinearLayout) rootView, liveBackSee, liveImg, liveName,
          livePrice, liveSubhead, liveTime);
    }
    // The id is turned into its package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
