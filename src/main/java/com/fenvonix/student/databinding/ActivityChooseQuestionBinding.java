/*
 * Inflates or wraps the question selection layout and holds nine of its child views as typed
 * fields: a submit button, search and filter texts, a selection count, the list, its refresh
 * container and a top bar. The two inflate methods and bind form one path. Inflation yields the
 * layout root, then bind resolves every required child by id before the private constructor stores
 * them. Any absent child stops construction with a NullPointerException naming that id, so a
 * holder that exists always has all nine views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityChooseQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clOpinions;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSearchQuestionName;

  @NonNull
  public final TextView tvSearchQuestionTag;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSelectQuestionType;

  private ActivityChooseQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout clOpinions,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TopBar topBar, @NonNull TextView tvSearchQuestionName,
      @NonNull TextView tvSearchQuestionTag, @NonNull TextView tvSelectCount,
      @NonNull TextView tvSelectQuestionType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clOpinions = clOpinions;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvSearchQuestionName = tvSearchQuestionName;
    this.tvSearchQuestionTag = tvSearchQuestionTag;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectQuestionType = tvSelectQuestionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root passed to bind, typed as LinearLayout because bind casts it that way.
    return rootView;
  }

  @NonNull
  public static ActivityChooseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself, which bind needs as its search
    // start. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_choose_question, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The Nullable marker covers the case where
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before it runs, so the id left when the block breaks is always the
    // one that failed. For example, with the first seven views present and tvSelectCount absent,
    // id equals R.id.tvSelectCount and the exception names it.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clOpinions;
      ConstraintLayout clOpinions = ViewBindings.findChildViewById(rootView, id);
      if (clOpinions == null) {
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

      id = R.id.tvSearchQuestionName;
      TextView tvSearchQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchQuestionName == null) {
        break missingId;
      }

      id = R.id.tvSearchQuestionTag;
      TextView tvSearchQuestionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchQuestionTag == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvSelectQuestionType;
      TextView tvSelectQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuestionType == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null views. The cast requires the root to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new ActivityChooseQuestionBinding((LinearLayout) rootView, btnSubmit, clOpinions,
          refreshLayout, rvList, topBar, tvSearchQuestionName, tvSearchQuestionTag, tvSelectCount,
          tvSelectQuestionType);
    }
    // Converts the failing id into its resource name for the exception text. Reached only by a
    // break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
