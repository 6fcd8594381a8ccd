/*
 * Binds the views of the fragment_select_book_left layout to typed public fields, so callers reach
 * them without their own id lookups. Either inflate overload inflates that layout and passes its
 * root to bind. bind looks up all nine required children by id in a fixed order and builds an
 * instance through the private constructor only when every lookup succeeds. The first child that
 * cannot be found ends the chain and becomes a NullPointerException naming that id. An instance
 * holds nothing but these final references, all set once at construction.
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

public final class FragmentSelectBookLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView tvFootClaimCourse;

  @NonNull
  public final TextView tvTip2ClaimCourse;

  @NonNull
  public final TextView tvTipOrderRejection;

  @NonNull
  public final TextView tvTipSelectBookNotOpen;

  @NonNull
  public final TextView tvTipSelfClaimCourseDisabled;

  /**
   * Private, so the only way to get an instance is bind, which checks every reference for null
   * before calling this.
   */
  private FragmentSelectBookLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCourseList,
      @NonNull TextView tvFootClaimCourse, @NonNull TextView tvTip2ClaimCourse,
      @NonNull TextView tvTipOrderRejection, @NonNull TextView tvTipSelectBookNotOpen,
      @NonNull TextView tvTipSelfClaimCourseDisabled) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvCourseList = rvCourseList;
    this.tvFootClaimCourse = tvFootClaimCourse;
    this.tvTip2ClaimCourse = tvTip2ClaimCourse;
    this.tvTipOrderRejection = tvTipOrderRejection;
    this.tvTipSelectBookNotOpen = tvTipSelectBookNotOpen;
    this.tvTipSelfClaimCourseDisabled = tvTipSelfClaimCourseDisabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBookLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBookLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is used only to build the
    // root's layout params, and attaching is done in a separate step below.
    View root = inflater.inflate(R.layout.fragment_select_book_left, parent, false);
    // When true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBookLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order below. If several children are missing, only the first one in
    // this order is reported, because the break leaves id holding that value.
    missingId: {
      id = R.id.llContent;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null rather than throwing when nothing matches.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.tvFootClaimCourse;
      TextView tvFootClaimCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFootClaimCourse == null) {
        break missingId;
      }

      id = R.id.tvTip2ClaimCourse;
      TextView tvTip2ClaimCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2ClaimCourse == null) {
        break missingId;
      }

      id = R.id.tvTipOrderRejection;
      TextView tvTipOrderRejection = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOrderRejection == null) {
        break missingId;
      }

      id = R.id.tvTipSelectBookNotOpen;
      TextView tvTipSelectBookNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSelectBookNotOpen == null) {
        break missingId;
      }

      id = R.id.tvTipSelfClaimCourseDisabled;
      TextView tvTipSelfClaimCourseDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSelfClaimCourseDisabled == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast assumes the layout's root
      // element is a LinearLayout, and another root type would fail here with a
      // ClassCastException.
      return new FragmentSelectBookLeftBinding((LinearLayout) rootView, llContent, llEmpty,
          refreshLayout, rvCourseList, tvFootClaimCourse, tvTip2ClaimCourse, tvTipOrderRejection,
          tvTipSelectBookNotOpen, tvTipSelfClaimCourseDisabled);
    }
    // Reached only through a break, so id is the id whose lookup failed. getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
