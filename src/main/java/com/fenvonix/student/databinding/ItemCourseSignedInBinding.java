/*
 * Holds the ConstraintLayout root of item_course_signed_in and its four TextView children, so
 * callers can set their text without repeated lookups. inflate builds the tree and delegates to
 * bind. bind searches once per child, in the order tvSignInInfo, tvSignTime, tvStudentCode,
 * tvStudentName, and builds the holder only when all four are found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Each reference is captured once in bind. Later changes to the tree, such as removing a child,
 * are not reflected in these fields.
 */
public final class ItemCourseSignedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSignInInfo;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStudentCode;

  @NonNull
  public final TextView tvStudentName;

  private ItemCourseSignedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSignInInfo, @NonNull TextView tvSignTime,
      @NonNull TextView tvStudentCode, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvSignInInfo = tvSignInInfo;
    this.tvSignTime = tvSignTime;
    this.tvStudentCode = tvStudentCode;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemCourseSignedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSignedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the root's layout params fit that parent while
    // attaching stays under the flag below.
    View root = inflater.inflate(R.layout.item_course_signed_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSignedInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvSignInInfo;
      // A null result here means the id is absent, and each check breaks out on it.
      TextView tvSignInInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInInfo == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tvStudentCode;
      TextView tvStudentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCode == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemCourseSignedInBinding((ConstraintLayout) rootView, tvSignInInfo, tvSignTime,
          tvStudentCode, tvStudentName);
    }
    // Only reached through a break, and id then holds the first absent id. For example, a layout
    // lacking both tvSignTime and tvStudentName yields a message naming tvSignTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
