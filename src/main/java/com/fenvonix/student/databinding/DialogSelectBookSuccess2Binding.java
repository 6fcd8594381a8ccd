/*
 * Looks up the left and right buttons of a book-selection success dialog under a LinearLayout
 * root, and holds them as one binding, inflating the layout first when asked; bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for dialog_select_book_success_2: the views its screen uses, found by id.
 */
public final class DialogSelectBookSuccess2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final Button rightBtn;

  private DialogSelectBookSuccess2Binding(@NonNull LinearLayout rootView, @NonNull Button leftBtn,
      @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookSuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_book_success_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookSuccess2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // leftBtn is searched first; if it is missing, the block breaks with id still set to it and
      // rightBtn is not searched.
      id = R.id.leftBtn;
      Button leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      Button rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectBookSuccess2Binding((LinearLayout) rootView, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
