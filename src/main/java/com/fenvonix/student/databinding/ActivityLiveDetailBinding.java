/*
 * Binds the activity_live_detail layout, a LinearLayout root holding nineteen required child
 * views, to public final fields so activity code reaches them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each id in a fixed order and either builds the
 * binding through the private constructor or throws on the first id it cannot find. Because
 * construction happens only after every lookup succeeds, a binding object never holds a null
 * field.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.appbar_layout, not an id spelled appbarLayout, so a search of the layout file
   * must use the underscore name.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final LinearLayout llLiveNoStartStatus;

  @NonNull
  public final LinearLayout llLivePlayingStatus;

  @NonNull
  public final RelativeLayout rlAboutSource;

  @NonNull
  public final RelativeLayout rlLiveBaseInfo;

  @NonNull
  public final RelativeLayout rlLiveCatalog;

  @NonNull
  public final RelativeLayout rlLiveParent;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBeforeStartTime;

  @NonNull
  public final TextView tvLiveBaseInfo;

  @NonNull
  public final TextView tvLiveBottomStatus;

  @NonNull
  public final TextView tvLiveCatalog;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvSignStatus;

  /**
   * vLiveBaseInfo and vLiveCatalog are typed as plain View, so anything beyond View methods needs
   * a cast by the caller.
   */
  @NonNull
  public final View vLiveBaseInfo;

  @NonNull
  public final View vLiveCatalog;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument;
   * arguments follow the same order as the lookups in bind.
   */
  private ActivityLiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivLiveCover,
      @NonNull LinearLayout llLiveNoStartStatus, @NonNull LinearLayout llLivePlayingStatus,
      @NonNull RelativeLayout rlAboutSource, @NonNull RelativeLayout rlLiveBaseInfo,
      @NonNull RelativeLayout rlLiveCatalog, @NonNull RelativeLayout rlLiveParent,
      @NonNull TopBar topBar, @NonNull TextView tvBeforeStartTime,
      @NonNull TextView tvLiveBaseInfo, @NonNull TextView tvLiveBottomStatus,
      @NonNull TextView tvLiveCatalog, @NonNull TextView tvLiveEnd, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvSignStatus, @NonNull View vLiveBaseInfo, @NonNull View vLiveCatalog,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivLiveCover = ivLiveCover;
    this.llLiveNoStartStatus = llLiveNoStartStatus;
    this.llLivePlayingStatus = llLivePlayingStatus;
    this.rlAboutSource = rlAboutSource;
    this.rlLiveBaseInfo = rlLiveBaseInfo;
    this.rlLiveCatalog = rlLiveCatalog;
    this.rlLiveParent = rlLiveParent;
    this.topBar = topBar;
    this.tvBeforeStartTime = tvBeforeStartTime;
    this.tvLiveBaseInfo = tvLiveBaseInfo;
    this.tvLiveBottomStatus = tvLiveBottomStatus;
    this.tvLiveCatalog = tvLiveCatalog;
    this.tvLiveEnd = tvLiveEnd;
    this.tvLiveTitle = tvLiveTitle;
    this.tvSignStatus = tvSignStatus;
    this.vLiveBaseInfo = vLiveBaseInfo;
    this.vLiveCatalog = vLiveCatalog;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root narrowed to LinearLayout, which ViewBinding allows because its getRoot is
    // declared to return View.
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the caller must place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, and the parent is used only for
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that a break leaves the failing id here for the
    // exception.
    int id;
    missingId: {
      // Lookups run in field order and the first failure wins: if appbar_layout and ivLiveCover
      // are found but llLiveNoStartStatus is not, id is R.id.llLiveNoStartStatus at the break and
      // later views such as viewPager are never looked up.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ivLiveCover;
      ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.llLiveNoStartStatus;
      LinearLayout llLiveNoStartStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveNoStartStatus == null) {
        break missingId;
      }

      id = R.id.llLivePlayingStatus;
      LinearLayout llLivePlayingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLivePlayingStatus == null) {
        break missingId;
      }

      id = R.id.rlAboutSource;
      RelativeLayout rlAboutSource = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutSource == null) {
        break missingId;
      }

      id = R.id.rlLiveBaseInfo;
      RelativeLayout rlLiveBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBaseInfo == null) {
        break missingId;
      }

      id = R.id.rlLiveCatalog;
      RelativeLayout rlLiveCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveCatalog == null) {
        break missingId;
      }

      id = R.id.rlLiveParent;
      RelativeLayout rlLiveParent = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveParent == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBeforeStartTime;
      TextView tvBeforeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeStartTime == null) {
        break missingId;
      }

      id = R.id.tvLiveBaseInfo;
      TextView tvLiveBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvLiveBottomStatus;
      TextView tvLiveBottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBottomStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveCatalog;
      TextView tvLiveCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCatalog == null) {
        break missingId;
      }

      id = R.id.tvLiveEnd;
      TextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.vLiveBaseInfo;
      View vLiveBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (vLiveBaseInfo == null) {
        break missingId;
      }

      id = R.id.vLiveCatalog;
      View vLiveCatalog = ViewBindings.findChildViewById(rootView, id);
      if (vLiveCatalog == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityLiveDetailBinding((LinearLayout) rootView, appbarLayout, ivLiveCover,
          llLiveNoStartStatus, llLivePlayingStatus, rlAboutSource, rlLiveBaseInfo, rlLiveCatalog,
          rlLiveParent, topBar, tvBeforeStartTime, tvLiveBaseInfo, tvLiveBottomStatus, tvLiveCatalog,
          tvLiveEnd, tvLiveTitle, tvSignStatus, vLiveBaseInfo, vLiveCatalog, viewPager);
    }
    // The resolved name goes into the message, e.g. com.fenvonix.student:id/tvSignStatus when only
    // that lookup fails, after fifteen earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
