/*
 * Binds the item_selected_class layout, a LinearLayout root that holds three TextViews. inflate
 * builds the tree and passes its root to bind, which finds class_name_text, class_sum_text and
 * delete_btn in that order. It returns a binding that holds all three, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemSelectedClassBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; any other root class fails at
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final TextView classSumText;

  /**
   * Bound as a TextView, so the view with this id must be a TextView or a subclass such as Button.
   */
  @NonNull
  public final TextView deleteBtn;

  private ItemSelectedClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classNameText, @NonNull TextView classSumText, @NonNull TextView deleteBtn) {
    this.rootView = rootView;
    this.classNameText = classNameText;
    this.classSumText = classSumText;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the item itself; when parent is
    // given, it only supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_selected_class, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are snake_case while the fields are camelCase, so a search for class_name_text
      // finds this lookup, not the classNameText field.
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

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all three lookups succeed; a root of another
      // class throws ClassCastException here.
      return new ItemSelectedClassBinding((LinearLayout) rootView, classNameText, classSumText,
          deleteBtn);
    }
    // Turns the id kept at the break into its resource name, so a missing delete_btn yields
    // com.fenvonix.student:id/delete_btn in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
