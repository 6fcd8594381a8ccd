/*
 * Binds the layout_press_list_headview layout: a ConstraintLayout root with five required
 * children, among them a ViewPager2 and a LineProgressBarView from the com.drarero widget package.
 * Both inflate overloads build the tree detached, attach it only on request, and pass it to bind.
 * bind looks up aa1, footView, progressView, recommend and viewPage in that order and stops at the
 * first absent one. The constructor, and every public field with it, is reached only when all five
 * exist.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.LineProgressBarView;

public final class LayoutPressListHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aa1;

  /**
   * Typed only as View, so any view class under this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View footView;

  @NonNull
  public final LineProgressBarView progressView;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final ViewPager2 viewPage;

  private LayoutPressListHeadviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aa1, @NonNull View footView,
      @NonNull LineProgressBarView progressView, @NonNull TextView recommend,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.aa1 = aa1;
    this.footView = footView;
    this.progressView = progressView;
    this.recommend = recommend;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressListHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressListHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view at this layout's root, which bind requires; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_press_list_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressListHeadviewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.aa1;
      ConstraintLayout aa1 = ViewBindings.findChildViewById(rootView, id);
      if (aa1 == null) {
        break missingId;
      }

      id = R.id.footView;
      View footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LineProgressBarView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new LayoutPressListHeadviewBinding((ConstraintLayout) rootView, aa1, footView,
          progressView, recommend, viewPage);
    }
    // Example: if only recommend and viewPage are missing, the block exits at the fourth check and
    // the message names recommend; viewPage is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
