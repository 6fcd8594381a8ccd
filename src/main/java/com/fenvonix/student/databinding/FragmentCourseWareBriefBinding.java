/*
 * Binds the fragment_course_ware_brief layout to references for a nested LinearLayout, four
 * TextViews and an ImageView under a LinearLayout root. Inflating always goes through bind, which
 * performs six id lookups in declaration order. The first lookup that returns null stops binding
 * with an exception naming the id. On success, all six views and the root go to the private
 * constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_course_ware_brief: the views its screen uses, found by id.
 */
public final class FragmentCourseWareBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns every public view field exactly once, from a value bind has checked,
   * so none is ever null.
   */
  @NonNull
  public final LinearLayout contentFiveLineLayout;

  @NonNull
  public final TextView courseWareIntroduction;

  @NonNull
  public final TextView courseWareParentType;

  @NonNull
  public final TextView courseWareType;

  @NonNull
  public final ImageView introductionFoldImg;

  @NonNull
  public final TextView introductionFoldText;

  private FragmentCourseWareBriefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentFiveLineLayout, @NonNull TextView courseWareIntroduction,
      @NonNull TextView courseWareParentType, @NonNull TextView courseWareType,
      @NonNull ImageView introductionFoldImg, @NonNull TextView introductionFoldText) {
    this.rootView = rootView;
    this.contentFiveLineLayout = contentFiveLineLayout;
    this.courseWareIntroduction = courseWareIntroduction;
    this.courseWareParentType = courseWareParentType;
    this.courseWareType = courseWareType;
    this.introductionFoldImg = introductionFoldImg;
    this.introductionFoldText = introductionFoldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseWareBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseWareBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent is used only for layout params, and attaching is
    // a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_ware_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseWareBriefBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failing lookup, skipping construction.
    missingId: {
      id = R.id.contentFiveLineLayout;
      LinearLayout contentFiveLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFiveLineLayout == null) {
        break missingId;
      }

      id = R.id.courseWareIntroduction;
      TextView courseWareIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (courseWareIntroduction == null) {
        break missingId;
      }

      id = R.id.courseWareParentType;
      TextView courseWareParentType = ViewBindings.findChildViewById(rootView, id);
      if (courseWareParentType == null) {
        break missingId;
      }

      id = R.id.courseWareType;
      TextView courseWareType = ViewBindings.findChildViewById(rootView, id);
      if (courseWareType == null) {
        break missingId;
      }

      // If only this view is missing, the first four lookups pass and the error names
      // R.id.introductionFoldImg.
      id = R.id.introductionFoldImg;
      ImageView introductionFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (introductionFoldImg == null) {
        break missingId;
      }

      id = R.id.introductionFoldText;
      TextView introductionFoldText = ViewBindings.findChildViewById(rootView, id);
      if (introductionFoldText == null) {
        break missingId;
      }

      // Built only after all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentCourseWareBriefBinding((LinearLayout) rootView, contentFiveLineLayout,
          courseWareIntroduction, courseWareParentType, courseWareType, introductionFoldImg,
          introductionFoldText);
    }
    // getResourceName makes the error readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
