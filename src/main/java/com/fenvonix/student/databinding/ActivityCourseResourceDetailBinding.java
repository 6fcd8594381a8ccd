/*
 * Binds the activity_course_resource_detail layout, whose root is a LinearLayout, holding typed
 * references to fourteen of its descendants. These are an ImageView, two RelativeLayout fields, a
 * TopBar, seven TextView fields, two plain View fields and a ViewPager2. inflate creates the view
 * tree and passes it to bind, which can also bind an existing tree. bind searches for each id in a
 * fixed order and returns a new instance only when all fourteen are present. Otherwise it throws,
 * naming the first id it failed to find. All references are final, so an instance always points at
 * the same views for its whole life.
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

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * The private constructor makes bind the single way to get an instance.
 */
public final class ActivityCourseResourceDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout rather than the plain View the interface
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResourceCover;

  @NonNull
  public final RelativeLayout rlResourceBrief;

  @NonNull
  public final RelativeLayout rlResourceEvaluate;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvOpenResource;

  @NonNull
  public final TextView tvResourceBrief;

  @NonNull
  public final TextView tvResourceEvaluate;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvSend2Email;

  @NonNull
  public final View vResourceBrief;

  @NonNull
  public final View vResourceEvaluate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Copies the fourteen references into final fields with no checks; bind guarantees each one is
   * non-null before calling.
   */
  private ActivityCourseResourceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResourceCover, @NonNull RelativeLayout rlResourceBrief,
      @NonNull RelativeLayout rlResourceEvaluate, @NonNull TopBar topBar,
      @NonNull TextView tvCollect, @NonNull TextView tvOpenResource,
      @NonNull TextView tvResourceBrief, @NonNull TextView tvResourceEvaluate,
      @NonNull TextView tvResourceName, @NonNull TextView tvResourceType,
      @NonNull TextView tvSend2Email, @NonNull View vResourceBrief,
      @NonNull View vResourceEvaluate, @NonNull ViewPager2 viewPager) {
    // Assignments follow the parameter order, which must match the order bind passes arguments in,
    // since several parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.ivResourceCover = ivResourceCover;
    this.rlResourceBrief = rlResourceBrief;
    this.rlResourceEvaluate = rlResourceEvaluate;
    this.topBar = topBar;
    this.tvCollect = tvCollect;
    this.tvOpenResource = tvOpenResource;
    this.tvResourceBrief = tvResourceBrief;
    this.tvResourceEvaluate = tvResourceEvaluate;
    this.tvResourceName = tvResourceName;
    this.tvResourceType = tvResourceType;
    this.tvSend2Email = tvSend2Email;
    this.vResourceBrief = vResourceBrief;
    this.vResourceEvaluate = vResourceEvaluate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params built from parent,
    // while the call still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_course_resource_detail, parent, false);
    // attachToParent true requires parent to be non-null, as the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and end at the first miss, so fixing one missing id can expose the
   * next on a later run.
   */
  @NonNull
  public static ActivityCourseResourceDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block to the throw, with id still holding the id
    // just searched; for instance, if the first six views resolve but tvResourceBrief does not, id
    // is R.id.tvResourceBrief and the remaining seven are never looked up.
    missingId: {
      id = R.id.ivResourceCover;
      ImageView ivResourceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceCover == null) {
        break missingId;
      }

      id = R.id.rlResourceBrief;
      RelativeLayout rlResourceBrief = ViewBindings.findChildViewById(rootView, id);
      if (rlResourceBrief == null) {
        break missingId;
      }

      id = R.id.rlResourceEvaluate;
      RelativeLayout rlResourceEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rlResourceEvaluate == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvOpenResource;
      TextView tvOpenResource = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenResource == null) {
        break missingId;
      }

      id = R.id.tvResourceBrief;
      TextView tvResourceBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceBrief == null) {
        break missingId;
      }

      id = R.id.tvResourceEvaluate;
      TextView tvResourceEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceEvaluate == null) {
        break missingId;
      }

      id = R.id.tvResourceName;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.tvResourceType;
      TextView tvResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceType == null) {
        break missingId;
      }

      id = R.id.tvSend2Email;
      TextView tvSend2Email = ViewBindings.findChildViewById(rootView, id);
      if (tvSend2Email == null) {
        break missingId;
      }

      id = R.id.vResourceBrief;
      View vResourceBrief = ViewBindings.findChildViewById(rootView, id);
      if (vResourceBrief == null) {
        break missingId;
      }

      id = R.id.vResourceEvaluate;
      View vResourceEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (vResourceEvaluate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, because a swap
      // between two same-typed views, such as two TextView fields, would compile but bind the
      // wrong widgets.
      return new ActivityCourseResourceDetailBinding((LinearLayout) rootView, ivResourceCover,
          rlResourceBrief, rlResourceEvaluate, topBar, tvCollect, tvOpenResource, tvResourceBrief,
          tvResourceEvaluate, tvResourceName, tvResourceType, tvSend2Email, vResourceBrief,
          vResourceEvaluate, viewPager);
    }
    // getResourceName maps the failed numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get an instance with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
