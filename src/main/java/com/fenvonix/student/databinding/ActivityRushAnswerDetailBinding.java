/*
 * Binds the activity_rush_answer_detail layout into final references: a ConstraintLayout root, a
 * menu container, a TopBar, two status TextViews and a ViewPager2. inflate builds the tree and
 * passes its root to bind. bind checks five ids in order and either constructs the binding or
 * throws, naming the first missing id.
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

public final class ActivityRushAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvRushStatus1;

  @NonNull
  public final TextView tvRushStatus2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * bind passes the two status TextViews by position, so swapping them there would compile but
   * cross tvRushStatus1 and tvRushStatus2.
   */
  private ActivityRushAnswerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuLayout, @NonNull TopBar topBar,
      @NonNull TextView tvRushStatus1, @NonNull TextView tvRushStatus2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clMenuLayout = clMenuLayout;
    this.topBar = topBar;
    this.tvRushStatus1 = tvRushStatus1;
    this.tvRushStatus2 = tvRushStatus2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRushAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRushAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rush_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRushAnswerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out keeps id at the failed lookup. For example, if only viewPager is absent, the
    // four earlier lookups succeed and the message names the viewPager entry.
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

      id = R.id.tvRushStatus1;
      TextView tvRushStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRushStatus1 == null) {
        break missingId;
      }

      id = R.id.tvRushStatus2;
      TextView tvRushStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRushStatus2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ActivityRushAnswerDetailBinding((ConstraintLayout) rootView, clMenuLayout, topBar,
          tvRushStatus1, tvRushStatus2, viewPager);
    }
    // getResourceName yields a package:id/entry name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
