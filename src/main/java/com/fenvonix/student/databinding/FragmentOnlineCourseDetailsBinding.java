/*
 * Binds the views of the online course details layout to typed fields, so callers reach them
 * without their own ID lookups. Callers enter through inflate, which builds the view tree and
 * hands its root to bind. bind finds all fourteen required views beneath that root and only then
 * calls the private constructor, so a returned binding never holds a null field. The root is a
 * NestedScrollView, and getRoot returns it so the caller can install or attach the whole tree.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentOnlineCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView courseName;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so hiding
   * this one hides all of its members at once.
   */
  @NonNull
  public final Group groupCourseBrief;

  @NonNull
  public final Group groupPressRecommendCourse;

  @NonNull
  public final TextView hotCourse;

  @NonNull
  public final TextView institution;

  @NonNull
  public final TextView learnCount;

  @NonNull
  public final ImageView pressLogo;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvPressRecommendCourse;

  @NonNull
  public final TextView tvPressName;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final TextView webCourseBrief;

  /**
   * Private so that bind is the only way to build one, and bind calls it only after every lookup
   * has returned a view.
   */
  private FragmentOnlineCourseDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView courseName, @NonNull Group groupCourseBrief,
      @NonNull Group groupPressRecommendCourse, @NonNull TextView hotCourse,
      @NonNull TextView institution, @NonNull TextView learnCount, @NonNull ImageView pressLogo,
      @NonNull TextView price, @NonNull RecyclerView rvPressRecommendCourse,
      @NonNull TextView tvPressName, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull TextView webCourseBrief) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.groupCourseBrief = groupCourseBrief;
    this.groupPressRecommendCourse = groupPressRecommendCourse;
    this.hotCourse = hotCourse;
    this.institution = institution;
    this.learnCount = learnCount;
    this.pressLogo = pressLogo;
    this.price = price;
    this.rvPressRecommendCourse = rvPressRecommendCourse;
    this.tvPressName = tvPressName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.webCourseBrief = webCourseBrief;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no container to resolve against.
    // This form suits callers that set layout params themselves or attach the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent. It still returns the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_online_course_details, parent, false);
    // parent is only touched here, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCourseDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. The code after the block runs only on that path, since success returns from inside.
    missingId: {
      // The order of these lookups fixes which ID the error names: if both courseName and price
      // are absent, the search stops at courseName and reports it, never reaching price.
      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.groupCourseBrief;
      Group groupCourseBrief = ViewBindings.findChildViewById(rootView, id);
      if (groupCourseBrief == null) {
        break missingId;
      }

      id = R.id.groupPressRecommendCourse;
      Group groupPressRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupPressRecommendCourse == null) {
        break missingId;
      }

      id = R.id.hotCourse;
      TextView hotCourse = ViewBindings.findChildViewById(rootView, id);
      if (hotCourse == null) {
        break missingId;
      }

      id = R.id.institution;
      TextView institution = ViewBindings.findChildViewById(rootView, id);
      if (institution == null) {
        break missingId;
      }

      id = R.id.learnCount;
      TextView learnCount = ViewBindings.findChildViewById(rootView, id);
      if (learnCount == null) {
        break missingId;
      }

      id = R.id.pressLogo;
      ImageView pressLogo = ViewBindings.findChildViewById(rootView, id);
      if (pressLogo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rvPressRecommendCourse;
      RecyclerView rvPressRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvPressRecommendCourse == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.webCourseBrief;
      TextView webCourseBrief = ViewBindings.findChildViewById(rootView, id);
      if (webCourseBrief == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; any other root type
      // throws a ClassCastException here.
      return new FragmentOnlineCourseDetailsBinding((NestedScrollView) rootView, courseName,
          groupCourseBrief, groupPressRecommendCourse, hotCourse, institution, learnCount,
          pressLogo, price, rvPressRecommendCourse, tvPressName, vLine1, vLine2, vLine3,
          webCourseBrief);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
