/*
 * Wraps the view tree of the activity_create_teacher_booklist layout, rooted in a LinearLayout,
 * and exposes nine descendant views as typed fields. The inflate overloads only produce a tree and
 * delegate to bind. bind resolves every view and the private constructor just stores them, so
 * adding a view means adding a lookup, a parameter and a field together.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Binding for activity_create_teacher_booklist: the views its screen uses, found by id.
 */
public final class ActivityCreateTeacherBooklistBinding implements ViewBinding {
  /**
   * Fixed at construction and returned by getRoot. The cast in bind means the layout root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edAnonymousName;

  @NonNull
  public final EditText edBooklistName;

  @NonNull
  public final EditText edBooklistRecommendCase;

  @NonNull
  public final RecyclerView rvBookListTag;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCaseStrCount;

  @NonNull
  public final TextView tvSetAnonymous;

  @NonNull
  public final TextView tvSetPrivacy;

  /**
   * Arguments are positional, and the three EditTexts and three TextViews each share a type.
   * Swapping edBooklistName and edAnonymousName in bind would still compile but put each view in
   * the wrong field.
   */
  private ActivityCreateTeacherBooklistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edAnonymousName,
      @NonNull EditText edBooklistName, @NonNull EditText edBooklistRecommendCase,
      @NonNull RecyclerView rvBookListTag, @NonNull TopBar topBar, @NonNull TextView tvCaseStrCount,
      @NonNull TextView tvSetAnonymous, @NonNull TextView tvSetPrivacy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edAnonymousName = edAnonymousName;
    this.edBooklistName = edBooklistName;
    this.edBooklistRecommendCase = edBooklistRecommendCase;
    this.rvBookListTag = rvBookListTag;
    this.topBar = topBar;
    this.tvCaseStrCount = tvCaseStrCount;
    this.tvSetAnonymous = tvSetAnonymous;
    this.tvSetPrivacy = tvSetPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeacherBooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeacherBooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies LayoutParams here. Attaching is left to the addView below,
    // so the returned View is the layout root either way.
    View root = inflater.inflate(R.layout.activity_create_teacher_booklist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Otherwise this throws
      // NullPointerException and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeacherBooklistBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so at any break id names the view that
    // failed. Later ids in the list are never checked.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edAnonymousName;
      EditText edAnonymousName = ViewBindings.findChildViewById(rootView, id);
      if (edAnonymousName == null) {
        break missingId;
      }

      id = R.id.edBooklistName;
      EditText edBooklistName = ViewBindings.findChildViewById(rootView, id);
      if (edBooklistName == null) {
        break missingId;
      }

      id = R.id.edBooklistRecommendCase;
      EditText edBooklistRecommendCase = ViewBindings.findChildViewById(rootView, id);
      if (edBooklistRecommendCase == null) {
        break missingId;
      }

      id = R.id.rvBookListTag;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment, because the generic result is cast to the declared type.
      RecyclerView rvBookListTag = ViewBindings.findChildViewById(rootView, id);
      if (rvBookListTag == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCaseStrCount;
      TextView tvCaseStrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseStrCount == null) {
        break missingId;
      }

      id = R.id.tvSetAnonymous;
      TextView tvSetAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAnonymous == null) {
        break missingId;
      }

      id = R.id.tvSetPrivacy;
      TextView tvSetPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrivacy == null) {
        break missingId;
      }

      return new ActivityCreateTeacherBooklistBinding((LinearLayout) rootView, btnSubmit,
          edAnonymousName, edBooklistName, edBooklistRecommendCase, rvBookListTag, topBar,
          tvCaseStrCount, tvSetAnonymous, tvSetPrivacy);
    }
    // Converts the failed id to its full resource name so the NullPointerException message names
    // the view. For example, the message ends in id/tvSetPrivacy if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
