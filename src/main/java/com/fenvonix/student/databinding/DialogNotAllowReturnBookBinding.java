/*
 * Looks up a submit button, a content container and a title of a dialog under a LinearLayout root,
 * and holds them as one binding, inflating the layout first when asked; bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for dialog_not_allow_return_book: the views its screen uses, found by id.
 */
public final class DialogNotAllowReturnBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReadAndSubmit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private DialogNotAllowReturnBookBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReadAndSubmit, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReadAndSubmit = btnReadAndSubmit;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotAllowReturnBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotAllowReturnBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_not_allow_return_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotAllowReturnBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, content, title; id is set before each one, so the exception reports
      // exactly the first view found missing and the later ones are skipped.
      id = R.id.btnReadAndSubmit;
      Button btnReadAndSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAndSubmit == null) {
        break missingId;
      }

      id = R.id.llContent;
      // llContent is a LinearLayout of its own, separate from the root, which is also cast to
      // LinearLayout below.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogNotAllowReturnBookBinding((LinearLayout) rootView, btnReadAndSubmit,
          llContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
