/*
 * Wraps the inflated activity_epub_book_index layout and holds twenty-three views from it as
 * public final fields: a Banner, a Button, five ConstraintLayouts, three CardViews, five
 * RecyclerViews, a TopBar, six TextViews and one plain View. inflate turns the layout resource
 * into a view tree and passes the root to bind. bind looks up each id in field order and builds
 * the binding only when every lookup has succeeded. The first absent id stops the scan and is
 * named in a NullPointerException, so callers receive either a complete binding or none.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.youth.banner.Banner;

/**
 * Binding for activity_epub_book_index: the views its screen uses, found by id.
 */
public final class ActivityEpubBookIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnReplaceABatch;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final ConstraintLayout clEquities;

  @NonNull
  public final ConstraintLayout clReceivedCoupon;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clUnReceive;

  @NonNull
  public final CardView hotBookCardView;

  @NonNull
  public final CardView limitTimeSaleCardView;

  @NonNull
  public final CardView newBookShelvesCardView;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvEbookCoupon;

  @NonNull
  public final RecyclerView rvLimitTimeSale;

  @NonNull
  public final RecyclerView rvNewBookShelves;

  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvLimitTimeSaleMore;

  @NonNull
  public final TextView tvLookAllCoupon;

  @NonNull
  public final TextView tvNewBookShelvesMore;

  @NonNull
  public final TextView tvPopularRecommendationsMore;

  @NonNull
  public final TextView tvTaskPoints;

  @NonNull
  public final View vReceiveCoupon;

  /**
   * Private, so instances come only from bind once all twenty-three views are non-null; the
   * parameters follow the field order after the root.
   */
  private ActivityEpubBookIndexBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Button btnReplaceABatch, @NonNull ConstraintLayout clCountDownTask,
      @NonNull ConstraintLayout clEquities, @NonNull ConstraintLayout clReceivedCoupon,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clUnReceive,
      @NonNull CardView hotBookCardView, @NonNull CardView limitTimeSaleCardView,
      @NonNull CardView newBookShelvesCardView, @NonNull RecyclerView rvClassify,
      @NonNull RecyclerView rvEbookCoupon, @NonNull RecyclerView rvLimitTimeSale,
      @NonNull RecyclerView rvNewBookShelves, @NonNull RecyclerView rvRecommendBook,
      @NonNull TopBar topBar, @NonNull TextView tvBrowseTime, @NonNull TextView tvLimitTimeSaleMore,
      @NonNull TextView tvLookAllCoupon, @NonNull TextView tvNewBookShelvesMore,
      @NonNull TextView tvPopularRecommendationsMore, @NonNull TextView tvTaskPoints,
      @NonNull View vReceiveCoupon) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnReplaceABatch = btnReplaceABatch;
    this.clCountDownTask = clCountDownTask;
    this.clEquities = clEquities;
    this.clReceivedCoupon = clReceivedCoupon;
    this.clSearch = clSearch;
    this.clUnReceive = clUnReceive;
    this.hotBookCardView = hotBookCardView;
    this.limitTimeSaleCardView = limitTimeSaleCardView;
    this.newBookShelvesCardView = newBookShelvesCardView;
    this.rvClassify = rvClassify;
    this.rvEbookCoupon = rvEbookCoupon;
    this.rvLimitTimeSale = rvLimitTimeSale;
    this.rvNewBookShelves = rvNewBookShelves;
    this.rvRecommendBook = rvRecommendBook;
    this.topBar = topBar;
    this.tvBrowseTime = tvBrowseTime;
    this.tvLimitTimeSaleMore = tvLimitTimeSaleMore;
    this.tvLookAllCoupon = tvLookAllCoupon;
    this.tvNewBookShelvesMore = tvNewBookShelvesMore;
    this.tvPopularRecommendationsMore = tvPopularRecommendationsMore;
    this.tvTaskPoints = tvTaskPoints;
    this.vReceiveCoupon = vReceiveCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpubBookIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubBookIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with attachToParent false so the inflater can make layout params from
    // it; the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_epub_book_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubBookIndexBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed check breaks out with id still set to the view just searched,
    // skipping every later lookup.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnReplaceABatch;
      Button btnReplaceABatch = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceABatch == null) {
        break missingId;
      }

      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.clEquities;
      ConstraintLayout clEquities = ViewBindings.findChildViewById(rootView, id);
      if (clEquities == null) {
        break missingId;
      }

      id = R.id.clReceivedCoupon;
      ConstraintLayout clReceivedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clReceivedCoupon == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clUnReceive;
      ConstraintLayout clUnReceive = ViewBindings.findChildViewById(rootView, id);
      if (clUnReceive == null) {
        break missingId;
      }

      id = R.id.hotBookCardView;
      CardView hotBookCardView = ViewBindings.findChildViewById(rootView, id);
      if (hotBookCardView == null) {
        break missingId;
      }

      id = R.id.limitTimeSaleCardView;
      CardView limitTimeSaleCardView = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeSaleCardView == null) {
        break missingId;
      }

      id = R.id.newBookShelvesCardView;
      CardView newBookShelvesCardView = ViewBindings.findChildViewById(rootView, id);
      if (newBookShelvesCardView == null) {
        break missingId;
      }

      id = R.id.rvClassify;
      RecyclerView rvClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvClassify == null) {
        break missingId;
      }

      id = R.id.rvEbookCoupon;
      RecyclerView rvEbookCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvEbookCoupon == null) {
        break missingId;
      }

      id = R.id.rvLimitTimeSale;
      RecyclerView rvLimitTimeSale = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitTimeSale == null) {
        break missingId;
      }

      id = R.id.rvNewBookShelves;
      RecyclerView rvNewBookShelves = ViewBindings.findChildViewById(rootView, id);
      if (rvNewBookShelves == null) {
        break missingId;
      }

      id = R.id.rvRecommendBook;
      RecyclerView rvRecommendBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBook == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBrowseTime;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      // The TextView lookups run in field order, so with tvLimitTimeSaleMore and tvLookAllCoupon
      // both missing the reported id is tvLimitTimeSaleMore.
      id = R.id.tvLimitTimeSaleMore;
      TextView tvLimitTimeSaleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeSaleMore == null) {
        break missingId;
      }

      id = R.id.tvLookAllCoupon;
      TextView tvLookAllCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllCoupon == null) {
        break missingId;
      }

      id = R.id.tvNewBookShelvesMore;
      TextView tvNewBookShelvesMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBookShelvesMore == null) {
        break missingId;
      }

      id = R.id.tvPopularRecommendationsMore;
      TextView tvPopularRecommendationsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularRecommendationsMore == null) {
        break missingId;
      }

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-three ids resolved.
      id = R.id.vReceiveCoupon;
      View vReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vReceiveCoupon == null) {
        break missingId;
      }

      // Positional arguments with several same-typed runs (five ConstraintLayouts, five
      // RecyclerViews, six TextViews); swapping two within a run compiles but binds fields to the
      // wrong views.
      return new ActivityEpubBookIndexBinding((LinearLayout) rootView, banner, btnReplaceABatch,
          clCountDownTask, clEquities, clReceivedCoupon, clSearch, clUnReceive, hotBookCardView,
          limitTimeSaleCardView, newBookShelvesCardView, rvClassify, rvEbookCoupon, rvLimitTimeSale,
          rvNewBookShelves, rvRecommendBook, topBar, tvBrowseTime, tvLimitTimeSaleMore,
          tvLookAllCoupon, tvNewBookShelvesMore, tvPopularRecommendationsMore, tvTaskPoints,
          vReceiveCoupon);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message ends with the
    // missing entry, such as id/vReceiveCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
