/*
 * Gives direct access to the eleven views of activity_course_ware_search beneath a LinearLayout
 * root. inflate builds the view tree and passes its root to bind, and bind can also take a root
 * inflated elsewhere. bind resolves the ids one after another. It either returns a binding with
 * every field set or throws, naming the first id it could not find. Unlike the other binding
 * classes here, it has no topBar field, and its search_edit is typed as an EditText.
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

public final class ActivityCourseWareSearchBinding implements ViewBinding {
  /**
   * This is the argument to bind, cast to LinearLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityCourseWareSearchBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCourseWareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied by the inflater, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView adds the root only when attachToParent is true,
    // and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_ware_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWareSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.line_shaixuan;
      // lineShaixuan and maskView are typed as plain View, so any view class with these ids
      // passes; bind checks only that they are present.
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
      // A view found with search_edit that is not an EditText, such as a plain TextView, throws
      // ClassCastException at this assignment.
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

      // If only tv_screen were missing, the ten earlier lookups would succeed and then be
      // discarded. id would still be R.id.tv_screen, and the exception message would carry that
      // view's resource name.
      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      // Built only after all eleven views are found, though the LinearLayout cast can still throw
      // if the root is another type.
      return new ActivityCourseWareSearchBinding((LinearLayout) rootView, lineShaixuan, maskView,
          recyclerView, refreshLayout, screenLayout, searchEdit, tabNew, tabPopular, tvBack,
          tvClassify, tvScreen);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
