/*
 * Maps the activity_press_search_book layout to fourteen typed fields under a ConstraintLayout
 * root. The fields include two RecyclerViews, a search EditText with two ImageViews, a
 * SmartRefreshLayout, a LinearLayout and a plain View. Both inflate overloads lead to bind, which
 * finds each child by id in field order and builds the binding only when all are present. The
 * first missing child stops binding with an exception naming its id. The fields never change after
 * construction.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every public field below is non-null.
 */
public final class ActivityPressSearchBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  /**
   * One of two RecyclerViews in this layout; each is bound by its own id, so each holds a
   * different view.
   */
  @NonNull
  public final RecyclerView bookRecycle;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup in bind without
   * a cast failure.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  /**
   * Only stores views already checked by bind; it does no lookups of its own.
   */
  private ActivityPressSearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull RecyclerView bookRecycle, @NonNull EditText edSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch, @NonNull RelativeLayout l1,
      @NonNull View maskView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull LinearLayout sortLayout,
      @NonNull RecyclerView sortRecycle, @NonNull TextView tvCancel, @NonNull TextView tvScreen,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.bookRecycle = bookRecycle;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.tvCancel = tvCancel;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root even when a parent is
    // given; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_press_search_book, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPressSearchBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks past the return to the throw, with id still holding the failing id.
    // Example: if sortLayout is absent, the nine lookups from a1 through searchLayout succeed, id
    // is R.id.sortLayout at the break, and sortRecycle and the TextViews are never looked up.
    missingId: {
      id = R.id.a1;
      // Searches only below rootView. A view with this id but of another type throws
      // ClassCastException rather than returning null.
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.bookRecycle;
      RecyclerView bookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycle == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortRecycle;
      RecyclerView sortRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException after all fourteen children were found.
      return new ActivityPressSearchBookBinding((ConstraintLayout) rootView, a1, bookRecycle,
          edSearch, ivClearText, ivSearch, l1, maskView, refreshLayout, searchLayout, sortLayout,
          sortRecycle, tvCancel, tvScreen, tvSort);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report the missing view, and the message names which one is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
