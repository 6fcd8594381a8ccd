/*
 * Binds the fragment_course_discuss_res layout, whose root is itself a SmartRefreshLayout holding
 * a RecyclerView. bind casts the root to fill refreshLayout, then looks up rvDiscussList by id and
 * throws if it is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseDiscussResBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView. bind fills both from one cast, so refreshLayout and getRoot return
   * the same instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiscussList;

  private FragmentCourseDiscussResBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDiscussList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvDiscussList = rvDiscussList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDiscussResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDiscussResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_discuss_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any id lookup. A root that is not a SmartRefreshLayout therefore
   * throws ClassCastException without rvDiscussList being checked.
   */
  @NonNull
  public static FragmentCourseDiscussResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      // The only id lookup. If it returns null, the message names rvDiscussList.
      id = R.id.rvDiscussList;
      RecyclerView rvDiscussList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussList == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and it is the same object already held in
      // refreshLayout.
      return new FragmentCourseDiscussResBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvDiscussList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
