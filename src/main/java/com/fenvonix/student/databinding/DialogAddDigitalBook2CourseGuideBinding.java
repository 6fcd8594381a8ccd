/*
 * Binds the dialog_add_digital_book_2_course_guide layout, a ConstraintLayout root with two images
 * and one text view, to typed fields. The two inflate overloads create the tree and pass it to
 * bind. bind checks imageView8, ivContent and textView10 in that order and either constructs the
 * binding or throws, naming the first absent id.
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

public final class DialogAddDigitalBook2CourseGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView textView10;

  /**
   * Stores views that have already been checked; no lookup or validation happens here, so it stays
   * private to bind.
   */
  private DialogAddDigitalBook2CourseGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull ImageView ivContent, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.ivContent = ivContent;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDigitalBook2CourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDigitalBook2CourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only informing its layout params. Adding it to
    // parent is a separate step, so the same path serves both attach choices.
    View root = inflater.inflate(R.layout.dialog_add_digital_book_2_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDigitalBook2CourseGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new DialogAddDigitalBook2CourseGuideBinding((ConstraintLayout) rootView, imageView8,
          ivContent, textView10);
    }
    // getResourceName turns the numeric id left in id into its readable entry name. For example,
    // it gives one ending in id/ivContent when imageView8 was found but ivContent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
