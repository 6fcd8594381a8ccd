/*
 * Binds the item_live_recommend layout to typed references. inflate builds the view tree from the
 * layout resource. bind then walks that tree once: it looks up seven child views by id and hands
 * them, with the root cast to LinearLayout, to the private constructor. The resulting object is
 * immutable, so its public final fields and getRoot return the same view instances for as long as
 * the binding is kept, and callers need no repeated findViewById searches. Every path to an
 * instance goes through bind, which either returns a binding with all fields non-null or throws.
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

public final class ItemLiveRecommendBinding implements ViewBinding {
  /**
   * The layout's top-level view, as cast in bind. It is private and reachable only through
   * getRoot, which returns it typed as the concrete LinearLayout rather than a plain View.
   */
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

  private ItemLiveRecommendBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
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

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * This suits callers that add the view to a container themselves.
   */
  @NonNull
  public static ItemLiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type without adding the view; the attaching happens separately below. When
    // attachToParent is true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_live_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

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

      return new ItemLiveRecommendBinding((LinearLayout) rootView, lineView, liveBackSee, liveImg,
          liveName, livePrice, liveSubhead, liveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
