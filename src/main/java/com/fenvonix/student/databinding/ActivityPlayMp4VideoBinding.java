/*
 * Holds typed references to three child views of a layout rooted in a ConstraintLayout: an
 * ExpandableListView, a VideoView and a TopBar. Inflating hands the root to bind, which looks up
 * elCatalog, player and topBar in that order and constructs the object only if each is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.dueeeke.videoplayer.player.VideoView;

public final class ActivityPlayMp4VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView elCatalog;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TopBar topBar;

  private ActivityPlayMp4VideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView elCatalog, @NonNull VideoView player, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.elCatalog = elCatalog;
    this.player = player;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMp4VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMp4VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when asked to, the root is added to parent afterwards, so bind
    // always receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_play_mp4_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMp4VideoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.elCatalog;
      ExpandableListView elCatalog = ViewBindings.findChildViewById(rootView, id);
      if (elCatalog == null) {
        break missingId;
      }

      // A view found under the player id but of another class fails with ClassCastException at
      // this assignment, since the lookup's result is cast to the declared type.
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

      return new ActivityPlayMp4VideoBinding((ConstraintLayout) rootView, elCatalog, player,
          topBar);
    }
    // The id left over from the failed step becomes a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
