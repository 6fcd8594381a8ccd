/*
 * Binds the item_choose_exam_paper layout, three TextViews under a ConstraintLayout root, to final
 * fields. inflate creates the root and delegates to bind, which can also wrap an existing root.
 * bind throws a NullPointerException naming the first missing id, so a constructed binding never
 * has null fields.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemChooseExamPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExamPaperName;

  private ItemChooseExamPaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChoose,
      @NonNull TextView tvCreateTime, @NonNull TextView tvExamPaperName) {
    this.rootView = rootView;
    this.tvChoose = tvChoose;
    this.tvCreateTime = tvCreateTime;
    this.tvExamPaperName = tvExamPaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseExamPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseExamPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent leads to the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_exam_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseExamPaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run as tvChoose, tvCreateTime, then tvExamPaperName; the first missing one is the
      // one reported.
      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvExamPaperName;
      TextView tvExamPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChooseExamPaperBinding((ConstraintLayout) rootView, tvChoose, tvCreateTime,
          tvExamPaperName);
    }
    // For example, with tvChoose present and tvCreateTime missing, id holds R.id.tvCreateTime and
    // tvExamPaperName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
