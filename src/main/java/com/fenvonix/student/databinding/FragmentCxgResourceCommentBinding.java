/*
 * Binds the fragment_cxg_resource_comment layout to a LinearLayout, a SmartRefreshLayout and a
 * RecyclerView under a LinearLayout root. Both inflate paths end in bind, which looks up the three
 * ids in order and builds the instance only when all are found; otherwise it throws with the first
 * missing id's name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_cxg_resource_comment: the views its screen uses, found by id.
 */
public final class FragmentCxgResourceCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's lifetime, as bind checks each lookup before construction.
   */
  @NonNull
  public final LinearLayout llAddEvaluate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvaluate;

  private FragmentCxgResourceCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddEvaluate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEvaluate) {
    this.rootView = rootView;
    this.llAddEvaluate = llAddEvaluate;
    this.refreshLayout = refreshLayout;
    this.rvEvaluate = rvEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCxgResourceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCxgResourceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent guides only the layout params here; addView below attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cxg_resource_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCxgResourceCommentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips construction; id then names the failed lookup, such as R.id.rvEvaluate if
    // the list is absent.
    missingId: {
      id = R.id.llAddEvaluate;
      LinearLayout llAddEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llAddEvaluate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvEvaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      // All three children were found; the root is cast to LinearLayout.
      return new FragmentCxgResourceCommentBinding((LinearLayout) rootView, llAddEvaluate,
          refreshLayout, rvEvaluate);
    }
    // The resource name of the missing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
