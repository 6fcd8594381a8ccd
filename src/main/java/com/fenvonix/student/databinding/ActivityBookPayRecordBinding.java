/*
 * Wraps the book pay-record screen: a LinearLayout root holding a top bar, three TextViews and a
 * RecyclerView. Both inflate overloads finish in bind, which resolves all five children by id and
 * throws if one is absent, so a constructed binding never holds a null view. The instance does not
 * change once built; views are reached through its public fields and the root through getRoot.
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
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_book_pay_record: the views its screen uses, found by id.
 */
public final class ActivityBookPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView studentBalance;

  @NonNull
  public final TextView studentPayment;

  @NonNull
  public final TextView studentUsesPrice;

  @NonNull
  public final TopBar topBar;

  private ActivityBookPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView studentBalance,
      @NonNull TextView studentPayment, @NonNull TextView studentUsesPrice,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.studentBalance = studentBalance;
    this.studentPayment = studentPayment;
    this.studentUsesPrice = studentUsesPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against a container and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching by hand keeps bind's argument the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_pay_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookPayRecordBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the throw below; a full match returns
    // from inside.
    missingId: {
      id = R.id.recyclerView;
      // Returns null when no descendant of the root has this id; the root itself is not checked.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.studentBalance;
      TextView studentBalance = ViewBindings.findChildViewById(rootView, id);
      if (studentBalance == null) {
        break missingId;
      }

      id = R.id.studentPayment;
      TextView studentPayment = ViewBindings.findChildViewById(rootView, id);
      if (studentPayment == null) {
        break missingId;
      }

      id = R.id.studentUsesPrice;
      TextView studentUsesPrice = ViewBindings.findChildViewById(rootView, id);
      if (studentUsesPrice == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout, or this cast throws.
      return new ActivityBookPayRecordBinding((LinearLayout) rootView, recyclerView, studentBalance,
          studentPayment, studentUsesPrice, topBar);
    }
    // Reports the first missing view in the order recyclerView, studentBalance, studentPayment,
    // studentUsesPrice, topBar, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
