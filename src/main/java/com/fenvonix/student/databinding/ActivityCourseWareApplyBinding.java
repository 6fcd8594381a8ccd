/*
 * Wraps the view tree of the activity_course_ware_apply layout, rooted in a LinearLayout, and
 * exposes twelve descendant views: four EditText inputs, a Button, six TextViews and a TopBar.
 * inflate builds the tree and hands it to bind, which requires all twelve ids to be present before
 * constructing the binding. A single missing id aborts the whole bind with an exception naming it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_course_ware_apply: the views its screen uses, found by id.
 */
public final class ActivityCourseWareApplyBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final EditText inputSuitCourse;

  @NonNull
  public final TextView pickPress;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleClassify;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final TextView titleSuitCourse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvClassify;

  /**
   * Only bind calls this. Several parameters share a type, so the argument order in that call must
   * match this list, or views land in the wrong fields without a compile error.
   */
  private ActivityCourseWareApplyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputContent, @NonNull EditText inputEmail, @NonNull EditText inputRemark,
      @NonNull EditText inputSuitCourse, @NonNull TextView pickPress, @NonNull Button submit,
      @NonNull TextView titleClassify, @NonNull TextView titleContent, @NonNull TextView titleEmail,
      @NonNull TextView titleSuitCourse, @NonNull TopBar topBar, @NonNull TextView tvClassify) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.inputEmail = inputEmail;
    this.inputRemark = inputRemark;
    this.inputSuitCourse = inputSuitCourse;
    this.pickPress = pickPress;
    this.submit = submit;
    this.titleClassify = titleClassify;
    this.titleContent = titleContent;
    this.titleEmail = titleEmail;
    this.titleSuitCourse = titleSuitCourse;
    this.topBar = topBar;
    this.tvClassify = tvClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWareApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams, and whatever later adds
    // the root to a container decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWareApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the return value is always the layout
    // root and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_course_ware_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWareApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, and only that id reaches the error
    // path. A layout missing both inputEmail and submit therefore reports inputEmail alone.
    missingId: {
      id = R.id.inputContent;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputRemark;
      EditText inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.inputSuitCourse;
      EditText inputSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (inputSuitCourse == null) {
        break missingId;
      }

      id = R.id.pickPress;
      TextView pickPress = ViewBindings.findChildViewById(rootView, id);
      if (pickPress == null) {
        break missingId;
      }

      id = R.id.submit;
      // R.id values are shared across the app, but the search covers only the views under
      // rootView, so a view with this id outside this tree is never returned.
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleClassify;
      TextView titleClassify = ViewBindings.findChildViewById(rootView, id);
      if (titleClassify == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleEmail;
      TextView titleEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleEmail == null) {
        break missingId;
      }

      id = R.id.titleSuitCourse;
      TextView titleSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (titleSuitCourse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. A root that is not a LinearLayout
      // fails on this cast.
      return new ActivityCourseWareApplyBinding((LinearLayout) rootView, inputContent, inputEmail,
          inputRemark, inputSuitCourse, pickPress, submit, titleClassify, titleContent, titleEmail,
          titleSuitCourse, topBar, tvClassify);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/inputEmail, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
