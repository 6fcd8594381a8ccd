/*
 * Gives typed access to the views of the activity_add_class_2_book_select_course_1 layout, whose
 * root is a LinearLayout. Both inflate overloads create the view tree and pass its root to bind.
 * bind finds each required child once and hands them all to the private constructor. The object
 * then only holds those references, so callers read the public final fields instead of looking
 * views up again.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances come only from bind, so every field refers to a view that bind found and none is null.
 */
public final class ActivityAddClass2BookSelectCourse1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPickerFaculty;

  @NonNull
  public final LinearLayout llPickerGrade;

  @NonNull
  public final LinearLayout llPickerMajor;

  @NonNull
  public final RecyclerView rvClassList;

  /**
   * Bound to the resource ID search_edit rather than searchEdit, which matters when searching the
   * layout file for this view.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectClassCount;

  @NonNull
  public final TextView tvSelectFacultyName;

  @NonNull
  public final TextView tvSelectGradeName;

  @NonNull
  public final TextView tvSelectMajorName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind's checks cannot be skipped; it stores the arguments and does nothing else.
   */
  private ActivityAddClass2BookSelectCourse1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPickerFaculty, @NonNull LinearLayout llPickerGrade,
      @NonNull LinearLayout llPickerMajor, @NonNull RecyclerView rvClassList,
      @NonNull EditText searchEdit, @NonNull TopBar topBar, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectClassCount, @NonNull TextView tvSelectFacultyName,
      @NonNull TextView tvSelectGradeName, @NonNull TextView tvSelectMajorName,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llPickerFaculty = llPickerFaculty;
    this.llPickerGrade = llPickerGrade;
    this.llPickerMajor = llPickerMajor;
    this.rvClassList = rvClassList;
    this.searchEdit = searchEdit;
    this.topBar = topBar;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectClassCount = tvSelectClassCount;
    this.tvSelectFacultyName = tvSelectFacultyName;
    this.tvSelectGradeName = tvSelectGradeName;
    this.tvSelectMajorName = tvSelectMajorName;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Narrows the return type to LinearLayout, the type bind cast the root to, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClass2BookSelectCourse1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClass2BookSelectCourse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which
    // bind needs. parent still supplies layout parameters, and attachment happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_add_class_2_book_select_course_1, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails here before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout and must contain all twelve children below.
   * Otherwise the cast at the end fails, or a NullPointerException names the missing ID.
   */
  @NonNull
  public static ActivityAddClass2BookSelectCourse1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the ID that
    // failed. Example: if the faculty and grade rows are found but llPickerMajor is not, the block
    // exits with id equal to R.id.llPickerMajor, and nothing after it is looked up.
    missingId: {
      id = R.id.llPickerFaculty;
      LinearLayout llPickerFaculty = ViewBindings.findChildViewById(rootView, id);
      if (llPickerFaculty == null) {
        break missingId;
      }

      id = R.id.llPickerGrade;
      LinearLayout llPickerGrade = ViewBindings.findChildViewById(rootView, id);
      if (llPickerGrade == null) {
        break missingId;
      }

      id = R.id.llPickerMajor;
      LinearLayout llPickerMajor = ViewBindings.findChildViewById(rootView, id);
      if (llPickerMajor == null) {
        break missingId;
      }

      id = R.id.rvClassList;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectClassCount;
      TextView tvSelectClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassCount == null) {
        break missingId;
      }

      id = R.id.tvSelectFacultyName;
      TextView tvSelectFacultyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFacultyName == null) {
        break missingId;
      }

      id = R.id.tvSelectGradeName;
      TextView tvSelectGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGradeName == null) {
        break missingId;
      }

      id = R.id.tvSelectMajorName;
      TextView tvSelectMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMajorName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; no lookup checks that the root itself is a
      // LinearLayout, and this cast assumes it.
      return new ActivityAddClass2BookSelectCourse1Binding((LinearLayout) rootView, llPickerFaculty,
          llPickerGrade, llPickerMajor, rvClassList, searchEdit, topBar, tvSelectAll,
          tvSelectClassCount, tvSelectFacultyName, tvSelectGradeName, tvSelectMajorName, tvSubmit);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows which layout
    // ID is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
