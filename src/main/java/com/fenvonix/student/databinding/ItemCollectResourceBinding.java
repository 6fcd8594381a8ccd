/*
 * Binds the item_collect_resource layout, giving callers its LinearLayout root plus three text
 * views and one image view as typed fields. Callers go through an inflate overload or call bind on
 * an already inflated view. Either way, bind looks up all four children in a fixed order and
 * throws, naming the first absent ID, before any instance is built.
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

public final class ItemCollectResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resourceCourseArr;

  @NonNull
  public final ImageView resourceImg;

  @NonNull
  public final TextView resourceName;

  @NonNull
  public final TextView resourceType;

  private ItemCollectResourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resourceCourseArr, @NonNull ImageView resourceImg,
      @NonNull TextView resourceName, @NonNull TextView resourceType) {
    this.rootView = rootView;
    this.resourceCourseArr = resourceCourseArr;
    this.resourceImg = resourceImg;
    this.resourceName = resourceName;
    this.resourceType = resourceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately lets the root take
    // layout params from the parent while still being bound before it is attached. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_collect_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before every lookup, so when a break jumps out of this block it
    // carries the ID of the view that was not found; with resource_name absent, the first two
    // lookups succeed and id ends as resource_name.
    missingId: {
      id = R.id.resource_course_arr;
      TextView resourceCourseArr = ViewBindings.findChildViewById(rootView, id);
      if (resourceCourseArr == null) {
        break missingId;
      }

      id = R.id.resource_img;
      ImageView resourceImg = ViewBindings.findChildViewById(rootView, id);
      if (resourceImg == null) {
        break missingId;
      }

      id = R.id.resource_name;
      TextView resourceName = ViewBindings.findChildViewById(rootView, id);
      if (resourceName == null) {
        break missingId;
      }

      id = R.id.resource_type;
      TextView resourceType = ViewBindings.findChildViewById(rootView, id);
      if (resourceType == null) {
        break missingId;
      }

      return new ItemCollectResourceBinding((LinearLayout) rootView, resourceCourseArr, resourceImg,
          resourceName, resourceType);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // Because the method throws instead of returning, callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
