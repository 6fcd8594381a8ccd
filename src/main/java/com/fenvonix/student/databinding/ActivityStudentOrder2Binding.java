/*
 * Gives typed access to the nine child views of the activity_student_order_2 layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the result to bind.
 * bind looks up every child by id in a fixed order, and either builds the binding or throws an
 * exception naming the first id it could not find. Fields are final and set only in the private
 * constructor, so an instance exists only after all lookups have succeeded.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

/**
 * A view binding class for the layout {@code activity_student_order_2.xml}.
 * <p>
 * This binding class is a part of Android Jetpack View Binding.
 */
public final class ActivityStudentOrder2Binding implements ViewBinding {
  /**
   * The root view of {@code activity_student_order_2.xml}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGetMaterial;

  @NonNull
  public final ConstraintLayout llMailAddress;

  @NonNull
  public final LinearLayout orderStakeLayout;

  @NonNull
  public final RecyclerView orderStakeRecycler;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvMaliAddress;

  @NonNull
  public final View vCloseGetMaterial;

  @NonNull
  public final View vGetMaterial;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Arguments are positional, and several share a type: two ConstraintLayouts and two Views.
   * Swapping any of them in bind's call would still compile but would wire the wrong views.
   */
  private ActivityStudentOrder2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGetMaterial, @NonNull ConstraintLayout llMailAddress,
      @NonNull LinearLayout orderStakeLayout, @NonNull RecyclerView orderStakeRecycler,
      @NonNull TopBar topBar, @NonNull TextView tvMaliAddress, @NonNull View vCloseGetMaterial,
      @NonNull View vGetMaterial, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.clGetMaterial = clGetMaterial;
    this.llMailAddress = llMailAddress;
    this.orderStakeLayout = orderStakeLayout;
    this.orderStakeRecycler = orderStakeRecycler;
    this.topBar = topBar;
    this.tvMaliAddress = tvMaliAddress;
    this.vCloseGetMaterial = vCloseGetMaterial;
    this.vGetMaterial = vGetMaterial;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, because inflating
    // with attach set to true would return the parent instead of the layout's own root, which bind
    // needs. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_student_order_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentOrder2Binding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Reaching the end
    // of the block returns the binding instead.
    missingId: {
      id = R.id.clGetMaterial;
      // Searches the root's descendants, not the root itself. If a view with this id has another
      // type, the assignment fails with ClassCastException rather than breaking out.
      ConstraintLayout clGetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (clGetMaterial == null) {
        break missingId;
      }

      id = R.id.llMailAddress;
      ConstraintLayout llMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMailAddress == null) {
        break missingId;
      }

      id = R.id.orderStakeLayout;
      LinearLayout orderStakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStakeLayout == null) {
        break missingId;
      }

      id = R.id.orderStakeRecycler;
      RecyclerView orderStakeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderStakeRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvMaliAddress;
      TextView tvMaliAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMaliAddress == null) {
        break missingId;
      }

      id = R.id.vCloseGetMaterial;
      View vCloseGetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (vCloseGetMaterial == null) {
        break missingId;
      }

      id = R.id.vGetMaterial;
      View vGetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (vGetMaterial == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityStudentOrder2Binding((ConstraintLayout) rootView, clGetMaterial,
          llMailAddress, orderStakeLayout, orderStakeRecycler, topBar, tvMaliAddress,
          vCloseGetMaterial, vGetMaterial, viewPage);
    }
    // getResourceName yields the full package:type/entry name. For example, a missing pager gives
    // a message ending in id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
