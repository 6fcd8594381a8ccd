/*
 * Wraps the views of one inflated layout in a single object, so callers reach each child through a
 * typed final field instead of repeated id lookups. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. bind resolves every required child under the root
 * and either returns a complete instance or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, since bind casts it before construction. Nothing here changes
 * the views after the fields are set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySynchroniztionSystemCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, after its cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor. It is non-null in any
   * returned instance, because bind builds one only after all lookups succeed.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextInputEditText edInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvFaculty;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectFacultyName;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSemester;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null; the constructor just stores them.
   */
  private ActivitySynchroniztionSystemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clBottom,
      @NonNull TextInputEditText edInput, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCourseList, @NonNull TextInputLayout textInputLayout,
      @NonNull TopBar topBar, @NonNull TextView tvFaculty, @NonNull TextView tvSearch,
      @NonNull TextView tvSelectFacultyName, @NonNull TextView tvSelected,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvSemester) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBottom = clBottom;
    this.edInput = edInput;
    this.refreshLayout = refreshLayout;
    this.rvCourseList = rvCourseList;
    this.textInputLayout = textInputLayout;
    this.topBar = topBar;
    this.tvFaculty = tvFaculty;
    this.tvSearch = tvSearch;
    this.tvSelectFacultyName = tvSelectFacultyName;
    this.tvSelected = tvSelected;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSemester = tvSemester;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on each call; every public field refers to a descendant of this view.
    return rootView;
  }

  @NonNull
  public static ActivitySynchroniztionSystemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynchroniztionSystemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a non-null parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_synchroniztion_system_course, parent, false);
    // If attachToParent is true, the parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySynchroniztionSystemCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view; only
    // a full pass reaches the return inside it.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.edInput;
      TextInputEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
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

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvFaculty;
      TextView tvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectFacultyName;
      TextView tvSelectFacultyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFacultyName == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySynchroniztionSystemCourseBinding((ConstraintLayout) rootView, btnConfirm,
          clBottom, edInput, refreshLayout, rvCourseList, textInputLayout, topBar, tvFaculty,
          tvSearch, tvSelectFacultyName, tvSelected, tvSelectedCount, tvSemester);
    }
    // Reached only by a break. getResourceName turns the stored int into a name such as
    // "<package>:id/tvSemester". When several views are absent, the message names only the first
    // one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
