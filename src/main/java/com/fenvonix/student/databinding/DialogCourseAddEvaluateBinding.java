/*
 * Gives typed access to twelve views of the R.layout.dialog_course_add_evaluate layout under a
 * ConstraintLayout root: a nested ConstraintLayout, two EditTexts, a close ImageView, a
 * LinearLayout, five TextViews and two plain Views. The inflate overloads create the tree and hand
 * its root to bind, which resolves each id in a fixed order and builds the instance only when
 * every lookup succeeded. Callers read the public fields; getRoot gives the outermost view, for
 * example to set as a dialog's content.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogCourseAddEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText edInputEvaluate;

  @NonNull
  public final EditText edInputMark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts a view of any class that carries this id; the same
   * holds for vLine2.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Reached only from bind with every argument already checked against null, so all twelve public
   * fields are set once and never null.
   */
  private DialogCourseAddEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText edInputEvaluate,
      @NonNull EditText edInputMark, @NonNull ImageView ivClose, @NonNull LinearLayout menuLayout,
      @NonNull TextView tvEvaluate, @NonNull TextView tvLeft, @NonNull TextView tvMark,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.edInputEvaluate = edInputEvaluate;
    this.edInputMark = edInputMark;
    this.ivClose = ivClose;
    this.menuLayout = menuLayout;
    this.tvEvaluate = tvEvaluate;
    this.tvLeft = tvLeft;
    this.tvMark = tvMark;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseAddEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not turned into layout
    // params, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseAddEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so parent serves only to
    // create matching layout params; attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_course_add_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseAddEvaluateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Twelve lookups among rootView's descendants run from clContent to vLine2; the first one that
    // returns null ends the block. If tvMark and vLine were both absent, id still holds
    // R.id.tvMark at the break, so tvMark is the one named.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.edInputEvaluate;
      EditText edInputEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (edInputEvaluate == null) {
        break missingId;
      }

      id = R.id.edInputMark;
      EditText edInputMark = ViewBindings.findChildViewById(rootView, id);
      if (edInputMark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Runs only when all twelve views were found; the cast then requires the root itself to be a
      // ConstraintLayout.
      return new DialogCourseAddEvaluateBinding((ConstraintLayout) rootView, clContent,
          edInputEvaluate, edInputMark, ivClose, menuLayout, tvEvaluate, tvLeft, tvMark, tvRight,
          tvTitle, vLine, vLine2);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
