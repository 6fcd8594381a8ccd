/*
 * Exposes the item_choose_question layout through five final fields, two ImageViews and three
 * TextViews, under a ConstraintLayout root. Each inflate overload produces the root and forwards
 * it to bind. bind looks up all five ids in sequence and either constructs the binding or throws a
 * NullPointerException naming the first one it could not find. A binding therefore always carries
 * five non-null views that keep referring to the same tree.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemChooseQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvQuestionTag;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ItemChooseQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSelect, @NonNull TextView tvQuestionName,
      @NonNull TextView tvQuestionTag, @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.tvQuestionName = tvQuestionName;
    this.tvQuestionTag = tvQuestionTag;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens in the inflater call; the branch below does it with addView, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_choose_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The two images are looked up before the three texts, and later lookups are skipped as soon
      // as one fails.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvQuestionName;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tvQuestionTag;
      TextView tvQuestionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTag == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemChooseQuestionBinding((ConstraintLayout) rootView, ivArrow, ivSelect,
          tvQuestionName, tvQuestionTag, tvQuestionType);
    }
    // If ivArrow, ivSelect and tvQuestionName are found but tvQuestionTag is not, id is
    // R.id.tvQuestionTag, tvQuestionType is never checked, and the message ends with that tag's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
