/*
 * Binds the views of the layout_recomment_textbook_top_view layout to final fields, with a
 * LinearLayout as root. inflate creates the layout and passes its root to bind. bind finds ten
 * required children by id and returns a complete binding, or throws a NullPointerException naming
 * the first id it could not find. Fields are never reassigned after construction.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView;

public final class LayoutRecommentTextbookTopViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entranceLayout;

  /**
   * A custom view type. findChildViewById is generic, so if the view with this id is of another
   * class, the assignment in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final RecommendByCourseHeadView headView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RecyclerView rvBookTab;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final RecyclerView topSixRecycler;

  /**
   * Typed only as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvBySchool;

  @NonNull
  public final AppCompatTextView tvByTeacher;

  @NonNull
  public final TextView tvCxgRecommend;

  private LayoutRecommentTextbookTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entranceLayout, @NonNull RecommendByCourseHeadView headView,
      @NonNull LinearLayout menuLayout, @NonNull RecyclerView rvBookTab,
      @NonNull ConstraintLayout tabLayout, @NonNull RecyclerView topSixRecycler,
      @NonNull View topView, @NonNull AppCompatTextView tvBySchool,
      @NonNull AppCompatTextView tvByTeacher, @NonNull TextView tvCxgRecommend) {
    this.rootView = rootView;
    this.entranceLayout = entranceLayout;
    this.headView = headView;
    this.menuLayout = menuLayout;
    this.rvBookTab = rvBookTab;
    this.tabLayout = tabLayout;
    this.topSixRecycler = topSixRecycler;
    this.topView = topView;
    this.tvBySchool = tvBySchool;
    this.tvByTeacher = tvByTeacher;
    this.tvCxgRecommend = tvCxgRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommentTextbookTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutRecommentTextbookTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recomment_textbook_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommentTextbookTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, so after the block id is the
    // first missing one; a complete set of views never reaches the throw.
    missingId: {
      id = R.id.entranceLayout;
      LinearLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.headView;
      RecommendByCourseHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.rvBookTab;
      RecyclerView rvBookTab = ViewBindings.findChildViewById(rootView, id);
      if (rvBookTab == null) {
        break missingId;
      }

      // Field tabLayout is found under the id tab_layout, and topView below under top_view, so
      // renaming either id in the layout needs the matching change here.
      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topSixRecycler;
      RecyclerView topSixRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topSixRecycler == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBySchool;
      AppCompatTextView tvBySchool = ViewBindings.findChildViewById(rootView, id);
      if (tvBySchool == null) {
        break missingId;
      }

      id = R.id.tvByTeacher;
      AppCompatTextView tvByTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvByTeacher == null) {
        break missingId;
      }

      id = R.id.tvCxgRecommend;
      TextView tvCxgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCxgRecommend == null) {
        break missingId;
      }

      return new LayoutRecommentTextbookTopViewBinding((LinearLayout) rootView, entranceLayout,
          headView, menuLayout, rvBookTab, tabLayout, topSixRecycler, topView, tvBySchool,
          tvByTeacher, tvCxgRecommend);
    }
    // Builds the message from the resource name of the missing id, for example the name for
    // R.id.tvByTeacher when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
