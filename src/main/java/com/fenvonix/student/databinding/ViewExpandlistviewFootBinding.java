/*
 * Binds the footer layout of an expandable list to typed fields: a LinearLayout root holding a
 * course-name TextView and a RecyclerView. Inflation always ends in bind, which looks up both
 * children by ID in order and throws a NullPointerException naming the first one not found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ViewExpandlistviewFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footCourseName;

  @NonNull
  public final RecyclerView unNeedRecycler;

  private ViewExpandlistviewFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footCourseName, @NonNull RecyclerView unNeedRecycler) {
    this.rootView = rootView;
    this.footCourseName = footCourseName;
    this.unNeedRecycler = unNeedRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandlistviewFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandlistviewFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still lets the parent supply layout params without making the parent the
    // returned root; the view is then added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.view_expandlistview_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandlistviewFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the message: if both children are missing, the error names
      // foot_course_name because it is checked first.
      id = R.id.foot_course_name;
      TextView footCourseName = ViewBindings.findChildViewById(rootView, id);
      if (footCourseName == null) {
        break missingId;
      }

      id = R.id.un_need_recycler;
      RecyclerView unNeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (unNeedRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ViewExpandlistviewFootBinding((LinearLayout) rootView, footCourseName,
          unNeedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
