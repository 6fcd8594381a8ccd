/*
 * Binds the item_book_select_school layout, a LinearLayout root with one required TextView,
 * school_name. Either inflate method passes the tree to bind, which returns the holder or throws,
 * naming the absent id.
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

public final class ItemBookSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schoolName;

  private ItemBookSelectSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the item root is returned for bind; attaching happens next
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_book_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSelectSchoolBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the failure path can resolve its name; here that can only be
    // school_name.
    int id;
    missingId: {
      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBookSelectSchoolBinding((LinearLayout) rootView, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
