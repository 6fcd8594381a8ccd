/*
 * Binds the fragment_course_ware_evaluate layout to its RecyclerView, Button and
 * SmartRefreshLayout under a LinearLayout root. inflate creates the tree and calls bind, which
 * resolves the three ids in order and either constructs the binding or throws for the first
 * missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_course_ware_evaluate: the views its screen uses, found by id.
 */
public final class FragmentCourseWareEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three view fields are final and non-null, each taken from a lookup that bind verified.
   */
  @NonNull
  public final RecyclerView bookDetailComment;

  @NonNull
  public final Button commentBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCourseWareEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookDetailComment, @NonNull Button commentBtn,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bookDetailComment = bookDetailComment;
    this.commentBtn = commentBtn;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseWareEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseWareEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching is done below and requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_ware_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseWareEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // A failing check breaks here with id still holding the id just looked up, e.g.
    // R.id.commentBtn when the button is absent.
    missingId: {
      id = R.id.bookDetailComment;
      RecyclerView bookDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailComment == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      Button commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views exist; casts the root to LinearLayout.
      return new FragmentCourseWareEvaluateBinding((LinearLayout) rootView, bookDetailComment,
          commentBtn, refreshLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
