/*
 * Binds the item_task_commit_status_1 row, a ConstraintLayout root holding a LinearLayout and six
 * text views, to typed public fields. Either inflate overload builds the tree and passes its root
 * to bind. bind resolves the seven children one at a time in a fixed order and throws on the first
 * missing one. Only after all seven succeed is the private constructor called, so every field of a
 * returned binding is non-null.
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

public final class ItemTaskCommitStatus1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudentNameWithClassName;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Takes the root plus seven children in the same order bind looks them up; a swap of two
   * TextView arguments would still compile, so the order here and in the call in bind must match.
   */
  private ItemTaskCommitStatus1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvCommitTime,
      @NonNull TextView tvReview, @NonNull TextView tvScore,
      @NonNull TextView tvStudentNameWithClassName, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvCommitTime = tvCommitTime;
    this.tvReview = tvReview;
    this.tvScore = tvScore;
    this.tvStudentNameWithClassName = tvStudentNameWithClassName;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCommitStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCommitStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attaching turned off there;
    // attaching is then done by addView when the flag is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_task_commit_status_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCommitStatus1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Order of lookups: linearLayout, tvCommitTime, tvReview, tvScore, tvStudentNameWithClassName,
    // tvTaskContent, tvTaskName. If tvScore and tvTaskName are both absent, the fourth step breaks
    // first, so the message names tvScore and tvTaskName is never searched.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvCommitTime;
      TextView tvCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTime == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStudentNameWithClassName;
      TextView tvStudentNameWithClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameWithClassName == null) {
        break missingId;
      }

      id = R.id.tvTaskContent;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemTaskCommitStatus1Binding((ConstraintLayout) rootView, linearLayout,
          tvCommitTime, tvReview, tvScore, tvStudentNameWithClassName, tvTaskContent, tvTaskName);
    }
    // id still holds the resource id of the failed lookup, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
