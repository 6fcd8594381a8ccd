/*
 * Binds the pay-record group row to typed fields: a batch name, a batch count text and a nested
 * RecyclerView for the entries of that batch. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each of the three children by id and throws, naming the first
 * missing id, if any is absent.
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

public final class ItemBookPayRecordBinding implements ViewBinding {
  /**
   * Row root. bind casts the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested list. This binding only looks it up; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final TextView payBatchName;

  @NonNull
  public final TextView tvAllBatchCount;

  private ItemBookPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecycler, @NonNull TextView payBatchName,
      @NonNull TextView tvAllBatchCount) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
    this.payBatchName = payBatchName;
    this.tvAllBatchCount = tvAllBatchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params, but attaching is always left to the addView below, so bind
    // receives the row root and not the parent.
    View root = inflater.inflate(R.layout.item_book_pay_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPayRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.child_recycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.pay_batch_name;
      TextView payBatchName = ViewBindings.findChildViewById(rootView, id);
      if (payBatchName == null) {
        break missingId;
      }

      id = R.id.tvAllBatchCount;
      TextView tvAllBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBatchCount == null) {
        break missingId;
      }

      return new ItemBookPayRecordBinding((LinearLayout) rootView, childRecycler, payBatchName,
          tvAllBatchCount);
    }
    // id still holds the child that was not found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
