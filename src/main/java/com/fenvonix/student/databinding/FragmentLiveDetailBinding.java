/*
 * Binds the fragment_live_detail layout, with a LinearLayout root, to eleven child views in final
 * fields. The children include a WebView, a RecyclerView, an ImageView, TextViews, a nested
 * LinearLayout and one untyped View. inflate builds the tree and calls bind, which searches each
 * required ID in declaration order. bind stops at the first one that cannot be found and throws a
 * NullPointerException with its resource name. The layout's IDs mostly use underscores, and the
 * field names are their camel-case forms; liveRecycle keeps its ID unchanged.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotTitleLayout;

  @NonNull
  public final TextView liveDetailApply;

  /**
   * Held as a WebView, so the view under live_detail_brief must be a WebView or a subclass; any
   * other class makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final WebView liveDetailBrief;

  @NonNull
  public final TextView liveDetailDate;

  @NonNull
  public final TextView liveDetailFree;

  @NonNull
  public final ImageView liveDetailPressLogo;

  @NonNull
  public final TextView liveDetailPressName;

  @NonNull
  public final TextView liveDetailPrice;

  @NonNull
  public final TextView liveDetailTitle;

  @NonNull
  public final RecyclerView liveRecycle;

  /**
   * Typed as plain View, so any view class under web_bottom_line satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View webBottomLine;

  private FragmentLiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotTitleLayout, @NonNull TextView liveDetailApply,
      @NonNull WebView liveDetailBrief, @NonNull TextView liveDetailDate,
      @NonNull TextView liveDetailFree, @NonNull ImageView liveDetailPressLogo,
      @NonNull TextView liveDetailPressName, @NonNull TextView liveDetailPrice,
      @NonNull TextView liveDetailTitle, @NonNull RecyclerView liveRecycle,
      @NonNull View webBottomLine) {
    this.rootView = rootView;
    this.hotTitleLayout = hotTitleLayout;
    this.liveDetailApply = liveDetailApply;
    this.liveDetailBrief = liveDetailBrief;
    this.liveDetailDate = liveDetailDate;
    this.liveDetailFree = liveDetailFree;
    this.liveDetailPressLogo = liveDetailPressLogo;
    this.liveDetailPressName = liveDetailPressName;
    this.liveDetailPrice = liveDetailPrice;
    this.liveDetailTitle = liveDetailTitle;
    this.liveRecycle = liveRecycle;
    this.webBottomLine = webBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters here; the root is attached afterwards by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, so a break carries out the ID of the
    // first missing view, and the remaining lookups never run. For example, if the first six views
    // resolve but live_detail_press_name is absent, id equals R.id.live_detail_press_name and the
    // price, title, list and line views are not searched.
    missingId: {
      id = R.id.hot_title_layout;
      // The field is hotTitleLayout but the ID searched is hot_title_layout; renaming either side
      // must keep this pairing, or bind fails at this step.
      LinearLayout hotTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleLayout == null) {
        break missingId;
      }

      id = R.id.live_detail_apply;
      TextView liveDetailApply = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailApply == null) {
        break missingId;
      }

      id = R.id.live_detail_brief;
      WebView liveDetailBrief = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailBrief == null) {
        break missingId;
      }

      id = R.id.live_detail_date;
      TextView liveDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailDate == null) {
        break missingId;
      }

      id = R.id.live_detail_free;
      TextView liveDetailFree = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailFree == null) {
        break missingId;
      }

      id = R.id.live_detail_press_logo;
      ImageView liveDetailPressLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailPressLogo == null) {
        break missingId;
      }

      id = R.id.live_detail_press_name;
      TextView liveDetailPressName = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailPressName == null) {
        break missingId;
      }

      id = R.id.live_detail_price;
      TextView liveDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailPrice == null) {
        break missingId;
      }

      id = R.id.live_detail_title;
      TextView liveDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailTitle == null) {
        break missingId;
      }

      id = R.id.liveRecycle;
      // This ID is camel-case in the layout, unlike its neighbours, so it is searched as
      // R.id.liveRecycle.
      RecyclerView liveRecycle = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycle == null) {
        break missingId;
      }

      id = R.id.web_bottom_line;
      View webBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (webBottomLine == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the root type, and any other root throws ClassCastException.
      // The constructor arguments must follow the parameter order exactly, since several are
      // TextViews that could be swapped without a type error.
      return new FragmentLiveDetailBinding((LinearLayout) rootView, hotTitleLayout, liveDetailApply,
          liveDetailBrief, liveDetailDate, liveDetailFree, liveDetailPressLogo, liveDetailPressName,
          liveDetailPrice, liveDetailTitle, liveRecycle, webBottomLine);
    }
    // Only a break reaches here; the stored ID becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
