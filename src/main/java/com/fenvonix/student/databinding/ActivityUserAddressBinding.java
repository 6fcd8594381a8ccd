/*
 * Binds activity_user_address, a LinearLayout root holding a RecyclerView and a TopBar, to typed
 * fields. inflate builds the tree and delegates to bind, which looks up addressRecycler and then
 * topBar and either constructs the binding or throws for the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final TopBar topBar;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private ActivityUserAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressRecycler, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.addressRecycler = addressRecycler;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it; addView below attaches
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    int id;
    // If addressRecycler is absent, the topBar lookup never runs, so the error names
    // addressRecycler even when both views are missing.
    missingId: {
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, R.id.addressRecycler);
      if (addressRecycler == null) {
        id = R.id.addressRecycler;
        break missingId;
      }
      TopBar topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        id = R.id.topBar;
        break missingId;
      }
      return new ActivityUserAddressBinding((LinearLayout) rootView, addressRecycler, topBar);
    }
    // Converts the recorded int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
