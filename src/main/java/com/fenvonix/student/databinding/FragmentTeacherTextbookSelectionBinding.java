/*
 * Binds the ten required views of the fragment_teacher_textbook_selection layout, including a
 * ViewPager2 and two RelativeLayout/TextView/View groups, to final fields on a FrameLayout root.
 * Either inflate overload builds the layout and sends the root through bind. bind looks up each
 * child by id in a fixed order and constructs the binding only once all ten are found. A single
 * missing child aborts the process with a NullPointerException naming its id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;

public final class FragmentTeacherTextbookSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFollowGzh;

  /**
   * lineNotSubmit and lineSubmitted are plain Views, so any view class under these ids passes the
   * lookup.
   */
  @NonNull
  public final View lineNotSubmit;

  @NonNull
  public final View lineSubmitted;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTip2Sgs;

  @NonNull
  public final RelativeLayout rlNotSubmit;

  @NonNull
  public final RelativeLayout rlSubmitted;

  @NonNull
  public final TextView tvNotSubmit;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   */
  private FragmentTeacherTextbookSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFollowGzh, @NonNull View lineNotSubmit, @NonNull View lineSubmitted,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTip2Sgs,
      @NonNull RelativeLayout rlNotSubmit, @NonNull RelativeLayout rlSubmitted,
      @NonNull TextView tvNotSubmit, @NonNull TextView tvSubmitted,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivFollowGzh = ivFollowGzh;
    this.lineNotSubmit = lineNotSubmit;
    this.lineSubmitted = lineSubmitted;
    this.llContent = llContent;
    this.llTip2Sgs = llTip2Sgs;
    this.rlNotSubmit = rlNotSubmit;
    this.rlSubmitted = rlSubmitted;
    this.tvNotSubmit = tvNotSubmit;
    this.tvSubmitted = tvSubmitted;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherTextbookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTextbookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false. parent only shapes the root's layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_teacher_textbook_selection, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTextbookSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups in declaration order. The first one that returns null breaks out with id still
    // holding its value, so only that view is named even if later ones are also missing.
    missingId: {
      id = R.id.ivFollowGzh;
      ImageView ivFollowGzh = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowGzh == null) {
        break missingId;
      }

      id = R.id.lineNotSubmit;
      View lineNotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineNotSubmit == null) {
        break missingId;
      }

      id = R.id.lineSubmitted;
      View lineSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (lineSubmitted == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTip2Sgs;
      LinearLayout llTip2Sgs = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Sgs == null) {
        break missingId;
      }

      id = R.id.rlNotSubmit;
      RelativeLayout rlNotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlNotSubmit == null) {
        break missingId;
      }

      id = R.id.rlSubmitted;
      RelativeLayout rlSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmitted == null) {
        break missingId;
      }

      id = R.id.tvNotSubmit;
      TextView tvNotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSubmit == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup. Passing it is what allows the constructor call below.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten children were found. The cast requires the layout's root
      // element to be a FrameLayout.
      return new FragmentTeacherTextbookSelectionBinding((FrameLayout) rootView, ivFollowGzh,
          lineNotSubmit, lineSubmitted, llContent, llTip2Sgs, rlNotSubmit, rlSubmitted, tvNotSubmit,
          tvSubmitted, viewPager);
    }
    // Only reached through a break, so id is the failed lookup's id. Its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
