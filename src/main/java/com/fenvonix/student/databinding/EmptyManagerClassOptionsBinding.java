/*
 * Wraps the empty_manager_class_options layout, exposing one number input and two text views under
 * a LinearLayout root. inflate builds the tree and hands its root to bind, which finds each child
 * by id and throws when any is absent. The binding only keeps references and adds no behaviour to
 * the views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for empty_manager_class_options: the views its screen uses, found by id.
 */
public final class EmptyManagerClassOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvConfirm;

  private EmptyManagerClassOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextNumber, @NonNull TextView textView15, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.editTextNumber = editTextNumber;
    this.textView15 = textView15;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyManagerClassOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyManagerClassOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_manager_class_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyManagerClassOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the first missing id:
    // editTextNumber, then textView15, then tvConfirm.
    missingId: {
      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views were found. The layout root must be a LinearLayout for
      // this cast.
      return new EmptyManagerClassOptionsBinding((LinearLayout) rootView, editTextNumber,
          textView15, tvConfirm);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
