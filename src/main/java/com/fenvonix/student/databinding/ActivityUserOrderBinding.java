/*
 * Binds the order list layout R.layout.activity_user_order: a menu ConstraintLayout, a TopBar,
 * four TextViews and a ViewPager2, all under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind resolves the seven ids one by one and builds the binding only when every
 * view is present. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final, so a binding points at the same views for its lifetime.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * 用户的订单列表
 */
public final class ActivityUserOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found by the id clMenuLayout; it is separate from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * The four TextViews below are independent lookups, and nothing here links them to the pager's
   * pages.
   */
  @NonNull
  public final TextView tvBookOrder;

  @NonNull
  public final TextView tvCoursesOrder;

  @NonNull
  public final TextView tvDigitalBookOrder;

  @NonNull
  public final TextView tvEbook;

  /**
   * Pager for the order pages; this binding sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuLayout, @NonNull TopBar topBar, @NonNull TextView tvBookOrder,
      @NonNull TextView tvCoursesOrder, @NonNull TextView tvDigitalBookOrder,
      @NonNull TextView tvEbook, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clMenuLayout = clMenuLayout;
    this.topBar = topBar;
    this.tvBookOrder = tvBookOrder;
    this.tvCoursesOrder = tvCoursesOrder;
    this.tvDigitalBookOrder = tvDigitalBookOrder;
    this.tvEbook = tvEbook;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params. addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in field order; if both tvEbook and viewPager are absent, only tvEbook is
    // reported.
    missingId: {
      id = R.id.clMenuLayout;
      ConstraintLayout clMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMenuLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookOrder;
      TextView tvBookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrder == null) {
        break missingId;
      }

      id = R.id.tvCoursesOrder;
      TextView tvCoursesOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesOrder == null) {
        break missingId;
      }

      id = R.id.tvDigitalBookOrder;
      TextView tvDigitalBookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalBookOrder == null) {
        break missingId;
      }

      id = R.id.tvEbook;
      TextView tvEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvEbook == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; clMenuLayout is a separate child, not the root.
      return new ActivityUserOrderBinding((ConstraintLayout) rootView, clMenuLayout, topBar,
          tvBookOrder, tvCoursesOrder, tvDigitalBookOrder, tvEbook, viewPager);
    }
    // Converts the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
