/*
 * View binding for the press picker screen. inflate builds the layout, and bind finds the close
 * button, the list and the search field by id, in that order. The first id with no view makes bind
 * throw a NullPointerException carrying its resource name. Otherwise the three views and the root
 * go into final fields.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for activity_picker_press: the views its screen uses, found by id.
 */
public final class ActivityPickerPressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditFrame;

  /**
   * Only bind creates instances, after all three lookups succeed.
   */
  private ActivityPickerPressBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditFrame) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recyclerView = recyclerView;
    this.searchEditFrame = searchEditFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams without attaching; addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picker_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerPressBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message after the block names it.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // A view with this id that is not a Button fails the implicit cast with ClassCastException.
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditFrame;
      EditText searchEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ActivityPickerPressBinding((LinearLayout) rootView, closeBtn, recyclerView,
          searchEditFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
