/*
 * Binds the fragment_course_resource_brief layout to typed references for one RelativeLayout and
 * four TextViews under a LinearLayout root. Both inflate overloads end in bind, which checks each
 * id in declaration order and either builds the instance or throws for the first absent view.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_course_resource_brief: the views its screen uses, found by id.
 */
public final class FragmentCourseResourceBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, set once from a null-checked lookup in bind, so it stays
   * non-null for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout rlLookAllBrief;

  @NonNull
  public final TextView tvCxgResourceIntroduction;

  @NonNull
  public final TextView tvCxgResourceParentType;

  @NonNull
  public final TextView tvCxgResourceType;

  @NonNull
  public final TextView tvLookAllBrief;

  private FragmentCourseResourceBriefBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLookAllBrief, @NonNull TextView tvCxgResourceIntroduction,
      @NonNull TextView tvCxgResourceParentType, @NonNull TextView tvCxgResourceType,
      @NonNull TextView tvLookAllBrief) {
    this.rootView = rootView;
    this.rlLookAllBrief = rlLookAllBrief;
    this.tvCxgResourceIntroduction = tvCxgResourceIntroduction;
    this.tvCxgResourceParentType = tvCxgResourceParentType;
    this.tvCxgResourceType = tvCxgResourceType;
    this.tvLookAllBrief = tvLookAllBrief;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseResourceBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseResourceBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attaching happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_resource_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseResourceBriefBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return; id then still holds the value set just
    // before the failed lookup, e.g. R.id.tvCxgResourceType if that text view is absent.
    missingId: {
      id = R.id.rlLookAllBrief;
      RelativeLayout rlLookAllBrief = ViewBindings.findChildViewById(rootView, id);
      if (rlLookAllBrief == null) {
        break missingId;
      }

      id = R.id.tvCxgResourceIntroduction;
      TextView tvCxgResourceIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgResourceIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCxgResourceParentType;
      TextView tvCxgResourceParentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgResourceParentType == null) {
        break missingId;
      }

      id = R.id.tvCxgResourceType;
      TextView tvCxgResourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgResourceType == null) {
        break missingId;
      }

      id = R.id.tvLookAllBrief;
      TextView tvLookAllBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllBrief == null) {
        break missingId;
      }

      // All five children exist at this point; the cast of the root to LinearLayout is the last
      // check.
      return new FragmentCourseResourceBriefBinding((LinearLayout) rootView, rlLookAllBrief,
          tvCxgResourceIntroduction, tvCxgResourceParentType, tvCxgResourceType, tvLookAllBrief);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
