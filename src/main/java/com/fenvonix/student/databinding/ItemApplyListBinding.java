/*
 * Gives a list item built from item_apply_list, whose root is a LinearLayout, five named views it
 * can fill without repeated lookups. inflate creates the tree and hands it to bind. bind looks up
 * the five ids in field order and builds the binding only if all of them are present; otherwise it
 * throws a NullPointerException naming the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySourceClassify;

  @NonNull
  public final ImageView applySourceImg;

  @NonNull
  public final TextView applySourceSuitCourse;

  @NonNull
  public final TextView applySourceTime;

  @NonNull
  public final TextView applySourceTitle;

  /**
   * Reached only from bind after all five lookups succeed, so no field can hold null.
   */
  private ItemApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySourceClassify, @NonNull ImageView applySourceImg,
      @NonNull TextView applySourceSuitCourse, @NonNull TextView applySourceTime,
      @NonNull TextView applySourceTitle) {
    this.rootView = rootView;
    this.applySourceClassify = applySourceClassify;
    this.applySourceImg = applySourceImg;
    this.applySourceSuitCourse = applySourceSuitCourse;
    this.applySourceTime = applySourceTime;
    this.applySourceTitle = applySourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params stay unset until a container takes the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachToRoot stays false, so the inflater can create layout
    // params for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.item_apply_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup uses the underscore R.id constant, not the camel-case field name, so renaming
      // an id in the layout requires changing this constant.
      id = R.id.apply_source_classify;
      TextView applySourceClassify = ViewBindings.findChildViewById(rootView, id);
      if (applySourceClassify == null) {
        break missingId;
      }

      id = R.id.apply_source_img;
      ImageView applySourceImg = ViewBindings.findChildViewById(rootView, id);
      if (applySourceImg == null) {
        break missingId;
      }

      id = R.id.apply_source_suit_course;
      TextView applySourceSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (applySourceSuitCourse == null) {
        break missingId;
      }

      id = R.id.apply_source_time;
      TextView applySourceTime = ViewBindings.findChildViewById(rootView, id);
      if (applySourceTime == null) {
        break missingId;
      }

      id = R.id.apply_source_title;
      TextView applySourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (applySourceTitle == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new ItemApplyListBinding((LinearLayout) rootView, applySourceClassify, applySourceImg,
          applySourceSuitCourse, applySourceTime, applySourceTitle);
    }
    // getResourceName makes the message show the full resource name of the id that failed, which
    // is the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
