/*
 * Wraps the layout reply_item_book_select_info, holding its root ConstraintLayout and the single
 * child tvSelectInfo. inflate builds the tree and passes it to bind, which finds tvSelectInfo by
 * id or throws a NullPointerException naming that id.
 */
package com.drarero.feature.reply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarero.feature.reply.R;

public final class ReplyItemBookSelectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectInfo;

  private ReplyItemBookSelectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectInfo) {
    this.rootView = rootView;
    this.tvSelectInfo = tvSelectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBookSelectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBookSelectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. The view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.reply_item_book_select_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBookSelectInfoBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, so the failure check throws directly.
    int id = R.id.tvSelectInfo;
    TextView tvSelectInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvSelectInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root of the bound tree to be a ConstraintLayout.
    return new ReplyItemBookSelectInfoBinding((ConstraintLayout) rootView, tvSelectInfo);
  }
}
