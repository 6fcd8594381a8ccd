/*
 * Binds the dialog_no_choice layout, two TextViews under a RelativeLayout root. inflate creates
 * the root and passes it to bind. bind finds tvCenter and then tvTitle, and returns the binding or
 * throws naming the first id it could not find.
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

public final class DialogNoChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTitle;

  private DialogNoChoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCenter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what bind receives. The
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.dialog_no_choice, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both TextViews were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogNoChoiceBinding((RelativeLayout) rootView, tvCenter, tvTitle);
    }
    // Example: a layout lacking tvCenter breaks out before tvTitle is searched, so the message
    // names tvCenter even if tvTitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
