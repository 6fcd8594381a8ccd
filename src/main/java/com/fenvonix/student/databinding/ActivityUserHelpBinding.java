/*
 * Binds the help screen layout, whose tree holds a feedback block, three RecyclerViews, a top bar
 * and four TextViews. inflate creates the tree from R.layout.activity_user_help and delegates to
 * bind. bind resolves each of the nine ids in turn. It either returns a binding holding them all
 * with the LinearLayout root, or throws naming the first id it could not find. The binding sets no
 * listeners, adapters or text; it only holds references.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * 帮助信息
 */
public final class ActivityUserHelpBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id feedback_layout, which differs from the field name. Search the layout for
   * feedback_layout when renaming either one.
   */
  @NonNull
  public final LinearLayout feedbackLayout;

  /**
   * Looked up by the id question_recycler rather than by the field name.
   */
  @NonNull
  public final RecyclerView questionRecycler;

  @NonNull
  public final RecyclerView rvFeedbackProgress;

  @NonNull
  public final RecyclerView rvProblemClassify;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLookMoreProblem;

  @NonNull
  public final TextView tvSearch;

  private ActivityUserHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackLayout, @NonNull RecyclerView questionRecycler,
      @NonNull RecyclerView rvFeedbackProgress, @NonNull RecyclerView rvProblemClassify,
      @NonNull TopBar topBar, @NonNull TextView tvContactService, @NonNull TextView tvFeedback,
      @NonNull TextView tvLookMoreProblem, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.feedbackLayout = feedbackLayout;
    this.questionRecycler = questionRecycler;
    this.rvFeedbackProgress = rvFeedbackProgress;
    this.rvProblemClassify = rvProblemClassify;
    this.topBar = topBar;
    this.tvContactService = tvContactService;
    this.tvFeedback = tvFeedback;
    this.tvLookMoreProblem = tvLookMoreProblem;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when the tree will become a whole screen's content: there is no parent and no
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; adding the root to it is left
    // to the next step.
    View root = inflater.inflate(R.layout.activity_user_help, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in declaration order, so a layout missing both tvFeedback and tvSearch
    // reports only tvFeedback.
    missingId: {
      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.question_recycler;
      RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycler == null) {
        break missingId;
      }

      id = R.id.rvFeedbackProgress;
      RecyclerView rvFeedbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackProgress == null) {
        break missingId;
      }

      id = R.id.rvProblemClassify;
      RecyclerView rvProblemClassify = ViewBindings.findChildViewById(rootView, id);
      if (rvProblemClassify == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvContactService;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLookMoreProblem;
      TextView tvLookMoreProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreProblem == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // All nine references are non-null at this point, matching the @NonNull fields. The root
      // must be a LinearLayout for the cast to succeed.
      return new ActivityUserHelpBinding((LinearLayout) rootView, feedbackLayout, questionRecycler,
          rvFeedbackProgress, rvProblemClassify, topBar, tvContactService, tvFeedback, tvLookMoreProblem,
          tvSearch);
    }
    // getResourceName turns the numeric id back into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
