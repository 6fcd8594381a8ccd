/*
 * Binds the views of the fragment_press_book_all layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind can also be called directly on a view inflated elsewhere; it looks up the eight
 * required ids in turn and only then calls the private constructor. Every field is set once and is
 * never null, because bind throws before construction if any id is absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPressBookAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCorrelationCourse;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCancelCorrelationCourse;

  @NonNull
  public final TextView tvSelectCourse;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check by
   * the time this runs.
   */
  private FragmentPressBookAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCorrelationCourse, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llSelectCourse, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBookList, @NonNull TopBar topBar,
      @NonNull TextView tvCancelCorrelationCourse, @NonNull TextView tvSelectCourse) {
    this.rootView = rootView;
    this.llCorrelationCourse = llCorrelationCourse;
    this.llCourse = llCourse;
    this.llSelectCourse = llSelectCourse;
    this.refreshLayout = refreshLayout;
    this.rvBookList = rvBookList;
    this.topBar = topBar;
    this.tvCancelCorrelationCourse = tvCancelCorrelationCourse;
    this.tvSelectCourse = tvSelectCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view given to bind, typed as the LinearLayout it was cast to there.
    return rootView;
  }

  @NonNull
  public static FragmentPressBookAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressBookAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create layout params for that parent.
    // Attaching by hand afterwards keeps root as the view handed to bind, whereas inflating with
    // true would return parent instead. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_press_book_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressBookAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if
    // llCorrelationCourse is found but llCourse is not, id still holds R.id.llCourse when the
    // block is left, so the error names llCourse.
    missingId: {
      id = R.id.llCorrelationCourse;
      LinearLayout llCorrelationCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCorrelationCourse == null) {
        break missingId;
      }

      id = R.id.llCourse;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.llSelectCourse;
      LinearLayout llSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBookList;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCancelCorrelationCourse;
      TextView tvCancelCorrelationCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCorrelationCourse == null) {
        break missingId;
      }

      id = R.id.tvSelectCourse;
      TextView tvSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourse == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout or a subclass; any other root fails here
      // with a ClassCastException after all eight lookups have passed.
      return new FragmentPressBookAllBinding((LinearLayout) rootView, llCorrelationCourse,
          llCourse, llSelectCourse, refreshLayout, rvBookList, topBar, tvCancelCorrelationCourse,
          tvSelectCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
