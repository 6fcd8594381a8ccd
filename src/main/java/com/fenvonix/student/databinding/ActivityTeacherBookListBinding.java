/*
 * Wraps the teacher book-list layout, a ConstraintLayout root with a top bar, a menu container,
 * two text views and a ViewPager2, so its views can be reached as fields. inflate builds
 * R.layout.activity_teacher_book_list and delegates to bind. bind finds all five child views
 * before building the object and throws on the first one missing. It also works on a tree inflated
 * elsewhere.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityTeacherBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyCreate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once all five lookups succeed, so no field is ever null.
   */
  private ActivityTeacherBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuLayout, @NonNull TopBar topBar,
      @NonNull TextView tvMyCollect, @NonNull TextView tvMyCreate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clMenuLayout = clMenuLayout;
    this.topBar = topBar;
    this.tvMyCollect = tvMyCollect;
    this.tvMyCreate = tvMyCreate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params. Attaching is left to the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBookListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clMenuLayout;
      ConstraintLayout clMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMenuLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvMyCollect;
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tvMyCreate;
      TextView tvMyCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCreate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout. A different root
      // throws ClassCastException here.
      return new ActivityTeacherBookListBinding((ConstraintLayout) rootView, clMenuLayout, topBar,
          tvMyCollect, tvMyCreate, viewPager);
    }
    // id is the last value assigned before the break, and its resource name goes into the message.
    // For example, it is R.id.tvMyCreate when tvMyCollect was found but tvMyCreate was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
