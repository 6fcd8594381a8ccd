/*
 * Wraps an inflated activity_epub_book_child_classify layout, holding its eight required views,
 * including an EditText, a SmartRefreshLayout wrapping a RecyclerView, and three TextViews. The
 * two inflate overloads create the tree and delegate to bind. bind finds each view by id among
 * rootView's descendants and builds the object only when all eight are present. Otherwise it
 * throws with the resource name of the first missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEpubBookChildClassifyBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEbookList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHotSort;

  @NonNull
  public final TextView tvPriceSort;

  @NonNull
  public final TextView tvSynthesizeSort;

  /**
   * Kept private so every instance passes through the checks in bind first.
   */
  private ActivityEpubBookChildClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSort, @NonNull EditText edInput,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEbookList,
      @NonNull TopBar topBar, @NonNull TextView tvHotSort, @NonNull TextView tvPriceSort,
      @NonNull TextView tvSynthesizeSort) {
    this.rootView = rootView;
    this.clSort = clSort;
    this.edInput = edInput;
    this.refreshLayout = refreshLayout;
    this.rvEbookList = rvEbookList;
    this.topBar = topBar;
    this.tvHotSort = tvHotSort;
    this.tvPriceSort = tvPriceSort;
    this.tvSynthesizeSort = tvSynthesizeSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpubBookChildClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubBookChildClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here so the root's layout parameters match it, while false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_epub_book_child_classify, parent, false);
    // When true, parent must be non-null, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubBookChildClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id set to the view that failed. Views that come later, such as the sort
    // TextViews after a missing refreshLayout, are never searched.
    missingId: {
      id = R.id.clSort;
      ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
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

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of a binding.
      return new ActivityEpubBookChildClassifyBinding((ConstraintLayout) rootView, clSort, edInput,
          refreshLayout, rvEbookList, topBar, tvHotSort, tvPriceSort, tvSynthesizeSort);
    }
    // Message example: "Missing required view with ID: com.fenvonix.student:id/tvPriceSort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
