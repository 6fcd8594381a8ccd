/*
 * Inflates or wraps the exam-paper selection layout and exposes six of its child views as typed
 * fields beside a LinearLayout root. Both inflate overloads end in bind. bind looks up each view
 * by id and either builds the holder or throws a NullPointerException that names the first id it
 * could not find. The constructor is private and only bind calls it, so every field is set once
 * and none is null.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChooseExamPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOpinions;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSearch;

  private ActivityChooseExamPaperBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOpinions, @NonNull EditText edInput,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TopBar topBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clOpinions = clOpinions;
    this.edInput = edInput;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout when the holder was
    // built.
    return rootView;
  }

  @NonNull
  public static ActivityChooseExamPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseExamPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. If it got true, it would return the parent
    // rather than the layout's own root, and bind would search from the wrong view. parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_choose_exam_paper, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseExamPaperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in a fixed order. For example, if clOpinions is found but edInput is not,
    // id still holds R.id.edInput when the block is left, and that name is the one reported.
    missingId: {
      id = R.id.clOpinions;
      ConstraintLayout clOpinions = ViewBindings.findChildViewById(rootView, id);
      if (clOpinions == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityChooseExamPaperBinding((LinearLayout) rootView, clOpinions, edInput,
          refreshLayout, rvList, topBar, tvSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
