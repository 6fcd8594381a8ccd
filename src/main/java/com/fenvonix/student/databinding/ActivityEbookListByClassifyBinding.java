/*
 * Holds typed references to the root LinearLayout of activity_ebook_list_by_classify and seven
 * children: an edInput field, a SmartRefreshLayout, the rvEbookList list, a topBar and three sort
 * TextViews. The inflate overloads inflate the layout and call bind. bind looks up each child by
 * id in declaration order and constructs the binding only when all seven are found; otherwise it
 * throws, naming the first missing id. Input handling, sorting and refreshing are left to the code
 * that reads these fields.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_ebook_list_by_classify: the views its screen uses, found by id.
 */
public final class ActivityEbookListByClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEbookList;

  @NonNull
  public final TopBar topBar;

  /**
   * tvHotSort, tvPriceSort and tvSynthesizeSort share the TextView type and differ only in their
   * ids.
   */
  @NonNull
  public final TextView tvHotSort;

  @NonNull
  public final TextView tvPriceSort;

  @NonNull
  public final TextView tvSynthesizeSort;

  private ActivityEbookListByClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edInput, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEbookList, @NonNull TopBar topBar, @NonNull TextView tvHotSort,
      @NonNull TextView tvPriceSort, @NonNull TextView tvSynthesizeSort) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookListByClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookListByClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root joins the parent through addView, and
    // only when attachToParent is true, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ebook_list_by_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookListByClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, so the constructor call at its end
    // runs only with all seven views in hand.
    missingId: {
      id = R.id.edInput;
      // The found view is cast to EditText on assignment, so a plain TextView under edInput would
      // throw ClassCastException here.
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

      // The three sort TextViews are passed by position only; reordering them would compile and
      // attach each field to a different sort view.
      return new ActivityEbookListByClassifyBinding((LinearLayout) rootView, edInput, refreshLayout,
          rvEbookList, topBar, tvHotSort, tvPriceSort, tvSynthesizeSort);
    }
    // id names the failed lookup, e.g. R.id.tvPriceSort when it alone is missing, and
    // getResourceName turns it into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
