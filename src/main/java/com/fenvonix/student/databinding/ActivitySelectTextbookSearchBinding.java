/*
 * Connects the activity_select_textbook_search layout to typed fields on an object rooted at a
 * ConstraintLayout. The two-argument inflate builds the view tree and passes its root to bind, and
 * the one-argument inflate is a shortcut for it. bind searches for seventeen required children in
 * a fixed order. If all are present it hands them to the private constructor; if one is absent it
 * throws a NullPointerException carrying that view's resource name. Every reference is final and
 * set once, so the fields stay tied to this one inflated tree for the object's lifetime.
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

public final class ActivitySelectTextbookSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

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
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TextView tvBackTracking;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Only bind calls this, and only after each of the seventeen lookups returned a non-null view,
   * so the NonNull marks on the fields hold.
   */
  private ActivitySelectTextbookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull EditText edSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView sortRecycle,
      @NonNull RecyclerView textbookRecycle, @NonNull TextView tvBackTracking,
      @NonNull TextView tvCancel, @NonNull TextView tvPress, @NonNull TextView tvScreen,
      @NonNull TextView tvSort, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.a1 = a1;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.textbookRecycle = textbookRecycle;
    this.tvBackTracking = tvBackTracking;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root ConstraintLayout that bind was given; the children held in the other fields all
    // come from inside it.
    return rootView;
  }

  @NonNull
  public static ActivitySelectTextbookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without parent layout params and the caller
    // must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTextbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done by hand below; this way a given parent
    // still shapes the root's layout params even when the caller does not want it attached.
    View root = inflater.inflate(R.layout.activity_select_textbook_search, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTextbookSearchBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any break jumps straight past the return to the throw, with id still set to
    // the ID that failed.
    missingId: {
      // The order of these steps decides which name the error reports when several views are
      // absent: with both a1 and edSearch missing, the message names a1, because the first break
      // wins.
      id = R.id.a1;
      // The generic lookup returns whatever view carries this ID; assigning it to a typed local
      // checks its class, so a view of the wrong class throws ClassCastException instead of taking
      // the missing-ID path.
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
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

      id = R.id.textbookRecycle;
      RecyclerView textbookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textbookRecycle == null) {
        break missingId;
      }

      id = R.id.tvBackTracking;
      TextView tvBackTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTracking == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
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

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // view is another class, even after every child was found.
      return new ActivitySelectTextbookSearchBinding((ConstraintLayout) rootView, a1,
          edSearch, ivClearText, ivSearch, l1, maskView, refreshLayout, searchLayout,
          sortLayout, sortRecycle, textbookRecycle, tvBackTracking, tvCancel, tvPress, tvScreen,
          tvSort, tvTipInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so for a missing
    // tvTipInfo the message ends in id/tvTipInfo rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
