/*
 * Binds the layout_press_new_book_recommend layout, pairing a ViewPager2 with an OvalIndicator
 * from the com.fenvonix.teacher.widget.viewpager package under a ConstraintLayout root. bind finds
 * ovalIndicator before viewPage and builds the binding only when both exist. Callers get non-null
 * references to both, or a NullPointerException naming the first missing ID.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.viewpager.OvalIndicator;

public final class LayoutPressNewBookRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OvalIndicator ovalIndicator;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private LayoutPressNewBookRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull OvalIndicator ovalIndicator, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.ovalIndicator = ovalIndicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressNewBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add the result to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressNewBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_press_new_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressNewBookRecommendBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.ovalIndicator;
      OvalIndicator ovalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ovalIndicator == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new LayoutPressNewBookRecommendBinding((ConstraintLayout) rootView, ovalIndicator,
          viewPage);
    }
    // For instance, a layout without an ovalIndicator child stops at the first check and reports
    // that ID, even if viewPage is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
