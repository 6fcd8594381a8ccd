/*
 * Binds the item_teacher_course layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, holding two text views. inflate builds the views and bind looks each child up
 * by id. bind throws on the first id missing. The ids course_name and faculty_name are stored in
 * the fields courseName and facultyName.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemTeacherCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView facultyName;

  private ItemTeacherCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView courseName,
      @NonNull TextView facultyName) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.facultyName = facultyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when the flag is true, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherCourseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // course_name is looked up before faculty_name, so if both are absent the message names
    // course_name.
    missingId: {
      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.faculty_name;
      TextView facultyName = ViewBindings.findChildViewById(rootView, id);
      if (facultyName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ItemTeacherCourseBinding((LinearLayout) rootView, courseName, facultyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
