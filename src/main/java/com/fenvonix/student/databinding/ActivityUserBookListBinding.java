/*
 * Binds activity_user_book_list, a ConstraintLayout root, to five typed children: a nested
 * ConstraintLayout, a TopBar, two TextViews and a ViewPager2. Both inflate overloads create the
 * tree and finish in bind. bind resolves the ids in declaration order and throws at the first one
 * it cannot find, so a binding exists only when all five are present.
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

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityUserBookListBinding implements ViewBinding {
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

  /**
   * The binding only holds this ViewPager2 and sets no adapter or page callback on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuLayout, @NonNull TopBar topBar,
      @NonNull TextView tvMyCollect, @NonNull TextView tvMyCreate,
      @NonNull ViewPager2 viewPager) {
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
  public static ActivityUserBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the returned root
    // is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false here so that the addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.activity_user_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBookListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clMenuLayout, topBar, tvMyCollect, tvMyCreate, viewPager. A layout lacking both
    // tvMyCreate and viewPager therefore fails on tvMyCreate and never reaches the pager lookup.
    missingId: {
      ConstraintLayout clMenuLayout = ViewBindings.findChildViewById(rootView, R.id.clMenuLayout);
      if (clMenuLayout == null) {
        id = R.id.clMenuLayout;
        break missingId;
      }
      TopBar topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        id = R.id.topBar;
        break missingId;
      }
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, R.id.tvMyCollect);
      if (tvMyCollect == null) {
        id = R.id.tvMyCollect;
        break missingId;
      }
      TextView tvMyCreate = ViewBindings.findChildViewById(rootView, R.id.tvMyCreate);
      if (tvMyCreate == null) {
        id = R.id.tvMyCreate;
        break missingId;
      }
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      // The root cast needs a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new ActivityUserBookListBinding((ConstraintLayout) rootView, clMenuLayout, topBar,
          tvMyCollect, tvMyCreate, viewPager);
    }
    // Only reached through a break, when id holds the first unresolved view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
