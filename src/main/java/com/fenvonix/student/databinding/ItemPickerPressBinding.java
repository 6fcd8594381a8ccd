/*
 * Wraps the item_picker_press layout, a LinearLayout root holding one TextView, pressName, in a
 * typed holder. Both inflate overloads end in bind, which also accepts an already inflated root.
 * It throws a NullPointerException naming press_name when that view is absent.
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

public final class ItemPickerPressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pressName;

  private ItemPickerPressBinding(@NonNull LinearLayout rootView, @NonNull TextView pressName) {
    this.rootView = rootView;
    this.pressName = pressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent, while the parent still
    // supplies layout params. Attaching is done by hand next, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_picker_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerPressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      TextView pressName = ViewBindings.findChildViewById(rootView, R.id.press_name);
      if (pressName == null) {
        id = R.id.press_name;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemPickerPressBinding((LinearLayout) rootView, pressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
