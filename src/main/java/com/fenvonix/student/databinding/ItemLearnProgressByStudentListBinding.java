/*
 * Binds one row from the item_learn_progress_by_student_list layout, exposing eight text views, a
 * LinearLayout and a plain View as final fields. Either inflate overload ends in bind, which
 * searches the root's children for each id in declaration order. It breaks out at the first absent
 * one and throws with that id's resource name. Only when all ten are found does it cast the root
 * and build the instance, which then holds exactly the views found and never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemLearnProgressByStudentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentChapter;

  @NonNull
  public final TextView doHomeworkProgress;

  /**
   * Typed as LinearLayout, so a view with this id of any other class fails bind with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout llStudentNoteCount;

  @NonNull
  public final TextView tvCurrentChapter;

  @NonNull
  public final TextView tvDoHomeworkProgress;

  @NonNull
  public final TextView tvRecentlyLearningTime;

  @NonNull
  public final TextView tvStudentNameWithCode;

  @NonNull
  public final TextView tvStudentNoteCount;

  @NonNull
  public final TextView tvTotalLearningTime;

  @NonNull
  public final View view6;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null.
   */
  private ItemLearnProgressByStudentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentChapter, @NonNull TextView doHomeworkProgress,
      @NonNull LinearLayout llStudentNoteCount, @NonNull TextView tvCurrentChapter,
      @NonNull TextView tvDoHomeworkProgress, @NonNull TextView tvRecentlyLearningTime,
      @NonNull TextView tvStudentNameWithCode, @NonNull TextView tvStudentNoteCount,
      @NonNull TextView tvTotalLearningTime, @NonNull View view6) {
    this.rootView = rootView;
    this.currentChapter = currentChapter;
    this.doHomeworkProgress = doHomeworkProgress;
    this.llStudentNoteCount = llStudentNoteCount;
    this.tvCurrentChapter = tvCurrentChapter;
    this.tvDoHomeworkProgress = tvDoHomeworkProgress;
    this.tvRecentlyLearningTime = tvRecentlyLearningTime;
    this.tvStudentNameWithCode = tvStudentNameWithCode;
    this.tvStudentNoteCount = tvStudentNoteCount;
    this.tvTotalLearningTime = tvTotalLearningTime;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnProgressByStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is used and nothing is attached, so the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnProgressByStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the row's own root. With attachToRoot true the
    // inflater would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_learn_progress_by_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnProgressByStudentListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if currentChapter, doHomeworkProgress and llStudentNoteCount are found but
    // tvCurrentChapter is not, id is R.id.tvCurrentChapter when the break exits, and the six later
    // lookups are skipped.
    missingId: {
      id = R.id.currentChapter;
      TextView currentChapter = ViewBindings.findChildViewById(rootView, id);
      if (currentChapter == null) {
        break missingId;
      }

      id = R.id.doHomeworkProgress;
      TextView doHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (doHomeworkProgress == null) {
        break missingId;
      }

      id = R.id.llStudentNoteCount;
      LinearLayout llStudentNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (llStudentNoteCount == null) {
        break missingId;
      }

      id = R.id.tvCurrentChapter;
      TextView tvCurrentChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChapter == null) {
        break missingId;
      }

      id = R.id.tvDoHomeworkProgress;
      TextView tvDoHomeworkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDoHomeworkProgress == null) {
        break missingId;
      }

      id = R.id.tvRecentlyLearningTime;
      TextView tvRecentlyLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyLearningTime == null) {
        break missingId;
      }

      id = R.id.tvStudentNameWithCode;
      TextView tvStudentNameWithCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameWithCode == null) {
        break missingId;
      }

      id = R.id.tvStudentNoteCount;
      TextView tvStudentNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNoteCount == null) {
        break missingId;
      }

      id = R.id.tvTotalLearningTime;
      TextView tvTotalLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLearningTime == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field order. Swapping
      // two same-typed TextViews here would still compile but bind the wrong views.
      return new ItemLearnProgressByStudentListBinding((ConstraintLayout) rootView, currentChapter,
          doHomeworkProgress, llStudentNoteCount, tvCurrentChapter, tvDoHomeworkProgress,
          tvRecentlyLearningTime, tvStudentNameWithCode, tvStudentNoteCount, tvTotalLearningTime,
          view6);
    }
    // Turns the int id into its package:type/entry name, so the exception ends in id/view6 when
    // view6 is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
