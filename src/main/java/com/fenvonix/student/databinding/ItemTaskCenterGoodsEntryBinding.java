/*
 * Maps the item_task_center_goods_entry layout to fields: a cover image and two text views under a
 * ConstraintLayout root. inflate builds the views and bind fills the fields by looking each one up
 * by id. bind throws, naming the view, on the first id it cannot find, so partial bindings are
 * never returned. getRoot hands back the root for adding to or reading from a container.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemTaskCenterGoodsEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNeedIntegral;

  private ItemTaskCenterGoodsEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsCover, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNeedIntegral) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNeedIntegral = tvGoodsNeedIntegral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterGoodsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned on its own and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterGoodsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's own attach flag false lets the root take the
    // parent's layout params; attaching, if asked for, happens by the addView call below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_center_goods_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterGoodsEntryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Lookups run ivGoodsCover, tvGoodsName, then tvGoodsNeedIntegral. If ivGoodsCover is missing,
    // the break happens at once and the later two ids are never searched.
    missingId: {
      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNeedIntegral;
      TextView tvGoodsNeedIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNeedIntegral == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTaskCenterGoodsEntryBinding((ConstraintLayout) rootView, ivGoodsCover,
          tvGoodsName, tvGoodsNeedIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
