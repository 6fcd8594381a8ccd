/*
 * Turns the fragment_search_live layout into typed references to a mask view, a refresh layout,
 * the live list and a sort label under a LinearLayout root. inflate builds the tree and passes the
 * root to bind, which checks each child in turn and constructs the binding only when all four are
 * present. The first absent child ends in a NullPointerException naming it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final TextView tvSort;

  private FragmentSearchLiveBinding(@NonNull LinearLayout rootView, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLiveList,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rvLiveList = rvLiveList;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root bind needs; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_search_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids such as maskView and tvSort are also used by the book search layout. The search covers
      // only this root's descendants, so only views in this tree can match.
      View maskView = ViewBindings.findChildViewById(rootView, R.id.maskView);
      if (maskView == null) {
        id = R.id.maskView;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, R.id.rvLiveList);
      if (rvLiveList == null) {
        id = R.id.rvLiveList;
        break missingId;
      }

      TextView tvSort = ViewBindings.findChildViewById(rootView, R.id.tvSort);
      if (tvSort == null) {
        id = R.id.tvSort;
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // after all four lookups have passed.
      return new FragmentSearchLiveBinding((LinearLayout) rootView, maskView, refreshLayout,
          rvLiveList, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
