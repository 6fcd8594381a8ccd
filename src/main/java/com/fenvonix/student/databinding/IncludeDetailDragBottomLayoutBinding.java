/*
 * Binds the children of the include_detail_drag_bottom_layout resource to typed final fields under
 * a LinearLayout root. Both inflate overloads build the view tree and pass it to bind, which can
 * also be used on a root inflated elsewhere. bind resolves six child ids in a fixed order and
 * constructs the binding only when all of them are found, so no field of a returned instance is
 * null.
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

public final class IncludeDetailDragBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child lookup: bind assigns the root itself here, so bottomDrag and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomDrag;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final SmartRefreshLayout commentRefreshLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private IncludeDetailDragBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDrag, @NonNull RecyclerView commentRecycler,
      @NonNull SmartRefreshLayout commentRefreshLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAddComment, @NonNull LinearLayout topLayout,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.bottomDrag = bottomDrag;
    this.commentRecycler = commentRecycler;
    this.commentRefreshLayout = commentRefreshLayout;
    this.ivClose = ivClose;
    this.llAddComment = llAddComment;
    this.topLayout = topLayout;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailDragBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailDragBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent,
    // yet still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.include_detail_drag_bottom_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailDragBottomLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root cannot be missing, so it is not looked up; a root that is not a LinearLayout
      // fails this cast with ClassCastException before any child is searched.
      LinearLayout bottomDrag = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.commentRecycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.commentRefreshLayout;
      SmartRefreshLayout commentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAddComment;
      LinearLayout llAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      return new IncludeDetailDragBottomLayoutBinding((LinearLayout) rootView, bottomDrag,
          commentRecycler, commentRefreshLayout, ivClose, llAddComment, topLayout, tvReplyCount);
    }
    // Reached only by a break; for example, a missing tvReplyCount gives a message ending in
    // id/tvReplyCount, since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
