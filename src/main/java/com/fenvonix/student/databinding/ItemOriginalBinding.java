/*
 * Inflates the item_original layout and exposes two TextViews and an ImageView beneath its
 * LinearLayout root. bind looks up class_name_text, class_sum_text and select_img in that order
 * and stops at the first miss. Only when all three are found does it build the instance, so each
 * public field is non-null on any instance returned. Both inflate overloads create the view tree
 * and hand it to bind.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Generated class from item_original.xml, representing the Android Data Binding operation
 */

public final class ItemOriginalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final TextView classSumText;

  @NonNull
  public final ImageView selectImg;

  private ItemOriginalBinding(@NonNull LinearLayout rootView, @NonNull TextView classNameText,
      @NonNull TextView classSumText, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.classNameText = classNameText;
    this.classSumText = classSumText;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root is created detached and without parent-generated layout
   * params.
   */
  @NonNull
  public static ItemOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView here rather than by the inflater, so a null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOriginalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.class_name_text;
      TextView classNameText = ViewBindings.findChildViewById(rootView, id);
      if (classNameText == null) {
        break missingId;
      }

      id = R.id.class_sum_text;
      TextView classSumText = ViewBindings.findChildViewById(rootView, id);
      if (classSumText == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      return new ItemOriginalBinding((LinearLayout) rootView, classNameText, classSumText,
          selectImg);
    }
    // Worked case: if class_name_text and class_sum_text are found but select_img is not, id
    // equals R.id.select_img here and the message ends in id/select_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
