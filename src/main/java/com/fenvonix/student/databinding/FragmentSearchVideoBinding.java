/*
 * Binds the fragment_search_video layout to typed fields: a LinearLayout root, a plain mask view,
 * a RelativeLayout sort_layout, two TextViews, a SmartRefreshLayout and a RecyclerView for
 * results. inflate builds the tree, and bind resolves the six children in declaration order before
 * the private constructor stores them. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so a binding is never half-filled.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.mask_view is accepted. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View maskView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smart.refresh library. The view under
   * R.id.refreshLayout must be that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final RecyclerView videoResultRecycler;

  private FragmentSearchVideoBinding(@NonNull LinearLayout rootView, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout sortLayout,
      @NonNull TextView tvPress, @NonNull TextView tvSort,
      @NonNull RecyclerView videoResultRecycler) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.sortLayout = sortLayout;
    this.tvPress = tvPress;
    this.tvSort = tvSort;
    this.videoResultRecycler = videoResultRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mask_view;
      // Since the target type is View, the cast cannot fail, so this lookup fails only by
      // returning null.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.video_result_recycler;
      RecyclerView videoResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoResultRecycler == null) {
        break missingId;
      }

      return new FragmentSearchVideoBinding((LinearLayout) rootView, maskView, refreshLayout,
          sortLayout, tvPress, tvSort, videoResultRecycler);
    }
    // Reached only via a break, with id set to the failing lookup. For example, if sort_layout is
    // absent, mask_view and refreshLayout were found and the message names sort_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
