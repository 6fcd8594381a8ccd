/*
 * Wraps the course resource search layout in an object with typed references to its views. inflate
 * builds the hierarchy from R.layout.activity_course_resource_search and passes the root to bind.
 * bind finds eleven children by ID in a fixed order, then either builds the binding or throws an
 * exception naming the first one that is absent. The root is a LinearLayout, and getRoot returns
 * it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseResourceSearchBinding implements ViewBinding {
  /**
   * Holds the view bind was called with, cast to LinearLayout, so getRoot can return it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineShaixuan and maskView are typed as plain View, so anything beyond View methods needs a
   * cast by the caller.
   */
  @NonNull
  public final View lineShaixuan;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView tabNew;

  @NonNull
  public final TextView tabPopular;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvScreen;

  /**
   * Reachable only from bind; the arguments must arrive in the order of the fields, and several
   * share the type TextView, so a swapped pair would still compile but would bind the wrong views.
   */
  private ActivityCourseResourceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull View lineShaixuan, @NonNull View maskView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout screenLayout,
      @NonNull EditText searchEdit, @NonNull TextView tabNew, @NonNull TextView tabPopular,
      @NonNull TextView tvBack, @NonNull TextView tvClassify, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.lineShaixuan = lineShaixuan;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.screenLayout = screenLayout;
    this.searchEdit = searchEdit;
    this.tabNew = tabNew;
    this.tabPopular = tabPopular;
    this.tvBack = tvBack;
    this.tvClassify = tvClassify;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseResourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseResourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.activity_course_resource_search, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseResourceSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's ID; the return inside runs
    // only when all eleven were found.
    missingId: {
      id = R.id.line_shaixuan;
      // A lookup typed as View accepts any view class at that ID, so this check fails only when
      // the ID is absent.
      View lineShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (lineShaixuan == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tab_new;
      TextView tabNew = ViewBindings.findChildViewById(rootView, id);
      if (tabNew == null) {
        break missingId;
      }

      id = R.id.tab_popular;
      TextView tabPopular = ViewBindings.findChildViewById(rootView, id);
      if (tabPopular == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though every
      // child was found.
      return new ActivityCourseResourceSearchBinding((LinearLayout) rootView, lineShaixuan, maskView,
          recyclerView, refreshLayout, screenLayout, searchEdit, tabNew, tabPopular, tvBack,
          tvClassify, tvScreen);
    }
    // Example: if search_edit is the first ID not found, id equals R.id.search_edit here, and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
