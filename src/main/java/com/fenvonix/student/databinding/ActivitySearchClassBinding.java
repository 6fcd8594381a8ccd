/*
 * Wraps the inflated activity_search_class layout. It holds a final reference to each of its
 * thirteen required child views, plus the root LinearLayout. An instance comes either from
 * inflate, which builds the view tree from the layout resource and hands it to bind, or from
 * calling bind directly on a tree that already exists. bind looks up each child by resource ID and
 * calls the private constructor only after every lookup has succeeded. As a result, every public
 * field is non-null on any instance that exists.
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

public final class ActivitySearchClassBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It stays private and is reached only through getRoot, which the
   * ViewBinding interface requires.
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
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null. The constructor itself checks nothing and just stores each argument.
   */
  private ActivitySearchClassBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the same view object that bind received, cast to LinearLayout, not a copy of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's layout_* attributes against a
   * container, and the view is left unattached.
   */
  @NonNull
  public static ActivitySearchClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when the caller asked to attach. The
    // parent is supplied only so the root's layout parameters are generated for that container,
    // and the attach happens separately below.
    View root = inflater.inflate(R.layout.activity_search_class, parent, false);
    // When attachToParent is true, parent must be non-null. The root becomes parent's last child
    // before any child lookup runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. id is
    // assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    missingId: {
      // Lookups run in alphabetical ID order, class_recycler first and topBar last. If both
      // search_edit and submit are absent, for example, the message names search_edit. The search
      // covers the views beneath rootView, not rootView itself.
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

      // The cast requires rootView to be the LinearLayout at the top of this layout. Any other
      // root type throws ClassCastException here, even when all thirteen children were found.
      return new ActivitySearchClassBinding((LinearLayout) rootView, classRecycler,
          pickerFacultyLayout, pickerGradeLayout, pickerMajorLayout, searchEdit, selectAllClass,
          selectAllClassImg, selectClassCount, selectFacultyName, selectGradeName, selectMajorName,
          submit, topBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing submit
    // view produces a message ending in ":id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
