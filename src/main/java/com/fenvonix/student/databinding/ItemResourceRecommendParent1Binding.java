/*
 * Binds the item_resource_recommend_parent_1 layout, whose root is a LinearLayout, to six typed
 * child views, one of them a RecyclerView. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks each view up by id in a fixed order and builds the binding only if
 * every one is found. The public final fields are set once by the private constructor and point
 * into that one view tree.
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

public final class ItemResourceRecommendParent1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This class only looks up the RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCompareBook;

  @NonNull
  public final TextView tvPressName;

  @NonNull
  public final TextView tvRecommendTime;

  @NonNull
  public final View vUnReadTag;

  private ItemResourceRecommendParent1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCompareBook, @NonNull TextView tvPressName,
      @NonNull TextView tvRecommendTime, @NonNull View vUnReadTag) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.tvCompareBook = tvCompareBook;
    this.tvPressName = tvPressName;
    this.tvRecommendTime = tvRecommendTime;
    this.vUnReadTag = vUnReadTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no layout params.
   */
  @NonNull
  public static ItemResourceRecommendParent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only provides layout params; addView runs only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemResourceRecommendParent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource_recommend_parent_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceRecommendParent1Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so it names the first view that is absent. For example, if
    // llContent and rvContent are found but tvCompareBook is not, id equals R.id.tvCompareBook at
    // the break.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvCompareBook;
      TextView tvCompareBook = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBook == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      id = R.id.tvRecommendTime;
      TextView tvRecommendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTime == null) {
        break missingId;
      }

      id = R.id.vUnReadTag;
      View vUnReadTag = ViewBindings.findChildViewById(rootView, id);
      if (vUnReadTag == null) {
        break missingId;
      }

      // Runs only after all six views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemResourceRecommendParent1Binding((LinearLayout) rootView, llContent, rvContent,
          tvCompareBook, tvPressName, tvRecommendTime, vUnReadTag);
    }
    // The id is turned into its resource name so the NullPointerException names the missing view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
