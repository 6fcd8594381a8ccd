/*
 * Binds one row from the item_learn_progress_by_chapter layout, exposing its eight text views, a
 * Guideline and a plain View as final fields. inflate delegates to bind, which looks up all ten
 * children in a fixed order, stops at the first that is absent and reports that one's resource
 * name. Otherwise it casts the root to ConstraintLayout and builds an immutable instance. Because
 * all ten are required, a root lacking any of them makes bind throw rather than return a partial
 * binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemLearnProgressByChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterProgress;

  /**
   * Typed as Guideline, so bind needs the view with this id to be a Guideline. Otherwise the
   * generic lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView homeworkSituation;

  @NonNull
  public final TextView tvChapterCompletionRate;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvHomeworkCompletionRate;

  @NonNull
  public final TextView tvHomeworkProgress;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Held only as View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View view7;

  private ItemLearnProgressByChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterProgress, @NonNull Guideline guideline4,
      @NonNull TextView homeworkSituation, @NonNull TextView tvChapterCompletionRate,
      @NonNull TextView tvChapterName, @NonNull TextView tvChapterProgress,
      @NonNull TextView tvHomeworkCompletionRate, @NonNull TextView tvHomeworkProgress,
      @NonNull TextView tvSectionName, @NonNull View view7) {
    this.rootView = rootView;
    this.chapterProgress = chapterProgress;
    this.guideline4 = guideline4;
    this.homeworkSituation = homeworkSituation;
    this.tvChapterCompletionRate = tvChapterCompletionRate;
    this.tvChapterName = tvChapterName;
    this.tvChapterProgress = tvChapterProgress;
    this.tvHomeworkCompletionRate = tvHomeworkCompletionRate;
    this.tvHomeworkProgress = tvHomeworkProgress;
    this.tvSectionName = tvSectionName;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnProgressByChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnProgressByChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params during inflation. The view
    // joins it through addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_learn_progress_by_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnProgressByChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters for the error. With chapterProgress present but guideline4 absent, the block
    // exits with id equal to R.id.guideline4, and homeworkSituation onward is never searched.
    missingId: {
      id = R.id.chapterProgress;
      TextView chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.homeworkSituation;
      TextView homeworkSituation = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSituation == null) {
        break missingId;
      }

      id = R.id.tvChapterCompletionRate;
      TextView tvChapterCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCompletionRate == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvChapterProgress;
      TextView tvChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tvHomeworkCompletionRate;
      TextView tvHomeworkCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkCompletionRate == null) {
        break missingId;
      }

      id = R.id.tvHomeworkProgress;
      TextView tvHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkProgress == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Only reached when all ten views were found. The cast to ConstraintLayout is the last
      // check; for another root type it throws ClassCastException, not the missing-view error.
      return new ItemLearnProgressByChapterBinding((ConstraintLayout) rootView, chapterProgress,
          guideline4, homeworkSituation, tvChapterCompletionRate, tvChapterName, tvChapterProgress,
          tvHomeworkCompletionRate, tvHomeworkProgress, tvSectionName, view7);
    }
    // getResourceName turns the saved int id into a package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
