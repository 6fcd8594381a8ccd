/*
 * Holds the five views of the dialog_multiple_choice layout under a RelativeLayout root. inflate
 * creates the root and always ends in bind. bind resolves the ids tvHeader, tvLeft, tvRight,
 * tvTitle and vLine1 in that order. It returns a binding only when all five are present and
 * otherwise throws with the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so whatever view class carries the vLine1 id in the layout is
   * accepted.
   */
  @NonNull
  public final View vLine1;

  private DialogMultipleChoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHeader,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. With true, the parent
    // would come back and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_multiple_choice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      id = R.id.vLine1;
      // Because the target type is View, this lookup fails only when the id is absent, never on
      // the class of the view.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogMultipleChoiceBinding((RelativeLayout) rootView, tvHeader, tvLeft, tvRight,
          tvTitle, vLine1);
    }
    // Example: if tvHeader and tvLeft are found but tvRight is not, id holds R.id.tvRight, tvTitle
    // and vLine1 are never searched, and the message names tvRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
