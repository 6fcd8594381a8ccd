/*
 * Looks up the close, left and right buttons of a course-claim success dialog under a LinearLayout
 * root, and holds them as one binding, inflating the layout first when asked; bind throws a
 * NullPointerException naming the first button id it cannot find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for dialog_claim_course_success: the views its screen uses, found by id.
 */
public final class DialogClaimCourseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final Button rightBtn;

  private DialogClaimCourseSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull Button leftBtn, @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attach is false; attaching happens below, where
    // a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_claim_course_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimCourseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order closeBtn, leftBtn, rightBtn; after a break id holds the one that was
      // missing, for example leftBtn's id if only that button is absent.
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      Button leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      Button rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogClaimCourseSuccessBinding((LinearLayout) rootView, closeBtn, leftBtn,
          rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
