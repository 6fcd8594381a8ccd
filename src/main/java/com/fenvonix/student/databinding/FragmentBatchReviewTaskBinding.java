/*
 * Wraps the fragment_batch_review_task layout: a button, a close image, a list and a text view
 * under a LinearLayout root. Either inflate overload builds the tree and sends its root to bind.
 * bind finds the four children by id in a fixed order and throws as soon as one is absent. A
 * returned binding therefore never has a null field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_batch_review_task: the views its screen uses, found by id.
 */
public final class FragmentBatchReviewTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentBatchReviewTaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchReviewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchReviewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, so the parent cannot be null then.
    View root = inflater.inflate(R.layout.fragment_batch_review_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchReviewTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view in the order
    // btnNextStep, ivClose, rvList, tvSelectAll.
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast needs the layout root to be a
      // LinearLayout.
      return new FragmentBatchReviewTaskBinding((LinearLayout) rootView, btnNextStep, ivClose,
          rvList, tvSelectAll);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
