/*
 * Binds the views of the activity_recommend_book_by_course layout to typed fields, including a
 * custom header view type and a top bar. The inflate methods produce the root and delegate to
 * bind, which resolves five required ids in a fixed order. The first id that cannot be found ends
 * the lookup with an exception naming it. Otherwise the root is cast to ConstraintLayout and the
 * views go into final fields of a new binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView2;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecommendBookByCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stored with its custom class type, so callers can use that class's own methods without
   * casting.
   */
  @NonNull
  public final RecommendByCourseHeadView2 rhCourseNameView;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvComparisonBook;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private ActivityRecommendBookByCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecommendByCourseHeadView2 rhCourseNameView, @NonNull RecyclerView rvBook,
      @NonNull TopBar topBar, @NonNull TextView tvComparisonBook) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rhCourseNameView = rhCourseNameView;
    this.rvBook = rvBook;
    this.topBar = topBar;
    this.tvComparisonBook = tvComparisonBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBookByCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBookByCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams are generated; attachment happens separately
    // below and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_recommend_book_by_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBookByCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; breaking out on a null result leaves it pointing at the
    // missing view, and the message is built from it below.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rhCourseNameView;
      // findChildViewById is generic, so the cast to RecommendByCourseHeadView2 happens at this
      // assignment; a view of another class under this id throws a ClassCastException instead of
      // reporting a missing view.
      RecommendByCourseHeadView2 rhCourseNameView = ViewBindings.findChildViewById(rootView, id);
      if (rhCourseNameView == null) {
        break missingId;
      }

      id = R.id.rvBook;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvComparisonBook;
      TextView tvComparisonBook = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisonBook == null) {
        break missingId;
      }

      return new ActivityRecommendBookByCourseBinding((ConstraintLayout) rootView, refreshLayout,
          rhCourseNameView, rvBook, topBar, tvComparisonBook);
    }
    // The id is turned into its resource name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
