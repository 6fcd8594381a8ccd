/*
 * Ties the fragment_course_center_teacher_index layout to typed references for thirteen views
 * under its root. Callers either inflate the layout with one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up every id
 * under the root in a fixed order. It builds the instance only when all of them are present;
 * otherwise it throws, naming the first id it could not find. Once built, every field holds a
 * non-null view for the life of the binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_course_center_teacher_index: the views its screen uses, found by id.
 */
public final class FragmentCourseCenterTeacherIndexBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets each public view field below once, from a lookup that bind has already
   * null-checked, so callers can use it without null tests.
   */
  @NonNull
  public final Button btnSynchronizationSystemCourse;

  @NonNull
  public final ConstraintLayout clAddNew;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llAddCourse;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMyDigitalBook;

  @NonNull
  public final LinearLayout llSyncSystemCourse;

  @NonNull
  public final LinearLayout llTaskCenter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSemester;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * calling it.
   */
  private FragmentCourseCenterTeacherIndexBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSynchronizationSystemCourse, @NonNull ConstraintLayout clAddNew,
      @NonNull ConstraintLayout clBottom, @NonNull LinearLayout llAddCourse,
      @NonNull LinearLayout llFoot, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llMyDigitalBook, @NonNull LinearLayout llSyncSystemCourse,
      @NonNull LinearLayout llTaskCenter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCourseList, @NonNull TopBar topBar, @NonNull TextView tvSemester) {
    this.rootView = rootView;
    this.btnSynchronizationSystemCourse = btnSynchronizationSystemCourse;
    this.clAddNew = clAddNew;
    this.clBottom = clBottom;
    this.llAddCourse = llAddCourse;
    this.llFoot = llFoot;
    this.llHeader = llHeader;
    this.llMyDigitalBook = llMyDigitalBook;
    this.llSyncSystemCourse = llSyncSystemCourse;
    this.llTaskCenter = llTaskCenter;
    this.refreshLayout = refreshLayout;
    this.rvCourseList = rvCourseList;
    this.topBar = topBar;
    this.tvSemester = tvSemester;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentCourseCenterTeacherIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCenterTeacherIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching
    // always waits for the step below.
    View root = inflater.inflate(R.layout.fragment_course_center_teacher_index, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCenterTeacherIndexBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so the throw can report which view was absent; for example,
      // if clAddNew is missing, id stays R.id.clAddNew and the message names that entry.
      id = R.id.btnSynchronizationSystemCourse;
      Button btnSynchronizationSystemCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnSynchronizationSystemCourse == null) {
        break missingId;
      }

      id = R.id.clAddNew;
      ConstraintLayout clAddNew = ViewBindings.findChildViewById(rootView, id);
      if (clAddNew == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.llAddCourse;
      LinearLayout llAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (llAddCourse == null) {
        break missingId;
      }

      id = R.id.llFoot;
      LinearLayout llFoot = ViewBindings.findChildViewById(rootView, id);
      if (llFoot == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMyDigitalBook;
      LinearLayout llMyDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (llMyDigitalBook == null) {
        break missingId;
      }

      id = R.id.llSyncSystemCourse;
      LinearLayout llSyncSystemCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSyncSystemCourse == null) {
        break missingId;
      }

      id = R.id.llTaskCenter;
      LinearLayout llTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCenter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentCourseCenterTeacherIndexBinding((LinearLayout) rootView,
          btnSynchronizationSystemCourse, clAddNew, clBottom, llAddCourse, llFoot, llHeader,
          llMyDigitalBook, llSyncSystemCourse, llTaskCenter, refreshLayout, rvCourseList, topBar,
          tvSemester);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout that
    // lacks any required id fails at once instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
