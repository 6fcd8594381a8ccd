/*
 * Binds the activity_teaching_results layout: a LinearLayout root holding a banner image, title
 * and VideoView, a no-data container, a RecyclerView and a TopBar. inflate creates the tree and
 * hands the root to bind. bind requires all six children and passes them to the private
 * constructor. A missing child raises an exception naming it, so every field is set once an
 * instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.dueeeke.videoplayer.player.VideoView;

public final class ActivityTeachingResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.banner_img. Ids in this layout use underscores while the fields are camel
   * case, so search by id when editing the XML.
   */
  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final VideoView bannerVideo;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBar topBar;

  private ActivityTeachingResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImg, @NonNull TextView bannerTitle, @NonNull VideoView bannerVideo,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerTitle = bannerTitle;
    this.bannerVideo = bannerVideo;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The layout is inflated with attach false
   * and then added with addView, so the method always binds the layout's own root.
   */
  @NonNull
  public static ActivityTeachingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teaching_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is updated before each one. For example, a layout without
    // recyclerView stops after four successful lookups, with id equal to R.id.recyclerView.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.banner_video;
      VideoView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root.
      return new ActivityTeachingResultsBinding((LinearLayout) rootView, bannerImg, bannerTitle,
          bannerVideo, noDataLayout, recyclerView, topBar);
    }
    // Reached only through a break; it converts the failing numeric id into its resource name so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
