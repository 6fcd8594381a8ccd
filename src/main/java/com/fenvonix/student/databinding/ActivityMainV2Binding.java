/*
 * Inflates or binds the activity_main_v2 layout, whose LinearLayout root holds a
 * BottomNavigationView and a ViewPager2, and exposes both as non-null fields. bind looks up
 * bottomNav first, then pager, so when both are absent the exception names bottomNav.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 pager;

  private ActivityMainV2Binding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching, when asked for, is done by
    // addView so that bind gets the layout root, and a null parent with attachToParent set to true
    // fails there.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a root of the wrong type gives a
      // ClassCastException instead of the missing-view exception.
      return new ActivityMainV2Binding((LinearLayout) rootView, bottomNav, pager);
    }
    // The failure is thrown as a NullPointerException carrying the full resource name; for
    // example, when only pager is absent, the message holds the package-qualified name of the
    // pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
