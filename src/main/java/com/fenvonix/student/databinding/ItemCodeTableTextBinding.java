/*
 * Wraps the item_code_table_text layout, a LinearLayout root holding one TextView, codeName, in a
 * typed holder. Both inflate overloads end in bind, which also accepts an already inflated root.
 * If codeName is not found, bind throws a NullPointerException that names its id.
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

public final class ItemCodeTableTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeName;

  private ItemCodeTableTextBinding(@NonNull LinearLayout rootView, @NonNull TextView codeName) {
    this.rootView = rootView;
    this.codeName = codeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeTableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeTableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while still
    // using the parent for layout params. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_code_table_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeTableTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      TextView codeName = ViewBindings.findChildViewById(rootView, R.id.codeName);
      if (codeName == null) {
        id = R.id.codeName;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemCodeTableTextBinding((LinearLayout) rootView, codeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
