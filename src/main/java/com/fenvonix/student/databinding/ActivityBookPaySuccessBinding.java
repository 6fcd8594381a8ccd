/*
 * Wraps the book pay-success screen: a LinearLayout root with a top bar and a Button. Either
 * inflate overload ends in bind, which looks up both children and throws, naming the first one
 * missing, so a built binding always holds both.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_book_pay_success: the views its screen uses, found by id.
 */
public final class ActivityBookPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button lookOrder;

  @NonNull
  public final TopBar topBar;

  private ActivityBookPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull Button lookOrder,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.lookOrder = lookOrder;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind gets the new root rather than the parent; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_book_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set ahead of each lookup so the error path below can name the view not found.
      id = R.id.lookOrder;
      Button lookOrder = ViewBindings.findChildViewById(rootView, id);
      if (lookOrder == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casts the root, so the layout must start with a LinearLayout.
      return new ActivityBookPaySuccessBinding((LinearLayout) rootView, lookOrder, topBar);
    }
    // For example, with lookOrder absent, topBar is never looked up and the message ends with
    // lookOrder's full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
