/*
 * Binds the activity_teacher_video_show layout, whose LinearLayout root holds a VideoView from the
 * dueeeke player library and a TopBar. inflate builds the tree and passes the root to bind, which
 * requires both children and throws, naming the first one that is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.dueeeke.videoplayer.player.VideoView;

public final class ActivityTeacherVideoShowBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TopBar topBar;

  private ActivityTeacherVideoShowBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView player, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.player = player;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflating with attach set to false.
   */
  @NonNull
  public static ActivityTeacherVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherVideoShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The player is looked up before topBar, so if both are missing the error names player.
      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityTeacherVideoShowBinding((LinearLayout) rootView, player, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
