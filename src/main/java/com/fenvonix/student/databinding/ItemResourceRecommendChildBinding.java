/*
 * Binds the item_resource_recommend_child layout to typed fields, so callers reach its eight child
 * views without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each view by id in a fixed order and only then calls the private
 * constructor. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from. A missing view, or a root that is not a ConstraintLayout, ends in an exception, so a
 * half-filled binding is never returned.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemResourceRecommendChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the given view to that
   * type; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper with no drawing of its own, yet bind still requires it
   * to be present like the visible views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvOperationBorderBlueMenu;

  @NonNull
  public final TextView tvOperationFillBlueMenu;

  @NonNull
  public final View vLine;

  private ItemResourceRecommendChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivBookCover,
      @NonNull LinearLayout llBottomMenu, @NonNull TextView tvBookInfo,
      @NonNull TextView tvBookName, @NonNull TextView tvOperationBorderBlueMenu,
      @NonNull TextView tvOperationFillBlueMenu, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivBookCover = ivBookCover;
    this.llBottomMenu = llBottomMenu;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvOperationBorderBlueMenu = tvOperationBorderBlueMenu;
    this.tvOperationFillBlueMenu = tvOperationFillBlueMenu;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params; use the
   * three-argument form when the item goes into a ViewGroup.
   */
  @NonNull
  public static ItemResourceRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * params and the root is added by hand when asked; a true flag with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static ItemResourceRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource_recommend_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceRecommendChildBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so after a break id names the view that was missing.
    // For example, if barrier is found but ivBookCover is not, id still holds R.id.ivBookCover
    // when control leaves the block.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvOperationBorderBlueMenu;
      TextView tvOperationBorderBlueMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationBorderBlueMenu == null) {
        break missingId;
      }

      id = R.id.tvOperationFillBlueMenu;
      TextView tvOperationFillBlueMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationFillBlueMenu == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemResourceRecommendChildBinding((ConstraintLayout) rootView, barrier, ivBookCover,
          llBottomMenu, tvBookInfo, tvBookName, tvOperationBorderBlueMenu,
          tvOperationFillBlueMenu, vLine);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends in
    // something like id/ivBookCover rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
