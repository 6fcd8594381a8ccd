/*
 * Creates the binding for the e-book search result screen. inflate builds the view tree, and bind
 * looks up eight child views by id and passes them with the root to the private constructor, which
 * keeps them in final fields. bind is the only caller of that constructor, so a binding exists
 * only once every view has been found. If a view is missing, bind stops at the first id it cannot
 * find and throws a NullPointerException that names it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_epub_book_search_result: the views its screen uses, found by id.
 */
public final class ActivityEpubBookSearchResultBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEbookList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotSort;

  @NonNull
  public final TextView tvPriceSort;

  @NonNull
  public final TextView tvSynthesizeSort;

  /**
   * Reached only from bind after every lookup succeeded, so none of the fields is null.
   */
  private ActivityEpubBookSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEbookList,
      @NonNull TextView tvCancel, @NonNull TextView tvHotSort, @NonNull TextView tvPriceSort,
      @NonNull TextView tvSynthesizeSort) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.refreshLayout = refreshLayout;
    this.rvEbookList = rvEbookList;
    this.tvCancel = tvCancel;
    this.tvHotSort = tvHotSort;
    this.tvPriceSort = tvPriceSort;
    this.tvSynthesizeSort = tvSynthesizeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpubBookSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams, and the caller must
    // add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubBookSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: parent only supplies
    // LayoutParams here, and the addView below does the attaching. parent must not be null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_epub_book_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubBookSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found;
    // if tvHotSort is absent, id is still R.id.tvHotSort at the throw.
    int id;
    missingId: {
      id = R.id.edSearch;
      // Searches only below rootView, not rootView itself; a view with this id but of another type
      // fails the implicit cast with ClassCastException.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvEbookList;
      RecyclerView rvEbookList = ViewBindings.findChildViewById(rootView, id);
      if (rvEbookList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHotSort;
      TextView tvHotSort = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSort == null) {
        break missingId;
      }

      id = R.id.tvPriceSort;
      TextView tvPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSort == null) {
        break missingId;
      }

      id = R.id.tvSynthesizeSort;
      TextView tvSynthesizeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeSort == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityEpubBookSearchResultBinding((LinearLayout) rootView, edSearch, ivClearText,
          refreshLayout, rvEbookList, tvCancel, tvHotSort, tvPriceSort, tvSynthesizeSort);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
