/*
 * Binds the activity_teaching_school layout's root LinearLayout to three required views: close,
 * schoolRecycle and searchEdit. The inflate methods build the tree and pass its root to bind. bind
 * finds each view by ID beneath the root in that order and either returns a binding with all
 * fields set or throws a NullPointerException naming the first missing resource.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ActivityTeachingSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView schoolRecycle;

  /**
   * Unlike the other fields, this name does not match its ID: it holds the view with
   * R.id.search_edit, so look for search_edit in the layout.
   */
  @NonNull
  public final EditText searchEdit;

  private ActivityTeachingSchoolBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView schoolRecycle, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.close = close;
    this.schoolRecycle = schoolRecycle;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own LinearLayout. parent
    // only supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_teaching_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingSchoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.schoolRecycle;
      RecyclerView schoolRecycle = ViewBindings.findChildViewById(rootView, id);
      if (schoolRecycle == null) {
        break missingId;
      }

      // If this view is missing, the error names the resource search_edit, not the field name
      // searchEdit.
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTeachingSchoolBinding((LinearLayout) rootView, close, schoolRecycle,
          searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
