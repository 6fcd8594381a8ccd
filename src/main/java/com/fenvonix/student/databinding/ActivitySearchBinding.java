/*
 * Wraps the activity_search layout, a ConstraintLayout root with fifteen required children: an
 * EditText, two ImageViews, three RecyclerViews, a NestedScrollView, a LinearLayout, two
 * RelativeLayouts, another ConstraintLayout and four TextViews. Both inflate overloads funnel into
 * bind. bind looks up every child by id in a fixed order and either returns a holder with all
 * fields set or throws on the first absent view, so a holder never carries a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Held privately and read through getRoot; only the fifteen children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final NestedScrollView firstLayout;

  @NonNull
  public final RecyclerView hotSearchRecycle;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout keywordMatchingLayout;

  @NonNull
  public final RecyclerView keywordMatchingRecycle;

  @NonNull
  public final RelativeLayout l1;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteHistory;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Private, so the only route to an instance is bind after all fifteen lookups succeed; the
   * parameter order must match the call at the end of bind.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
      @NonNull NestedScrollView firstLayout, @NonNull RecyclerView hotSearchRecycle,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull LinearLayout keywordMatchingLayout, @NonNull RecyclerView keywordMatchingRecycle,
      @NonNull RelativeLayout l1, @NonNull RelativeLayout searchHistoryLayout,
      @NonNull RecyclerView searchHistoryRecycler, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvDeleteHistory, @NonNull TextView tvHotSearch,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.firstLayout = firstLayout;
    this.hotSearchRecycle = hotSearchRecycle;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.keywordMatchingLayout = keywordMatchingLayout;
    this.keywordMatchingRecycle = keywordMatchingRecycle;
    this.l1 = l1;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
    this.tvDeleteHistory = tvDeleteHistory;
    this.tvHotSearch = tvHotSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root without container layout params and detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; when
    // attachToParent is true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that failed;
    // lookups follow field order, so with several views missing only the first, starting from
    // edSearch, is reported.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      // findChildViewById returns whatever type is asked for, so a view of another type with this
      // id fails with ClassCastException rather than the missing-view error.
      NestedScrollView firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchRecycle;
      RecyclerView hotSearchRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecycle == null) {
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

      id = R.id.keywordMatchingLayout;
      LinearLayout keywordMatchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordMatchingLayout == null) {
        break missingId;
      }

      id = R.id.keywordMatchingRecycle;
      RecyclerView keywordMatchingRecycle = ViewBindings.findChildViewById(rootView, id);
      if (keywordMatchingRecycle == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.searchHistoryLayout;
      RelativeLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryRecycler;
      RecyclerView searchHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecycler == null) {
        break missingId;
      }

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

      id = R.id.tvDeleteHistory;
      TextView tvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tvHotSearch;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, edSearch, firstLayout,
          hotSearchRecycle, ivClearText, ivSearch, keywordMatchingLayout, keywordMatchingRecycle, l1,
          searchHistoryLayout, searchHistoryRecycler, searchLayout, tvCancel, tvDeleteHistory,
          tvHotSearch, tvSearchHistory);
    }
    // getResourceName gives the full form, such as "com.fenvonix.student:id/edSearch", so the
    // message points at the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout lacking a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
