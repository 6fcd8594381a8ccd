/*
 * Inflates the item_press_book_left layout and binds its single TextView, R.id.type, under a
 * LinearLayout root. bind throws naming the ID if that TextView is absent, and the inflate
 * overloads reach the binding only through bind.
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

/**
 * Generated class from item_press_book_left.xml, representing the Android Data Binding operation
 */

public final class ItemPressBookLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID, R.id.type, as the right-hand item binding; each bind searches only under its
   * own root, so the two do not clash.
   */
  @NonNull
  public final TextView type;

  private ItemPressBookLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView type) {
    this.rootView = rootView;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressBookLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here by addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemPressBookLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_press_book_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressBookLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-LinearLayout root.
      return new ItemPressBookLeftBinding((LinearLayout) rootView, type);
    }
    // Reached only when R.id.type was not found; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
