/*
 * Turns the fragment_search_all layout into typed references to fourteen views under a
 * LinearLayout root. These are a scroll view, an empty-state layout, and, for each of the book,
 * live and online sections, a container, a list, a count label and a more label. inflate builds
 * the tree and passes its root to bind, which looks up every view in alphabetical id order and
 * calls the private constructor only when all are found. A missing view stops the lookup at once
 * with a NullPointerException naming its id, so no half-filled binding is ever returned.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id book_recycler; unlike the other fields, the name is not the id as written.
   */
  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvOnlineCourse;

  /**
   * Declared as NestedScrollView, so a view with this id of another class makes bind throw
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookMore;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final TextView tvOnlineCourseCount;

  @NonNull
  public final TextView tvOnlineMore;

  private FragmentSearchAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecycler, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLive, @NonNull LinearLayout llOnline,
      @NonNull RecyclerView rvLive, @NonNull RecyclerView rvOnlineCourse,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBookCount,
      @NonNull TextView tvBookMore, @NonNull TextView tvLiveCount, @NonNull TextView tvLiveMore,
      @NonNull TextView tvOnlineCourseCount, @NonNull TextView tvOnlineMore) {
    this.rootView = rootView;
    this.bookRecycler = bookRecycler;
    this.llBook = llBook;
    this.llEmpty = llEmpty;
    this.llLive = llLive;
    this.llOnline = llOnline;
    this.rvLive = rvLive;
    this.rvOnlineCourse = rvOnlineCourse;
    this.scrollView = scrollView;
    this.tvBookCount = tvBookCount;
    this.tvBookMore = tvBookMore;
    this.tvLiveCount = tvLiveCount;
    this.tvLiveMore = tvLiveMore;
    this.tvOnlineCourseCount = tvOnlineCourseCount;
    this.tvOnlineMore = tvOnlineMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root, not parent. The separate addView
    // then attaches it, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root, so views nested inside the scroll
      // view are found from here without first finding scrollView.
      RecyclerView bookRecycler = ViewBindings.findChildViewById(rootView, R.id.book_recycler);
      if (bookRecycler == null) {
        id = R.id.book_recycler;
        break missingId;
      }

      LinearLayout llBook = ViewBindings.findChildViewById(rootView, R.id.llBook);
      if (llBook == null) {
        id = R.id.llBook;
        break missingId;
      }

      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.llEmpty);
      if (llEmpty == null) {
        id = R.id.llEmpty;
        break missingId;
      }

      LinearLayout llLive = ViewBindings.findChildViewById(rootView, R.id.llLive);
      if (llLive == null) {
        id = R.id.llLive;
        break missingId;
      }

      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, R.id.llOnline);
      if (llOnline == null) {
        id = R.id.llOnline;
        break missingId;
      }

      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, R.id.rvLive);
      if (rvLive == null) {
        id = R.id.rvLive;
        break missingId;
      }

      RecyclerView rvOnlineCourse = ViewBindings.findChildViewById(rootView, R.id.rvOnlineCourse);
      if (rvOnlineCourse == null) {
        id = R.id.rvOnlineCourse;
        break missingId;
      }

      // When several views are missing, alphabetical order decides the report: with both
      // scrollView and tvOnlineMore absent, the message names scrollView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      TextView tvBookCount = ViewBindings.findChildViewById(rootView, R.id.tvBookCount);
      if (tvBookCount == null) {
        id = R.id.tvBookCount;
        break missingId;
      }

      TextView tvBookMore = ViewBindings.findChildViewById(rootView, R.id.tvBookMore);
      if (tvBookMore == null) {
        id = R.id.tvBookMore;
        break missingId;
      }

      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, R.id.tvLiveCount);
      if (tvLiveCount == null) {
        id = R.id.tvLiveCount;
        break missingId;
      }

      TextView tvLiveMore = ViewBindings.findChildViewById(rootView, R.id.tvLiveMore);
      if (tvLiveMore == null) {
        id = R.id.tvLiveMore;
        break missingId;
      }

      TextView tvOnlineCourseCount = ViewBindings.findChildViewById(rootView, R.id.tvOnlineCourseCount);
      if (tvOnlineCourseCount == null) {
        id = R.id.tvOnlineCourseCount;
        break missingId;
      }

      TextView tvOnlineMore = ViewBindings.findChildViewById(rootView, R.id.tvOnlineMore);
      if (tvOnlineMore == null) {
        id = R.id.tvOnlineMore;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so swapping
      // llLive and llOnline would still compile yet bind each field to the other view. The cast
      // requires a LinearLayout root.
      return new FragmentSearchAllBinding((LinearLayout) rootView, bookRecycler, llBook, llEmpty,
          llLive, llOnline, rvLive, rvOnlineCourse, scrollView, tvBookCount, tvBookMore,
          tvLiveCount, tvLiveMore, tvOnlineCourseCount, tvOnlineMore);
    }
    // Turns the numeric id back into its resource name, so a missing tvBookMore gives a message
    // ending in id/tvBookMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
