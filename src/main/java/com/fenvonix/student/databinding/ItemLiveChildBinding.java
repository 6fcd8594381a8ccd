/*
 * Binds one row of the item_live_child layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, exposing three text views and an image view as final fields. inflate delegates
 * to bind, which looks up the four children in order. It either builds the instance or throws
 * naming the first missing id.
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

public final class ItemLiveChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childDate;

  @NonNull
  public final ImageView childPlayStatus;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView playStatus;

  private ItemLiveChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childDate,
      @NonNull ImageView childPlayStatus, @NonNull TextView childTitle,
      @NonNull TextView playStatus) {
    this.rootView = rootView;
    this.childDate = childDate;
    this.childPlayStatus = childPlayStatus;
    this.childTitle = childTitle;
    this.playStatus = playStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ItemLiveChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this row's own root. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_live_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resource ids use snake_case names while fields use camelCase, so child_date fills
      // childDate. A missing child is reported under its snake_case resource name.
      id = R.id.child_date;
      TextView childDate = ViewBindings.findChildViewById(rootView, id);
      if (childDate == null) {
        break missingId;
      }

      id = R.id.child_play_status;
      ImageView childPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (childPlayStatus == null) {
        break missingId;
      }

      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.play_status;
      TextView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all four lookups succeed and throws ClassCastException
      // for a root of another type.
      return new ItemLiveChildBinding((LinearLayout) rootView, childDate, childPlayStatus,
          childTitle, playStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
