/*
 * Wraps the fragment_course_center_student_index layout, exposing a button, two lists and four
 * text views under a LinearLayout root. Both inflate overloads create the view tree and pass its
 * root to bind. bind looks up all seven children by id in a fixed order and throws at the first
 * one absent, so a returned binding has every field non-null. The class keeps no state beyond
 * these references and changes none of the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_course_center_student_index: the views its screen uses, found by id.
 */
public final class FragmentCourseCenterStudentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateCourse;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final RecyclerView rvFeaturedCourse;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipTitle;

  private FragmentCourseCenterStudentIndexBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateCourse, @NonNull RecyclerView rvCourseList,
      @NonNull RecyclerView rvFeaturedCourse, @NonNull TextView tvBatchName,
      @NonNull TextView tvOperation, @NonNull TextView tvVipInfo, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.btnCreateCourse = btnCreateCourse;
    this.rvCourseList = rvCourseList;
    this.rvFeaturedCourse = rvFeaturedCourse;
    this.tvBatchName = tvBatchName;
    this.tvOperation = tvOperation;
    this.tvVipInfo = tvVipInfo;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCenterStudentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCenterStudentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching
    // happens below when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_course_center_student_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCenterStudentIndexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnCreateCourse, rvCourseList, rvFeaturedCourse, tvBatchName,
    // tvOperation, tvVipInfo, tvVipTitle. id is set just before each, so a break leaves the first
    // missing one in id. For example, a layout that has the button and both lists but lacks
    // tvBatchName and tvVipInfo reports tvBatchName.
    missingId: {
      id = R.id.btnCreateCourse;
      Button btnCreateCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCourse == null) {
        break missingId;
      }

      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.rvFeaturedCourse;
      RecyclerView rvFeaturedCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedCourse == null) {
        break missingId;
      }

      id = R.id.tvBatchName;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvVipInfo;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCourseCenterStudentIndexBinding((LinearLayout) rootView, btnCreateCourse,
          rvCourseList, rvFeaturedCourse, tvBatchName, tvOperation, tvVipInfo, tvVipTitle);
    }
    // The resource name of the failing id makes the exception message say which of the seven views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
