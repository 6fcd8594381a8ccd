/*
 * Looks up two buttons and two text views of a book-selection error dialog under a LinearLayout
 * root, and holds them as one binding, inflating the layout first when asked; bind throws a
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
 * Binding for dialog_select_book_error: the views its screen uses, found by id.
 */
public final class DialogSelectBookErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnName;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView titleName;

  private DialogSelectBookErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnName,
      @NonNull Button closeBtn, @NonNull TextView contentName, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.closeBtn = closeBtn;
    this.contentName = contentName;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_book_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order btnName, closeBtn, contentName, titleName; if contentName is missing,
      // id ends as its id and titleName is never searched.
      id = R.id.btnName;
      Button btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentName;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectBookErrorBinding((LinearLayout) rootView, btnName, closeBtn,
          contentName, titleName);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
