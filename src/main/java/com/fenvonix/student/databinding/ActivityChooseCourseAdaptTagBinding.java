/*
 * Wraps an inflated activity_choose_course_adapt_tag layout, exposing ten required child views as
 * public final fields and the top ConstraintLayout through getRoot. Data flows one way: inflate
 * builds the tree, bind resolves each child by id, and the private constructor stores the results.
 * A missing child stops construction with a NullPointerException that names the resource. No
 * binding object exists in a partly filled state.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityChooseCourseAdaptTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTag;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clSelectTag;

  @NonNull
  public final EditText edInputTitle;

  @NonNull
  public final RecyclerView rvHistoryTag;

  @NonNull
  public final RecyclerView rvSelectedTag;

  @NonNull
  public final TextView selectTag;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvTagCount;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private ActivityChooseCourseAdaptTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTag, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clSelectTag, @NonNull EditText edInputTitle,
      @NonNull RecyclerView rvHistoryTag, @NonNull RecyclerView rvSelectedTag,
      @NonNull TextView selectTag, @NonNull TopBar topBar, @NonNull TextView tvAddTag,
      @NonNull TextView tvTagCount) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.clInput = clInput;
    this.clSelectTag = clSelectTag;
    this.edInputTitle = edInputTitle;
    this.rvHistoryTag = rvHistoryTag;
    this.rvSelectedTag = rvSelectedTag;
    this.selectTag = selectTag;
    this.topBar = topBar;
    this.tvAddTag = tvAddTag;
    this.tvTagCount = tvTagCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCourseAdaptTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that will become an activity's content view, where no container
    // is known yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCourseAdaptTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the parent only shapes
    // the root's layout parameters here. Adding the view is left to the branch below.
    View root = inflater.inflate(R.layout.activity_choose_course_adapt_tag, parent, false);
    // Calling this with true and a null parent throws on addView, so the flag requires a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCourseAdaptTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it names the view that was just searched
    // for and not found. The views after it are never looked up.
    missingId: {
      id = R.id.addTag;
      TextView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clSelectTag;
      ConstraintLayout clSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTag == null) {
        break missingId;
      }

      id = R.id.edInputTitle;
      EditText edInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (edInputTitle == null) {
        break missingId;
      }

      id = R.id.rvHistoryTag;
      RecyclerView rvHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryTag == null) {
        break missingId;
      }

      id = R.id.rvSelectedTag;
      RecyclerView rvSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTag == null) {
        break missingId;
      }

      id = R.id.selectTag;
      TextView selectTag = ViewBindings.findChildViewById(rootView, id);
      if (selectTag == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddTag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tvTagCount;
      TextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCount == null) {
        break missingId;
      }

      // rootView itself is not checked against an id; it only has to be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityChooseCourseAdaptTagBinding((ConstraintLayout) rootView, addTag, clInput,
          clSelectTag, edInputTitle, rvHistoryTag, rvSelectedTag, selectTag, topBar, tvAddTag,
          tvTagCount);
    }
    // getResourceName returns the full name, for example com.fenvonix.student:id/tvTagCount,
    // and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
