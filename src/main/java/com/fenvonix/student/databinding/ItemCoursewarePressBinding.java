/*
 * Binds the item_courseware_press layout, a LinearLayout with one ImageView and one TextView, to
 * typed fields. inflate builds the tree and calls bind. bind finds ic_select and then press_name,
 * and constructs the holder only when both exist.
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
 * With only two children the failure cases are few. A missing ic_select is reported even if
 * press_name is also absent, and a missing press_name is reported only after ic_select is found.
 */
public final class ItemCoursewarePressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final TextView pressName;

  private ItemCoursewarePressBinding(@NonNull LinearLayout rootView, @NonNull ImageView icSelect,
      @NonNull TextView pressName) {
    this.rootView = rootView;
    this.icSelect = icSelect;
    this.pressName = pressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursewarePressBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursewarePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_courseware_press, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursewarePressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ic_select;
      ImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.press_name;
      TextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      return new ItemCoursewarePressBinding((LinearLayout) rootView, icSelect, pressName);
    }
    // id is the id whose lookup returned null, and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
