/*
 * Binds the fragment_course_resourse_my_join layout: an ImageView, a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and two TextViews under a LinearLayout root. inflate builds
 * the view tree and hands it to bind, which resolves the six ids in a fixed order. bind constructs
 * the binding only if every id is found, so callers never get a partly filled instance.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for fragment_course_resourse_my_join: the views its screen uses, found by id.
 */
public final class FragmentCourseResourseMyJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six public view fields are final and assigned from bind's null-checked lookups, so they
   * are non-null once the binding exists.
   */
  @NonNull
  public final ImageView ivResVisibility;

  @NonNull
  public final LinearLayout llResVisibility;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvResCenter;

  @NonNull
  public final TextView tvShortName;

  private FragmentCourseResourseMyJoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResVisibility, @NonNull LinearLayout llResVisibility,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFileList,
      @NonNull TextView tvResCenter, @NonNull TextView tvShortName) {
    this.rootView = rootView;
    this.ivResVisibility = ivResVisibility;
    this.llResVisibility = llResVisibility;
    this.refreshLayout = refreshLayout;
    this.rvFileList = rvFileList;
    this.tvResCenter = tvResCenter;
    this.tvShortName = tvShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseResourseMyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseResourseMyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches instead, so the returned root
    // is always the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_course_resourse_my_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseResourseMyJoinBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and falls through to the throw; id keeps the value of the
    // step that failed.
    missingId: {
      id = R.id.ivResVisibility;
      ImageView ivResVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivResVisibility == null) {
        break missingId;
      }

      id = R.id.llResVisibility;
      LinearLayout llResVisibility = ViewBindings.findChildViewById(rootView, id);
      if (llResVisibility == null) {
        break missingId;
      }

      // refreshLayout is looked up only under this binding's root, so the same id name in other
      // layouts does not interfere.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tvResCenter;
      TextView tvResCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvResCenter == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      return new FragmentCourseResourseMyJoinBinding((LinearLayout) rootView, ivResVisibility,
          llResVisibility, refreshLayout, rvFileList, tvResCenter, tvShortName);
    }
    // The resource name of the first missing id becomes the exception text, e.g. the
    // llResVisibility entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
