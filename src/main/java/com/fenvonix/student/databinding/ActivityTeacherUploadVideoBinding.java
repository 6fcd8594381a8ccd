/*
 * Gives typed access to the views of the activity_teacher_upload_video layout, so callers never
 * look them up by id themselves. An instance comes from inflate, which builds the tree from that
 * layout and passes it to bind, or from bind directly when the tree was inflated elsewhere. bind
 * resolves fourteen child ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first id that was missing. The finished object only holds final
 * references.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.progress.LineProgressBarView;
import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.FlowLayout;

public final class ActivityTeacherUploadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectVideoSuccess;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final EditText edInputTitle;

  @NonNull
  public final FlowLayout flowa;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LineProgressBarView pg;

  @NonNull
  public final RecyclerView rvAdaptCourse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAdaptCourse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSize;

  @NonNull
  public final TextView tvUpLoadStake;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is non-null
   * once construction ends.
   */
  private ActivityTeacherUploadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectVideoSuccess, @NonNull ConstraintLayout clVideo,
      @NonNull EditText edInputTitle, @NonNull FlowLayout flowa, @NonNull ImageView ivAddVideo,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoPlay, @NonNull LineProgressBarView pg,
      @NonNull RecyclerView rvAdaptCourse, @NonNull TopBar topBar, @NonNull TextView tvAdaptCourse,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSize, @NonNull TextView tvUpLoadStake) {
    this.rootView = rootView;
    this.clSelectVideoSuccess = clSelectVideoSuccess;
    this.clVideo = clVideo;
    this.edInputTitle = edInputTitle;
    this.flowa = flowa;
    this.ivAddVideo = ivAddVideo;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoPlay = ivVideoPlay;
    this.pg = pg;
    this.rvAdaptCourse = rvAdaptCourse;
    this.topBar = topBar;
    this.tvAdaptCourse = tvAdaptCourse;
    this.tvTitle = tvTitle;
    this.tvTitleSize = tvTitleSize;
    this.tvUpLoadStake = tvUpLoadStake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view. It also makes inflate return the layout's own root, where attaching
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_teacher_upload_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherUploadVideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Ids are tried top to bottom and the first null stops the search. If clVideo is absent, id
      // holds R.id.clVideo at the break, and the ids after it are never looked up.
      id = R.id.clSelectVideoSuccess;
      ConstraintLayout clSelectVideoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSelectVideoSuccess == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.edInputTitle;
      EditText edInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (edInputTitle == null) {
        break missingId;
      }

      id = R.id.flowa;
      FlowLayout flowa = ViewBindings.findChildViewById(rootView, id);
      if (flowa == null) {
        break missingId;
      }

      id = R.id.ivAddVideo;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoBg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.pg;
      LineProgressBarView pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.rvAdaptCourse;
      RecyclerView rvAdaptCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvAdaptCourse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAdaptCourse;
      TextView tvAdaptCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptCourse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSize;
      TextView tvTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSize == null) {
        break missingId;
      }

      id = R.id.tvUpLoadStake;
      TextView tvUpLoadStake = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLoadStake == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityTeacherUploadVideoBinding((ConstraintLayout) rootView, clSelectVideoSuccess,
          clVideo, edInputTitle, flowa, ivAddVideo, ivVideoBg, ivVideoPlay, pg, rvAdaptCourse,
          topBar, tvAdaptCourse, tvTitle, tvTitleSize, tvUpLoadStake);
    }
    // Only a break reaches here. getResourceName turns the int id into its full package:type/entry
    // name, so in the clVideo case the message ends in id/clVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
