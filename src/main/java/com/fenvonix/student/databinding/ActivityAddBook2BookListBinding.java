/*
 * Binds the add-book-to-book-list layout, whose root is a LinearLayout, to nine typed child views.
 * The inflate overloads create the tree and pass its root to bind. bind resolves each id in turn
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityAddBook2BookListBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final TextView searchTop;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowsingHistory;

  @NonNull
  public final TextView tvCourseRecommend;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup; a TextView field
   * would instead fail with ClassCastException when the layout held another class under its id.
   */
  @NonNull
  public final View vBrowsingHistory;

  @NonNull
  public final View vCourseRecommend;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAddBook2BookListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull TextView searchTop, @NonNull TopBar topBar,
      @NonNull TextView tvBrowsingHistory, @NonNull TextView tvCourseRecommend,
      @NonNull TextView tvSearch, @NonNull View vBrowsingHistory, @NonNull View vCourseRecommend,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.searchTop = searchTop;
    this.topBar = topBar;
    this.tvBrowsingHistory = tvBrowsingHistory;
    this.tvCourseRecommend = tvCourseRecommend;
    this.tvSearch = tvSearch;
    this.vBrowsingHistory = vBrowsingHistory;
    this.vCourseRecommend = vCourseRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAddBook2BookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView fails.
   * The inflater is always passed false, so attaching happens solely here.
   */
  @NonNull
  public static ActivityAddBook2BookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_book_2_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; any other class fails at the final cast, but only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityAddBook2BookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each block sets id before searching, so a missing clSearch stops the scan at once and the
      // remaining eight ids are never looked up.
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.searchTop;
      TextView searchTop = ViewBindings.findChildViewById(rootView, id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBrowsingHistory;
      TextView tvBrowsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsingHistory == null) {
        break missingId;
      }

      id = R.id.tvCourseRecommend;
      TextView tvCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRecommend == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vBrowsingHistory;
      View vBrowsingHistory = ViewBindings.findChildViewById(rootView, id);
      if (vBrowsingHistory == null) {
        break missingId;
      }

      id = R.id.vCourseRecommend;
      View vCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vCourseRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all nine views found; the argument order matches the constructor's
      // parameter list.
      return new ActivityAddBook2BookListBinding((LinearLayout) rootView, clSearch, searchTop,
          topBar, tvBrowsingHistory, tvCourseRecommend, tvSearch, vBrowsingHistory,
          vCourseRecommend, viewPager);
    }
    // The message carries the full resource name, e.g. "com.fenvonix.student:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, so callers use the result without a check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
