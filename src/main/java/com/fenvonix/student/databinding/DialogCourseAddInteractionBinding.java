/*
 * Binds the R.layout.dialog_course_add_interaction layout, a ConstraintLayout root holding a close
 * ImageView and five TextViews, to final fields. The inflate overloads build the view tree and
 * pass the root to bind; bind looks up the six ids one by one and either returns a filled instance
 * or throws naming the first id it could not find. Nothing here sets listeners or text; the fields
 * only expose the views.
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

public final class DialogCourseAddInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRandomChooseSomeone;

  @NonNull
  public final TextView tvRushAnswer;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in and every field it receives has passed its null check.
   */
  private DialogCourseAddInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvRandomChooseSomeone, @NonNull TextView tvRushAnswer,
      @NonNull TextView tvSignIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvRandomChooseSomeone = tvRandomChooseSomeone;
    this.tvRushAnswer = tvRushAnswer;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseAddInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; layout_ attributes on the root are
    // not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseAddInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater, so a true flag with a null
    // parent fails at addView rather than here.
    View root = inflater.inflate(R.layout.dialog_course_add_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseAddInteractionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order fixes which id is reported when more than one view is missing: with tvRushAnswer
    // and tvTitle both absent, the break happens at tvRushAnswer and that name goes into the
    // message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRandomChooseSomeone;
      TextView tvRandomChooseSomeone = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomChooseSomeone == null) {
        break missingId;
      }

      id = R.id.tvRushAnswer;
      TextView tvRushAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRushAnswer == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found by this point; the cast still fails if the root is not a
      // ConstraintLayout.
      return new DialogCourseAddInteractionBinding((ConstraintLayout) rootView, ivClose, tvCancel,
          tvRandomChooseSomeone, tvRushAnswer, tvSignIn, tvTitle);
    }
    // The id last assigned above is the one that failed, and getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
