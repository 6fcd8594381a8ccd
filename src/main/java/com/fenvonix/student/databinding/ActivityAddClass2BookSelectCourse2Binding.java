/*
 * Binds the activity_add_class_2_book_select_course_2 layout to typed fields under a LinearLayout
 * root: two RecyclerViews, a NestedScrollView, an expand row, a top bar and six text views.
 * Creation goes through bind, either directly on an existing view or through inflate, which
 * inflates the layout first. The fields are fixed at construction and never reassigned.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Holds no state beyond the root and eleven child references, and does not observe or change the
 * views itself.
 */
public final class ActivityAddClass2BookSelectCourse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvPrimitiveClass;

  @NonNull
  public final RecyclerView rvSelectClass;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddClass;

  @NonNull
  public final TextView tvExpandStatus;

  @NonNull
  public final TextView tvPrimitiveClassCount;

  @NonNull
  public final TextView tvSelectAllPrimitiveClass;

  @NonNull
  public final TextView tvSelectClassCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives views that bind has already checked, in the same order bind looks them up.
   */
  private ActivityAddClass2BookSelectCourse2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpand, @NonNull RecyclerView rvPrimitiveClass,
      @NonNull RecyclerView rvSelectClass, @NonNull NestedScrollView scrollView,
      @NonNull TopBar topBar, @NonNull TextView tvAddClass, @NonNull TextView tvExpandStatus,
      @NonNull TextView tvPrimitiveClassCount, @NonNull TextView tvSelectAllPrimitiveClass,
      @NonNull TextView tvSelectClassCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llExpand = llExpand;
    this.rvPrimitiveClass = rvPrimitiveClass;
    this.rvSelectClass = rvSelectClass;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvAddClass = tvAddClass;
    this.tvExpandStatus = tvExpandStatus;
    this.tvPrimitiveClassCount = tvPrimitiveClassCount;
    this.tvSelectAllPrimitiveClass = tvSelectAllPrimitiveClass;
    this.tvSelectClassCount = tvSelectClassCount;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the LinearLayout that bind cast and stored; no new lookup happens.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClass2BookSelectCourse2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The caller must add getRoot to a
    // container if the views should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClass2BookSelectCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the new layout root. Passing
    // attachToParent through would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_class_2_book_select_course_2, parent, false);
    if (attachToParent) {
      // Attaching only after inflation means bind sees the same root in both branches.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for the first missing child, in this order: llExpand, the two
   * RecyclerViews, scrollView, topBar, then the text views. Once one child is missing, the later
   * ones are not looked up.
   */
  @NonNull
  public static ActivityAddClass2BookSelectCourse2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup jump straight to the error code below while id is kept; the
    // block otherwise ends only through the return.
    missingId: {
      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rvPrimitiveClass;
      RecyclerView rvPrimitiveClass = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimitiveClass == null) {
        break missingId;
      }

      id = R.id.rvSelectClass;
      RecyclerView rvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectClass == null) {
        break missingId;
      }

      // A view found under this ID is cast to NestedScrollView on assignment. A view of another
      // type raises ClassCastException rather than the missing-ID error.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddClass;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      id = R.id.tvExpandStatus;
      TextView tvExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandStatus == null) {
        break missingId;
      }

      id = R.id.tvPrimitiveClassCount;
      TextView tvPrimitiveClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimitiveClassCount == null) {
        break missingId;
      }

      id = R.id.tvSelectAllPrimitiveClass;
      TextView tvSelectAllPrimitiveClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllPrimitiveClass == null) {
        break missingId;
      }

      id = R.id.tvSelectClassCount;
      TextView tvSelectClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All eleven children were found; the root is cast to LinearLayout here.
      return new ActivityAddClass2BookSelectCourse2Binding((LinearLayout) rootView, llExpand,
          rvPrimitiveClass, rvSelectClass, scrollView, topBar, tvAddClass, tvExpandStatus,
          tvPrimitiveClassCount, tvSelectAllPrimitiveClass, tvSelectClassCount, tvSubmit);
    }
    // For example, a layout without tvAddClass yields a message ending in id/tvAddClass, because
    // getResourceName returns the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
