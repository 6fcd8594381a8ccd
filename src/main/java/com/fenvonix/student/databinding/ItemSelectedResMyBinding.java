/*
 * Binds the item_selected_res_my layout, a LinearLayout root with one image and nine text views,
 * to final fields. Both inflate overloads create the view and pass it to bind, and bind can also
 * wrap a view inflated by other means. Bind searches ten child ids in a set order and returns a
 * binding only when all are present. Otherwise it throws with the resource name of the first
 * absent id.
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

public final class ItemSelectedResMyBinding implements ViewBinding {
  /**
   * The same object handed to bind; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resourceAuthor;

  @NonNull
  public final TextView resourceBatchName;

  @NonNull
  public final ImageView resourceImg;

  @NonNull
  public final TextView resourcePress;

  @NonNull
  public final TextView resourcePublishTime;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final TextView tvResChange;

  @NonNull
  public final TextView tvResDel;

  @NonNull
  public final TextView tvResSelected;

  @NonNull
  public final TextView tvResType;

  /**
   * Reached only from bind, so none of these ten views can be null.
   */
  private ItemSelectedResMyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resourceAuthor, @NonNull TextView resourceBatchName,
      @NonNull ImageView resourceImg, @NonNull TextView resourcePress,
      @NonNull TextView resourcePublishTime, @NonNull TextView resourceTitle,
      @NonNull TextView tvResChange, @NonNull TextView tvResDel, @NonNull TextView tvResSelected,
      @NonNull TextView tvResType) {
    this.rootView = rootView;
    this.resourceAuthor = resourceAuthor;
    this.resourceBatchName = resourceBatchName;
    this.resourceImg = resourceImg;
    this.resourcePress = resourcePress;
    this.resourcePublishTime = resourcePublishTime;
    this.resourceTitle = resourceTitle;
    this.tvResChange = tvResChange;
    this.tvResDel = tvResDel;
    this.tvResSelected = tvResSelected;
    this.tvResType = tvResType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedResMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedResMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params. Attaching is done separately
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected_res_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedResMyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ids are tried in alphabetical order of their names, so the image lookup comes third, between
    // resource_batch_name and resource_press. The first null breaks out with id still holding that
    // view's id.
    missingId: {
      id = R.id.resource_author;
      TextView resourceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (resourceAuthor == null) {
        break missingId;
      }

      id = R.id.resource_batch_name;
      TextView resourceBatchName = ViewBindings.findChildViewById(rootView, id);
      if (resourceBatchName == null) {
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

      // If all the resource_* views resolve but tv_res_change does not, id is R.id.tv_res_change
      // when the block is left, and that name ends up in the message.
      id = R.id.tv_res_change;
      TextView tvResChange = ViewBindings.findChildViewById(rootView, id);
      if (tvResChange == null) {
        break missingId;
      }

      id = R.id.tv_res_del;
      TextView tvResDel = ViewBindings.findChildViewById(rootView, id);
      if (tvResDel == null) {
        break missingId;
      }

      id = R.id.tv_res_selected;
      TextView tvResSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvResSelected == null) {
        break missingId;
      }

      id = R.id.tv_res_type;
      TextView tvResType = ViewBindings.findChildViewById(rootView, id);
      if (tvResType == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast fails with ClassCastException even though
      // every lookup succeeded.
      return new ItemSelectedResMyBinding((LinearLayout) rootView, resourceAuthor, resourceBatchName,
          resourceImg, resourcePress, resourcePublishTime, resourceTitle, tvResChange, tvResDel,
          tvResSelected, tvResType);
    }
    // Resolves the failed id to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
