/*
 * Wraps the activity_select_class view tree, a LinearLayout root with thirteen required children,
 * in an immutable holder. inflate creates the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and calls the private constructor only once all of them are found,
 * so an instance never holds a null field. A failed lookup leaves the block early and turns the
 * last tried id into an exception message.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivitySelectClassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classRecycler;

  @NonNull
  public final LinearLayout pickerFacultyLayout;

  @NonNull
  public final LinearLayout pickerGradeLayout;

  @NonNull
  public final LinearLayout pickerMajorLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout selectAllClass;

  @NonNull
  public final ImageView selectAllClassImg;

  @NonNull
  public final TextView selectClassCount;

  @NonNull
  public final TextView selectFacultyName;

  @NonNull
  public final TextView selectGradeName;

  @NonNull
  public final TextView selectMajorName;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TopBar topBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * every field carry NonNull.
   */
  private ActivitySelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classRecycler, @NonNull LinearLayout pickerFacultyLayout,
      @NonNull LinearLayout pickerGradeLayout, @NonNull LinearLayout pickerMajorLayout,
      @NonNull EditText searchEdit, @NonNull LinearLayout selectAllClass,
      @NonNull ImageView selectAllClassImg, @NonNull TextView selectClassCount,
      @NonNull TextView selectFacultyName, @NonNull TextView selectGradeName,
      @NonNull TextView selectMajorName, @NonNull TextView submit, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.classRecycler = classRecycler;
    this.pickerFacultyLayout = pickerFacultyLayout;
    this.pickerGradeLayout = pickerGradeLayout;
    this.pickerMajorLayout = pickerMajorLayout;
    this.searchEdit = searchEdit;
    this.selectAllClass = selectAllClass;
    this.selectAllClassImg = selectAllClassImg;
    this.selectClassCount = selectClassCount;
    this.selectFacultyName = selectFacultyName;
    this.selectGradeName = selectGradeName;
    this.selectMajorName = selectMajorName;
    this.submit = submit;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent. The inflated root therefore gets no layout params
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be turned into params.
    // attachToRoot stays false so inflate returns the root itself rather than parent, and
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups stop at the first miss. For example, if both search_edit and submit were absent, id
    // would still hold search_edit when the block is left, so only that name reaches the message.
    missingId: {
      id = R.id.class_recycler;
      RecyclerView classRecycler = ViewBindings.findChildViewById(rootView, id);
      if (classRecycler == null) {
        break missingId;
      }

      id = R.id.picker_faculty_layout;
      LinearLayout pickerFacultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerFacultyLayout == null) {
        break missingId;
      }

      id = R.id.picker_grade_layout;
      LinearLayout pickerGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerGradeLayout == null) {
        break missingId;
      }

      id = R.id.picker_major_layout;
      LinearLayout pickerMajorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerMajorLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.select_all_class;
      LinearLayout selectAllClass = ViewBindings.findChildViewById(rootView, id);
      if (selectAllClass == null) {
        break missingId;
      }

      id = R.id.select_all_class_img;
      ImageView selectAllClassImg = ViewBindings.findChildViewById(rootView, id);
      if (selectAllClassImg == null) {
        break missingId;
      }

      id = R.id.select_class_count;
      // findChildViewById matches only by id. If the view under this id in the layout is not a
      // TextView, the assignment fails with a ClassCastException rather than the missing-view
      // message.
      TextView selectClassCount = ViewBindings.findChildViewById(rootView, id);
      if (selectClassCount == null) {
        break missingId;
      }

      id = R.id.select_faculty_name;
      TextView selectFacultyName = ViewBindings.findChildViewById(rootView, id);
      if (selectFacultyName == null) {
        break missingId;
      }

      id = R.id.select_grade_name;
      TextView selectGradeName = ViewBindings.findChildViewById(rootView, id);
      if (selectGradeName == null) {
        break missingId;
      }

      id = R.id.select_major_name;
      TextView selectMajorName = ViewBindings.findChildViewById(rootView, id);
      if (selectMajorName == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySelectClassBinding((LinearLayout) rootView, classRecycler,
          pickerFacultyLayout, pickerGradeLayout, pickerMajorLayout, searchEdit, selectAllClass,
          selectAllClassImg, selectClassCount, selectFacultyName, selectGradeName, selectMajorName,
          submit, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/topBar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
