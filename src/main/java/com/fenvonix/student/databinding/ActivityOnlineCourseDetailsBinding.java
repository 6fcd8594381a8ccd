/*
 * Binds the activity_online_course_details layout to typed fields under a ConstraintLayout root: a
 * bottom ConstraintLayout, a background image, the top bar, four text views, two plain views and a
 * ViewPager2. inflate creates the tree from the layout and passes the root to bind, which resolves
 * the ten children by id in a fixed order. A binding is built only when all ten are found.
 * Otherwise bind throws a NullPointerException whose message carries the resource name of the
 * first id that failed. The fields are final and public, so callers reach the views directly
 * without further lookups.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityOnlineCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvJoinStake;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View vCatalog;

  @NonNull
  public final View vDetails;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityOnlineCourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivCourseBg, @NonNull TopBar topBar,
      @NonNull TextView tvCatalog, @NonNull TextView tvCollection, @NonNull TextView tvDetails,
      @NonNull TextView tvJoinStake, @NonNull View vCatalog, @NonNull View vDetails,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivCourseBg = ivCourseBg;
    this.topBar = topBar;
    this.tvCatalog = tvCatalog;
    this.tvCollection = tvCollection;
    this.tvDetails = tvDetails;
    this.tvJoinStake = tvJoinStake;
    this.vCatalog = vCatalog;
    this.vDetails = vDetails;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but with attach off, then adds the root by hand when attachToParent
   * is true. A true flag with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static ActivityOnlineCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCourseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each find is followed by a null check before the next id is set, so id always matches the
    // view that failed. If only vCatalog is missing, seven views are found first and the break
    // leaves id at R.id.vCatalog.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivCourseBg;
      ImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvJoinStake;
      TextView tvJoinStake = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStake == null) {
        break missingId;
      }

      id = R.id.vCatalog;
      View vCatalog = ViewBindings.findChildViewById(rootView, id);
      if (vCatalog == null) {
        break missingId;
      }

      id = R.id.vDetails;
      View vDetails = ViewBindings.findChildViewById(rootView, id);
      if (vDetails == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All ten lookups succeeded here. The cast of the root to ConstraintLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityOnlineCourseDetailsBinding((ConstraintLayout) rootView, clBottom,
          ivCourseBg, topBar, tvCatalog, tvCollection, tvDetails, tvJoinStake, vCatalog, vDetails,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
