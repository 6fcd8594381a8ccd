/*
 * Exposes the activity_flash_search layout as fourteen typed final child-view fields plus a
 * ConstraintLayout root, including an EditText, ImageViews, two RecyclerViews, a
 * SmartRefreshLayout, a plain View and several TextViews and layouts. Both inflate overloads end
 * in bind, which resolves the fourteen ids one after another. If all exist, bind passes them with
 * the cast root to the private constructor. A missing id stops the chain at once and is reported
 * by resource name in a NullPointerException, so a layout edit that drops any of these ids fails
 * on the first bind.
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

public final class ActivityFlashSearchBinding implements ViewBinding {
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

  /**
   * This field is typed only as View, so any view class in the layout satisfies this id, and
   * callers get no narrower API without casting.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchFlashRecycler;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvSort;

  /**
   * Takes the root and fourteen children in the same order bind finds them. Being private, it is
   * reached only after every lookup has succeeded.
   */
  private ActivityFlashSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull EditText edSearch, @NonNull ImageView ivClearText,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout l1, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView searchFlashRecycler,
      @NonNull ConstraintLayout searchLayout, @NonNull LinearLayout sortLayout,
      @NonNull RecyclerView sortRecycle, @NonNull TextView tvCancel, @NonNull TextView tvPress,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchFlashRecycler = searchFlashRecycler;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params.
    // Attachment is then done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flash_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The chain checks ids in field order, a1 first and tvSort last. With edSearch absent, a1 is
      // found, id becomes R.id.edSearch, the break fires, and none of the later twelve lookups
      // run.
      id = R.id.a1;
      // The generic lookup is cast to the declared local type. A view of another class under this
      // id therefore throws ClassCastException here instead of breaking out to the named-id
      // message.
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
      // SmartRefreshLayout is required like every other view here; no lookup in this chain is
      // optional.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchFlashRecycler;
      RecyclerView searchFlashRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchFlashRecycler == null) {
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

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityFlashSearchBinding((ConstraintLayout) rootView, a1, edSearch, ivClearText,
          ivSearch, l1, maskView, refreshLayout, searchFlashRecycler, searchLayout, sortLayout,
          sortRecycle, tvCancel, tvPress, tvSort);
    }
    // This is reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
