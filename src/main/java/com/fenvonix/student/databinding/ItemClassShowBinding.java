/*
 * Binds the item_class_show layout, a LinearLayout root with three TextViews for class, faculty
 * and major names. Callers either inflate through one of the two inflate methods or hand an
 * existing tree to bind. Either way, each field is non-null once a binding is returned, because
 * bind throws instead of building a partial one.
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

public final class ItemClassShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView facultyName;

  @NonNull
  public final TextView majorName;

  private ItemClassShowBinding(@NonNull LinearLayout rootView, @NonNull TextView className,
      @NonNull TextView facultyName, @NonNull TextView majorName) {
    this.rootView = rootView;
    this.className = className;
    this.facultyName = facultyName;
    this.majorName = majorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is read for layout params during inflation and, when attachToParent is true, used as
   * the target of addView. Passing true with a null parent fails at that addView call.
   */
  @NonNull
  public static ItemClassShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Three lookups are checked in the order class_name, faculty_name, major_name. A missing
    // faculty_name stops the search there, so major_name is never looked up and only faculty_name
    // is reported.
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.faculty_name;
      TextView facultyName = ViewBindings.findChildViewById(rootView, id);
      if (facultyName == null) {
        break missingId;
      }

      id = R.id.major_name;
      TextView majorName = ViewBindings.findChildViewById(rootView, id);
      if (majorName == null) {
        break missingId;
      }

      return new ItemClassShowBinding((LinearLayout) rootView, className, facultyName, majorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
