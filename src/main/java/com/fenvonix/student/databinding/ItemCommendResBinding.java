/*
 * Binds the item_commend_res layout, a LinearLayout root with one ImageView and seven TextViews.
 * bind looks up all eight children by id in a fixed sequence and passes them to the private
 * constructor, which stores them in final public fields. inflate only produces the tree and hands
 * it to bind. Because the constructor is called only from bind, every field of a returned binding
 * refers to a view found under that root.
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

public final class ItemCommendResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resourceAdd;

  @NonNull
  public final TextView resourceAuthor;

  /**
   * This is the only non-text view in the layout. The generic lookup in bind is typed by its local
   * variable, so the view with id resource_img must be an ImageView or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView resourceImg;

  @NonNull
  public final TextView resourcePress;

  @NonNull
  public final TextView resourcePublishTime;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final TextView resourceType;

  @NonNull
  public final TextView tvTextbookSelected;

  /**
   * Arguments must follow this exact order. Seven of them share the TextView type, so swapping two
   * would still compile and silently bind the wrong ids.
   */
  private ItemCommendResBinding(@NonNull LinearLayout rootView, @NonNull TextView resourceAdd,
      @NonNull TextView resourceAuthor, @NonNull ImageView resourceImg,
      @NonNull TextView resourcePress, @NonNull TextView resourcePublishTime,
      @NonNull TextView resourceTitle, @NonNull TextView resourceType,
      @NonNull TextView tvTextbookSelected) {
    this.rootView = rootView;
    this.resourceAdd = resourceAdd;
    this.resourceAuthor = resourceAuthor;
    this.resourceImg = resourceImg;
    this.resourcePress = resourcePress;
    this.resourcePublishTime = resourcePublishTime;
    this.resourceTitle = resourceTitle;
    this.resourceType = resourceType;
    this.tvTextbookSelected = tvTextbookSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommendResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs before bind. If bind then throws, the inflated root has already been added to
   * parent even though no binding is returned.
   */
  @NonNull
  public static ItemCommendResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commend_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommendResBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Suppose the first six views are present and resource_type is missing. The block exits with
    // id set to R.id.resource_type, and tvTextbookSelected is never searched.
    missingId: {
      id = R.id.resource_add;
      TextView resourceAdd = ViewBindings.findChildViewById(rootView, id);
      if (resourceAdd == null) {
        break missingId;
      }

      id = R.id.resource_author;
      TextView resourceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (resourceAuthor == null) {
        break missingId;
      }

      id = R.id.resource_img;
      ImageView resourceImg = ViewBindings.findChildViewById(rootView, id);
      if (resourceImg == null) {
        break missingId;
      }

      id = R.id.resource_press;
      TextView resourcePress = ViewBindings.findChildViewById(rootView, id);
      if (resourcePress == null) {
        break missingId;
      }

      id = R.id.resource_publish_time;
      TextView resourcePublishTime = ViewBindings.findChildViewById(rootView, id);
      if (resourcePublishTime == null) {
        break missingId;
      }

      id = R.id.resource_title;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.resource_type;
      TextView resourceType = ViewBindings.findChildViewById(rootView, id);
      if (resourceType == null) {
        break missingId;
      }

      id = R.id.tvTextbookSelected;
      TextView tvTextbookSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookSelected == null) {
        break missingId;
      }

      return new ItemCommendResBinding((LinearLayout) rootView, resourceAdd, resourceAuthor,
          resourceImg, resourcePress, resourcePublishTime, resourceTitle, resourceType,
          tvTextbookSelected);
    }
    // This line is only reached after a break, so id names the first missing view rather than a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
