/*
 * Binds item_question_search, a LinearLayout row with a plain view and a title, to typed fields.
 * Both inflate overloads funnel into bind. bind looks up line_view and then title, and throws a
 * NullPointerException carrying the resource name of the first one missing.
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

public final class ItemQuestionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so bind accepts a view of any class under the line_view id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView title;

  private ItemQuestionSearchBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload passes a null parent and no attach, so no parent supplies
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionSearchBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    missingId: {
      // The layout id is line_view while the field is lineView; a failure message reports the
      // layout's id name, line_view.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemQuestionSearchBinding((LinearLayout) rootView, lineView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
