/*
 * Wraps the view tree of the R.layout.dialog_comment layout, whose root is a LinearLayout, in
 * final fields for three of its descendants. Both inflate overloads build the tree and pass its
 * root to bind, which looks up the button, the edit text and the nested LinearLayout by id and
 * only then calls the private constructor. A caller that already holds an inflated root can call
 * bind directly.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  @NonNull
  public final LinearLayout outsideLayout;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded, which is why no
   * public field can hold null.
   */
  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCommentBt,
      @NonNull EditText dialogCommentEt, @NonNull LinearLayout outsideLayout) {
    this.rootView = rootView;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
    this.outsideLayout = outsideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies the root's layout
    // params, and the attach happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in this order, so when several views are absent only the first of them is
    // reported: with both dialog_comment_et and outside_layout gone, the message names
    // dialog_comment_et.
    missingId: {
      id = R.id.dialog_comment_bt;
      Button dialogCommentBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentBt == null) {
        break missingId;
      }

      id = R.id.dialog_comment_et;
      EditText dialogCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentEt == null) {
        break missingId;
      }

      id = R.id.outside_layout;
      LinearLayout outsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (outsideLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, and it is reached only after all
      // children were found.
      return new DialogCommentBinding((LinearLayout) rootView, dialogCommentBt, dialogCommentEt,
          outsideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
