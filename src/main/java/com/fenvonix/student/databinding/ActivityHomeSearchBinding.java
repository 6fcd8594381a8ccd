/*
 * Binds the nine ID'd views of the activity_home_search layout, rooted in a LinearLayout, to final
 * fields so callers skip repeated view lookups. inflate creates the view tree and passes its root
 * to bind, which can also be used alone on a tree that already exists. bind resolves every child
 * before it calls the private constructor, so a returned instance never holds a null field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ExpandableListView expandView;

  @NonNull
  public final RecyclerView hotSearchRecycle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  @NonNull
  public final TextView tvDeleteHistory;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each view
   * before calling it.
   */
  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull ExpandableListView expandView, @NonNull RecyclerView hotSearchRecycle,
      @NonNull NestedScrollView nestedScrollView, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchHistoryLayout, @NonNull RecyclerView searchHistoryRecycler,
      @NonNull TextView tvDeleteHistory, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.close = close;
    this.expandView = expandView;
    this.hotSearchRecycle = hotSearchRecycle;
    this.nestedScrollView = nestedScrollView;
    this.searchEdit = searchEdit;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.tvDeleteHistory = tvDeleteHistory;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout params, while the returned
    // view stays the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // id is declared outside this labeled block so the code after it can read the ID of the lookup
    // that broke out; the block ends in a return, so the lines after it run only after a failed
    // lookup.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a view of another class under this ID throws ClassCastException at this
      // assignment.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.expand_view;
      ExpandableListView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.hotSearchRecycle;
      RecyclerView hotSearchRecycle = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecycle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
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

      id = R.id.tvDeleteHistory;
      TextView tvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException even after
      // all nine lookups succeed.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, close, expandView,
          hotSearchRecycle, nestedScrollView, searchEdit, searchHistoryLayout,
          searchHistoryRecycler, tvDeleteHistory, tvSearchHistory);
    }
    // Example: if close through nested_scroll_view are found but search_edit is not, id holds
    // R.id.search_edit here and the message ends with its full resource name; the three later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
