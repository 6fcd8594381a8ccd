/*
 * Holds typed references to the views of the activity_search_flash layout, whose root is a
 * DragLayout. Either inflate overload builds the view tree and hands its root to bind, which looks
 * up each required child by id in a fixed order and throws on the first one that is absent. Every
 * field is final and set once by the private constructor, so an instance exists only after all
 * lookups have succeeded.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.student.widget.DragLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchFlashBinding implements ViewBinding {
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  /**
   * The same object as the root, because bind fills it by casting rootView, so dragLayout and
   * getRoot() return one instance.
   */
  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView flashResultRecycler;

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

  /**
   * A nested binding for an included layout rather than a plain view; its own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final IncludeFlashDragRightLayoutBinding rightLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySearchFlashBinding(@NonNull DragLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull DragLayout dragLayout, @NonNull EditText edSearch,
      @NonNull RecyclerView flashResultRecycler, @NonNull ImageView ivClearText,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout l1, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IncludeFlashDragRightLayoutBinding rightLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView tvCancel, @NonNull TextView tvPress,
      @NonNull TextView tvScreen, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.dragLayout = dragLayout;
    this.edSearch = edSearch;
    this.flashResultRecycler = flashResultRecycler;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rightLayout = rightLayout;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToParent false, so parent only supplies layout params; the
   * root is then added by addView when asked. A true attachToParent needs a non-null parent or
   * addView throws, and since bind runs after addView, a missing view throws with the root already
   * attached.
   */
  @NonNull
  public static ActivitySearchFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFlashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed; only
    // the first missing view in this order is reported, e.g. with both edSearch and tvSort absent
    // the message names edSearch.
    missingId: {
      id = R.id.a1;
      // The lookup's type comes from the assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-view message.
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a DragLayout throws ClassCastException here,
      // but only once a1 was found; a missing a1 still gives the NullPointerException below.
      DragLayout dragLayout = (DragLayout) rootView;

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.flash_result_recycler;
      RecyclerView flashResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashResultRecycler == null) {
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

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      // Taken as a plain View and wrapped by IncludeFlashDragRightLayoutBinding.bind on the next
      // line; nothing here catches what that call throws.
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      IncludeFlashDragRightLayoutBinding binding_rightLayout = IncludeFlashDragRightLayoutBinding.bind(rightLayout);

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      return new ActivitySearchFlashBinding((DragLayout) rootView, a1, dragLayout, edSearch,
          flashResultRecycler, ivClearText, ivSearch, l1, maskView, refreshLayout,
          binding_rightLayout, searchLayout, tvCancel, tvPress, tvScreen, tvSort);
    }
    // getResourceName gives the package:type/entry form. For a missing tvSort the message reads
    // "Missing required view with ID: com.fenvonix.student:id/tvSort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
