/*
 * Wraps the inflated fragment_book_detail_evaluate layout: a RelativeLayout root holding a comment
 * RecyclerView, an add-comment image and a SmartRefreshLayout. inflate inflates the layout and
 * passes the root to bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when all
 * three are present.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookDetailComment;

  @NonNull
  public final ImageView ivAddComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentBookDetailEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookDetailComment, @NonNull ImageView ivAddComment,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bookDetailComment = bookDetailComment;
    this.ivAddComment = ivAddComment;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching happens separately below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_book_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is book_detail_comment while the field is bookDetailComment, so a
      // missing-view error reports the underscored name.
      id = R.id.book_detail_comment;
      RecyclerView bookDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailComment == null) {
        break missingId;
      }

      id = R.id.ivAddComment;
      ImageView ivAddComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentBookDetailEvaluateBinding((RelativeLayout) rootView, bookDetailComment,
          ivAddComment, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
