/*
 * Builds a binding for the activity_teacher_send_dynamic layout. inflate creates the view tree
 * from that resource and passes its root to bind, which finds fourteen required children by id,
 * one after another. It then passes them, with the ConstraintLayout root, to the private
 * constructor. A child missing from the tree ends the search at that id, and bind throws a
 * NullPointerException carrying the id's resource name; a child of an unexpected class fails on
 * the cast instead. Besides platform and androidx widgets, the fields hold a FlowLayout from the
 * teacher widget package and the cxui LineProgressBarView and TopBar.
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

public final class ActivityTeacherSendDynamicBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectVideoSuccess;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final EditText edInputTitle;

  /**
   * bind looks this up under R.id.flowa and expects a FlowLayout from the teacher widget package.
   * A view of another class there fails the cast in bind.
   */
  @NonNull
  public final FlowLayout flowa;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * A plain final reference like the others; the binding sets no state on this progress view.
   */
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
   * Private, with bind as its one caller, which passes only views it has found.
   */
  private ActivityTeacherSendDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectVideoSuccess, @NonNull ConstraintLayout clVideo,
      @NonNull EditText edInputTitle, @NonNull FlowLayout flowa, @NonNull ImageView ivAddVideo,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoPlay,
      @NonNull LineProgressBarView pg, @NonNull RecyclerView rvAdaptCourse,
      @NonNull TopBar topBar, @NonNull TextView tvAdaptCourse, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSize, @NonNull TextView tvUpLoadStake) {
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
  public static ActivityTeacherSendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens separately below, so
    // inflate returns the ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_teacher_send_dynamic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSendDynamicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id tracks the current lookup; each break skips the return, so the id left in it is the one
    // reported.
    missingId: {
      // This order decides which id the error names when several are missing; clSelectVideoSuccess
      // is checked first.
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

      // Reached only after all fourteen lookups returned non-null. The root cast requires the view
      // given to bind to be a ConstraintLayout.
      return new ActivityTeacherSendDynamicBinding((ConstraintLayout) rootView,
          clSelectVideoSuccess, clVideo, edInputTitle, flowa, ivAddVideo, ivVideoBg, ivVideoPlay,
          pg, rvAdaptCourse, topBar, tvAdaptCourse, tvTitle, tvTitleSize, tvUpLoadStake);
    }
    // Resolves the failed int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
