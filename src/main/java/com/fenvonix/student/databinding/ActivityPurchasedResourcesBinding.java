/*
 * Wraps the purchased-resources layout, a ConstraintLayout root holding a top bar, a menu
 * container, four text views and a ViewPager2, in an object whose fields point straight at those
 * views. Callers get one from inflate, which builds R.layout.activity_purchased_resources and then
 * hands the root to bind, or from bind on a tree they already have. bind resolves every field
 * once, so later code reads fields instead of repeating lookups, and an absent view stops
 * construction with an exception.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityPurchasedResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookOrder;

  @NonNull
  public final TextView tvCoursesOrder;

  @NonNull
  public final TextView tvDigitalBookOrder;

  @NonNull
  public final TextView tvEbook;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field holds a view from the same tree as rootView.
   */
  private ActivityPurchasedResourcesBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPurchasedResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is not given layout params from any
    // parent, and the caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasedResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is left to the
    // explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchased_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasedResourcesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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

      // The cast assumes the tree's root is itself a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityPurchasedResourcesBinding((ConstraintLayout) rootView, clMenuLayout,
          topBar, tvBookOrder, tvCoursesOrder, tvDigitalBookOrder, tvEbook, viewPager);
    }
    // Reached only through a break, so id still holds the ID of the first lookup that returned
    // null. For example, without tvEbook, the message ends with that ID's full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
