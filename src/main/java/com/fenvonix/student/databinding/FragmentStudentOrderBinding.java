/*
 * Finds the order screen's views by id once and keeps them as fields, so callers reach each view
 * without repeating the lookup. Both inflate overloads read the layout and pass the new tree to
 * bind. bind looks up the eight required ids beneath the root in a fixed order and builds the
 * object only when every one is found. The first id that is absent stops the search and throws an
 * exception naming that id; getRoot returns the top LinearLayout for the caller to place on
 * screen.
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
 * Binding for fragment_student_order: the views its screen uses, found by id.
 */
public final class FragmentStudentOrderBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged, and the eight
   * public fields are all descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomOptionLayout;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentStudentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomOptionLayout, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout orderLayout, @NonNull RecyclerView orderRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllMoney,
      @NonNull TextView tvPay, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.bottomOptionLayout = bottomOptionLayout;
    this.ivSelectAll = ivSelectAll;
    this.orderLayout = orderLayout;
    this.orderRecycler = orderRecycler;
    this.refreshLayout = refreshLayout;
    this.tvAllMoney = tvAllMoney;
    this.tvPay = tvPay;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is left detached and its root gets no layout params from a
    // container; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent rather than the new root that bind needs; the parent still
    // supplies layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_student_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentOrderBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after any break the exception below can name exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.bottomOptionLayout;
      // findChildViewById searches rootView's descendants; a null result breaks out of the labeled
      // block and skips the remaining lookups.
      LinearLayout bottomOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionLayout == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderRecycler;
      RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAllMoney;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the bound view to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentStudentOrderBinding((LinearLayout) rootView, bottomOptionLayout,
          ivSelectAll, orderLayout, orderRecycler, refreshLayout, tvAllMoney, tvPay, tvSelectAll);
    }
    // Reached only through a break: getResourceName turns the numeric id into its
    // package:type/name form, so a missing tvPay, for example, is reported by name and not by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
