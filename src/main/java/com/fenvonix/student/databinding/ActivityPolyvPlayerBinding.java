/*
 * Holds typed references to twenty-one child views of a layout rooted in a ConstraintLayout, most
 * of them typed by the imported player view classes. Both inflate methods inflate the layout
 * resource and pass its root to bind. bind looks up each id in turn, stops at the first one that
 * is missing and throws a NullPointerException naming it, and only when every lookup succeeds does
 * it call the private constructor. The resulting object keeps no state besides these final
 * references, and getRoot returns the view bind was given.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.polyv.player.PolyvLoadingLayout;
import com.fenvonix.cxui.polyv.player.PolyvPlayerAudioCoverView;
import com.fenvonix.cxui.polyv.player.PolyvPlayerAuxiliaryView;
import com.fenvonix.cxui.polyv.player.PolyvPlayerLightView;
import com.fenvonix.cxui.polyv.player.PolyvPlayerMediaController;
import com.fenvonix.cxui.polyv.player.PolyvPlayerPlayErrorView;
import com.fenvonix.cxui.polyv.player.PolyvPlayerPreviewView;
import com.fenvonix.cxui.polyv.player.PolyvPlayerProgressView;
import com.fenvonix.cxui.polyv.player.PolyvPlayerVolumeView;
import com.fenvonix.student.R;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

public final class ActivityPolyvPlayerBinding implements ViewBinding {
  /**
   * Set from the view given to bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * audioCoverView and videoCoverView share the class PolyvPlayerAudioCoverView but are found
   * under different ids, so they refer to two separate views.
   */
  @NonNull
  public final PolyvPlayerAudioCoverView audioCoverView;

  /**
   * auxiliaryLoadingProgress and progressBar are both ProgressBar fields, told apart only by id.
   */
  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;

  @NonNull
  public final PolyvAuxiliaryVideoView auxiliaryVideoView;

  @NonNull
  public final ExpandableListView expandedMenu;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFlowPlay;

  @NonNull
  public final PolyvLoadingLayout loadingLayout;

  @NonNull
  public final PolyvPlayerAuxiliaryView playerAuxiliaryView;

  /**
   * The declared class is PolyvPlayerPreviewView while the lookup uses the id
   * playerFirstStartView; the view found there must be of that class.
   */
  @NonNull
  public final PolyvPlayerPreviewView playerFirstStartView;

  @NonNull
  public final PolyvPlayerLightView playerLightView;

  @NonNull
  public final PolyvPlayerMediaController playerMediaController;

  @NonNull
  public final PolyvPlayerPlayErrorView playerPlayErrorView;

  @NonNull
  public final PolyvPlayerProgressView playerProgressView;

  @NonNull
  public final PolyvPlayerVolumeView playerVolumeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancelFlowPlay;

  @NonNull
  public final TextView tvFlowPlay;

  @NonNull
  public final PolyvPlayerAudioCoverView videoCoverView;

  @NonNull
  public final PolyvVideoView videoView;

  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Stores the 22 references as given. Several arguments share a type (two ProgressBar, two
   * LinearLayout, two TextView and two PolyvPlayerAudioCoverView), so swapping two of them in
   * bind's call would still compile; that call's order is what keeps each field on its own view.
   */
  private ActivityPolyvPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PolyvPlayerAudioCoverView audioCoverView,
      @NonNull ProgressBar auxiliaryLoadingProgress,
      @NonNull PolyvAuxiliaryVideoView auxiliaryVideoView,
      @NonNull ExpandableListView expandedMenu, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFlowPlay,
      @NonNull PolyvLoadingLayout loadingLayout,
      @NonNull PolyvPlayerAuxiliaryView playerAuxiliaryView,
      @NonNull PolyvPlayerPreviewView playerFirstStartView,
      @NonNull PolyvPlayerLightView playerLightView,
      @NonNull PolyvPlayerMediaController playerMediaController,
      @NonNull PolyvPlayerPlayErrorView playerPlayErrorView,
      @NonNull PolyvPlayerProgressView playerProgressView,
      @NonNull PolyvPlayerVolumeView playerVolumeView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCancelFlowPlay, @NonNull TextView tvFlowPlay,
      @NonNull PolyvPlayerAudioCoverView videoCoverView, @NonNull PolyvVideoView videoView,
      @NonNull RelativeLayout viewLayout) {
    this.rootView = rootView;
    this.audioCoverView = audioCoverView;
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.auxiliaryVideoView = auxiliaryVideoView;
    this.expandedMenu = expandedMenu;
    this.ivVideoCover = ivVideoCover;
    this.llCatalog = llCatalog;
    this.llFlowPlay = llFlowPlay;
    this.loadingLayout = loadingLayout;
    this.playerAuxiliaryView = playerAuxiliaryView;
    this.playerFirstStartView = playerFirstStartView;
    this.playerLightView = playerLightView;
    this.playerMediaController = playerMediaController;
    this.playerPlayErrorView = playerPlayErrorView;
    this.playerProgressView = playerProgressView;
    this.playerVolumeView = playerVolumeView;
    this.progressBar = progressBar;
    this.tvCancelFlowPlay = tvCancelFlowPlay;
    this.tvFlowPlay = tvFlowPlay;
    this.videoCoverView = videoCoverView;
    this.videoView = videoView;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root's layout_ attributes then yield no layout
   * parameters until the root joins a parent.
   */
  @NonNull
  public static ActivityPolyvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolyvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater would return parent, not the
    // new root that bind needs; parent is still passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.activity_polyv_player, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is appended after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every id among rootView's children with ViewBindings.findChildViewById, which yields
   * null for an id no child carries. Each result is cast to the declared variable's class, so a
   * view of another class throws ClassCastException instead of breaking out. rootView must itself
   * be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityPolyvPlayerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each, so on a break it holds
      // exactly the failing id; if ivVideoCover and viewLayout were both absent, the checks stop
      // at ivVideoCover and only it is reported.
      id = R.id.audioCoverView;
      PolyvPlayerAudioCoverView audioCoverView = ViewBindings.findChildViewById(rootView, id);
      if (audioCoverView == null) {
        break missingId;
      }

      id = R.id.auxiliaryLoadingProgress;
      ProgressBar auxiliaryLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryLoadingProgress == null) {
        break missingId;
      }

      id = R.id.auxiliaryVideoView;
      PolyvAuxiliaryVideoView auxiliaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryVideoView == null) {
        break missingId;
      }

      id = R.id.expandedMenu;
      ExpandableListView expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.llCatalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.llFlowPlay;
      LinearLayout llFlowPlay = ViewBindings.findChildViewById(rootView, id);
      if (llFlowPlay == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      PolyvLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.playerAuxiliaryView;
      PolyvPlayerAuxiliaryView playerAuxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (playerAuxiliaryView == null) {
        break missingId;
      }

      id = R.id.playerFirstStartView;
      PolyvPlayerPreviewView playerFirstStartView = ViewBindings.findChildViewById(rootView, id);
      if (playerFirstStartView == null) {
        break missingId;
      }

      id = R.id.playerLightView;
      PolyvPlayerLightView playerLightView = ViewBindings.findChildViewById(rootView, id);
      if (playerLightView == null) {
        break missingId;
      }

      id = R.id.playerMediaController;
      PolyvPlayerMediaController playerMediaController = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaController == null) {
        break missingId;
      }

      id = R.id.playerPlayErrorView;
      PolyvPlayerPlayErrorView playerPlayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayErrorView == null) {
        break missingId;
      }

      id = R.id.playerProgressView;
      PolyvPlayerProgressView playerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressView == null) {
        break missingId;
      }

      id = R.id.playerVolumeView;
      PolyvPlayerVolumeView playerVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (playerVolumeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancelFlowPlay;
      TextView tvCancelFlowPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFlowPlay == null) {
        break missingId;
      }

      id = R.id.tvFlowPlay;
      TextView tvFlowPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowPlay == null) {
        break missingId;
      }

      // Same class as audioCoverView, looked up under its own id.
      id = R.id.videoCoverView;
      PolyvPlayerAudioCoverView videoCoverView = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverView == null) {
        break missingId;
      }

      id = R.id.videoView;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      RelativeLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the arguments follow the
      // constructor's parameter order.
      return new ActivityPolyvPlayerBinding((ConstraintLayout) rootView, audioCoverView,
          auxiliaryLoadingProgress, auxiliaryVideoView, expandedMenu, ivVideoCover, llCatalog,
          llFlowPlay, loadingLayout, playerAuxiliaryView, playerFirstStartView, playerLightView,
          playerMediaController, playerPlayErrorView, playerProgressView, playerVolumeView,
          progressBar, tvCancelFlowPlay, tvFlowPlay, videoCoverView, videoView, viewLayout);
    }
    // getResourceName maps the numeric id back to its package:id/name form, so the message names
    // the view, for example ending in id/llCatalog, instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
