/*
 * Holds direct references to the views of the activity_course_ware_detail layout, so callers need
 * no lookups of their own. Either inflate overload inflates the layout and hands its root to bind,
 * or a caller can call bind directly on a root it already has. bind resolves fourteen views by id
 * in a fixed order and builds the object only when all of them are found. A missing view makes it
 * throw instead. Every field is final, so a binding keeps the same views for its whole life.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityCourseWareDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is reached only through getRoot;
   * it is never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCollectBtn;

  @NonNull
  public final View courseWareBriefBottom;

  @NonNull
  public final RelativeLayout courseWareBriefLayout;

  @NonNull
  public final TextView courseWareBriefText;

  @NonNull
  public final ImageView courseWareCover;

  @NonNull
  public final View courseWareEvaluateBottom;

  @NonNull
  public final RelativeLayout courseWareEvaluateLayout;

  @NonNull
  public final TextView courseWareEvaluateText;

  @NonNull
  public final TextView courseWareName;

  @NonNull
  public final TextView courseWareOpen;

  @NonNull
  public final ViewPager2 courseWarePage;

  @NonNull
  public final TextView courseWareToEmail;

  @NonNull
  public final TextView courseWareType;

  @NonNull
  public final TopBar topBar;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ActivityCourseWareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCollectBtn, @NonNull View courseWareBriefBottom,
      @NonNull RelativeLayout courseWareBriefLayout, @NonNull TextView courseWareBriefText,
      @NonNull ImageView courseWareCover, @NonNull View courseWareEvaluateBottom,
      @NonNull RelativeLayout courseWareEvaluateLayout, @NonNull TextView courseWareEvaluateText,
      @NonNull TextView courseWareName, @NonNull TextView courseWareOpen,
      @NonNull ViewPager2 courseWarePage, @NonNull TextView courseWareToEmail,
      @NonNull TextView courseWareType, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.addCollectBtn = addCollectBtn;
    this.courseWareBriefBottom = courseWareBriefBottom;
    this.courseWareBriefLayout = courseWareBriefLayout;
    this.courseWareBriefText = courseWareBriefText;
    this.courseWareCover = courseWareCover;
    this.courseWareEvaluateBottom = courseWareEvaluateBottom;
    this.courseWareEvaluateLayout = courseWareEvaluateLayout;
    this.courseWareEvaluateText = courseWareEvaluateText;
    this.courseWareName = courseWareName;
    this.courseWareOpen = courseWareOpen;
    this.courseWarePage = courseWarePage;
    this.courseWareToEmail = courseWareToEmail;
    this.courseWareType = courseWareType;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseWareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes against a container,
    // and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // parameters are generated from it, and attaching happens by hand only when asked. A null
    // parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_ware_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view is reported only after its
    // root has already joined the parent.
    return bind(root);
  }

  /**
   * Works on any inflated root, not just one from inflate; the root must be a LinearLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityCourseWareDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.add_collect_btn;
      // The lookup's result type comes from the variable it is assigned to, so a view with this id
      // but of another class throws ClassCastException here rather than the missing-view error.
      TextView addCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCollectBtn == null) {
        break missingId;
      }

      id = R.id.course_ware_brief_bottom;
      View courseWareBriefBottom = ViewBindings.findChildViewById(rootView, id);
      if (courseWareBriefBottom == null) {
        break missingId;
      }

      id = R.id.course_ware_brief_layout;
      RelativeLayout courseWareBriefLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseWareBriefLayout == null) {
        break missingId;
      }

      id = R.id.course_ware_brief_text;
      TextView courseWareBriefText = ViewBindings.findChildViewById(rootView, id);
      if (courseWareBriefText == null) {
        break missingId;
      }

      id = R.id.course_ware_cover;
      // If course_ware_cover were absent, the four lookups above would succeed, id would still
      // hold R.id.course_ware_cover when the break fires, and the nine lookups below would never
      // run; only the first missing id in this order is reported.
      ImageView courseWareCover = ViewBindings.findChildViewById(rootView, id);
      if (courseWareCover == null) {
        break missingId;
      }

      id = R.id.course_ware_evaluate_bottom;
      View courseWareEvaluateBottom = ViewBindings.findChildViewById(rootView, id);
      if (courseWareEvaluateBottom == null) {
        break missingId;
      }

      id = R.id.course_ware_evaluate_layout;
      RelativeLayout courseWareEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseWareEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.course_ware_evaluate_text;
      TextView courseWareEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (courseWareEvaluateText == null) {
        break missingId;
      }

      id = R.id.course_ware_name;
      TextView courseWareName = ViewBindings.findChildViewById(rootView, id);
      if (courseWareName == null) {
        break missingId;
      }

      id = R.id.course_ware_open;
      TextView courseWareOpen = ViewBindings.findChildViewById(rootView, id);
      if (courseWareOpen == null) {
        break missingId;
      }

      id = R.id.course_ware_page;
      ViewPager2 courseWarePage = ViewBindings.findChildViewById(rootView, id);
      if (courseWarePage == null) {
        break missingId;
      }

      id = R.id.course_ware_to_email;
      TextView courseWareToEmail = ViewBindings.findChildViewById(rootView, id);
      if (courseWareToEmail == null) {
        break missingId;
      }

      id = R.id.course_ware_type;
      TextView courseWareType = ViewBindings.findChildViewById(rootView, id);
      if (courseWareType == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, which is what lets every field
      // be marked @NonNull.
      return new ActivityCourseWareDetailBinding((LinearLayout) rootView, addCollectBtn,
          courseWareBriefBottom, courseWareBriefLayout, courseWareBriefText, courseWareCover,
          courseWareEvaluateBottom, courseWareEvaluateLayout, courseWareEvaluateText, courseWareName,
          courseWareOpen, courseWarePage, courseWareToEmail, courseWareType, topBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
