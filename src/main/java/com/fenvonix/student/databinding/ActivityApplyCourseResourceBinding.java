/*
 * Gives typed access to a form layout with a LinearLayout root and twelve required children: four
 * EditText inputs, a submit TextView, four title TextViews, a TopBar and two more TextViews.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each child by ID in alphabetical field order, then returns the binding or throws for the first
 * absent view. The binding only holds references and sets no text, listeners or state on the
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityApplyCourseResourceBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * The binding never reads or clears these EditTexts, so all input handling is left to the code
   * holding the binding.
   */
  @NonNull
  public final EditText edInputContent;

  @NonNull
  public final EditText edInputEmail;

  @NonNull
  public final EditText edInputRemark;

  @NonNull
  public final EditText edInputSuitCourse;

  @NonNull
  public final TextView submit;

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

  @NonNull
  public final TextView tvPickPress;

  /**
   * Private, so bind is the only way in. Argument order must match both the field list and the
   * call at the end of bind.
   */
  private ActivityApplyCourseResourceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edInputContent, @NonNull EditText edInputEmail,
      @NonNull EditText edInputRemark, @NonNull EditText edInputSuitCourse,
      @NonNull TextView submit, @NonNull TextView titleClassify, @NonNull TextView titleContent,
      @NonNull TextView titleEmail, @NonNull TextView titleSuitCourse, @NonNull TopBar topBar,
      @NonNull TextView tvClassify, @NonNull TextView tvPickPress) {
    this.rootView = rootView;
    this.edInputContent = edInputContent;
    this.edInputEmail = edInputEmail;
    this.edInputRemark = edInputRemark;
    this.edInputSuitCourse = edInputSuitCourse;
    this.submit = submit;
    this.titleClassify = titleClassify;
    this.titleContent = titleContent;
    this.titleEmail = titleEmail;
    this.titleSuitCourse = titleSuitCourse;
    this.topBar = topBar;
    this.tvClassify = tvClassify;
    this.tvPickPress = tvPickPress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyCourseResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCourseResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and returning the parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_apply_course_resource, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCourseResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Twelve lookups run in field-name order. If only tvPickPress is missing, the first eleven
      // succeed, id ends as R.id.tvPickPress, and the exception names it; nothing is constructed.
      id = R.id.edInputContent;
      EditText edInputContent = ViewBindings.findChildViewById(rootView, id);
      if (edInputContent == null) {
        break missingId;
      }

      id = R.id.edInputEmail;
      EditText edInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (edInputEmail == null) {
        break missingId;
      }

      id = R.id.edInputRemark;
      EditText edInputRemark = ViewBindings.findChildViewById(rootView, id);
      if (edInputRemark == null) {
        break missingId;
      }

      id = R.id.edInputSuitCourse;
      EditText edInputSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (edInputSuitCourse == null) {
        break missingId;
      }

      // submit is declared as a TextView. If the layout gives this ID to a view that is not a
      // TextView, the assignment throws ClassCastException instead of the missing-view message.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvPickPress;
      TextView tvPickPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickPress == null) {
        break missingId;
      }

      // Reached only after all twelve views are found. The cast needs the layout root to be a
      // LinearLayout.
      return new ActivityApplyCourseResourceBinding((LinearLayout) rootView, edInputContent,
          edInputEmail, edInputRemark, edInputSuitCourse, submit, titleClassify, titleContent,
          titleEmail, titleSuitCourse, topBar, tvClassify, tvPickPress);
    }
    // id still holds the ID that failed, and getResourceName maps it to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
