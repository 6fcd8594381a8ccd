/*
 * Holds direct references to the seven views of a teacher dynamic list item, so callers can fill
 * them without searching for them again. inflate builds the item's view tree and passes it to
 * bind. bind looks up each required child view, and a missing view aborts with a
 * NullPointerException naming its id. Every field is assigned once in the private constructor, so
 * a built instance has all its views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.imgeview.RoundImageView;
import com.fenvonix.student.R;

public final class ItemTeacherUpDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDynamicBg;

  @NonNull
  public final RoundImageView ivTeacherHeadImg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvDynamicDuration;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * This is private so that instances come only from bind, which has already checked that each
   * view is non-null.
   */
  private ItemTeacherUpDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDynamicBg, @NonNull RoundImageView ivTeacherHeadImg,
      @NonNull ImageView ivVideoPlay, @NonNull TextView tvDynamicDuration,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvDynamicTitle,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivDynamicBg = ivDynamicBg;
    this.ivTeacherHeadImg = ivTeacherHeadImg;
    this.ivVideoPlay = ivVideoPlay;
    this.tvDynamicDuration = tvDynamicDuration;
    this.tvDynamicTime = tvDynamicTime;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the XML layout attributes of the root are not turned into layout
   * parameters until a container adds the view.
   */
  @NonNull
  public static ItemTeacherUpDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherUpDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent, while the add is left to the step below.
    View root = inflater.inflate(R.layout.item_teacher_up_dynamic, parent, false);
    // A true attachToParent needs a non-null parent, because the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in a fixed order and stops at the first one
   * not found, so the error names only that first missing view.
   */
  @NonNull
  public static ItemTeacherUpDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDynamicBg;
      ImageView ivDynamicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicBg == null) {
        break missingId;
      }

      id = R.id.ivTeacherHeadImg;
      RoundImageView ivTeacherHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHeadImg == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvDynamicDuration;
      TextView tvDynamicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDuration == null) {
        break missingId;
      }

      id = R.id.tvDynamicTime;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new ItemTeacherUpDynamicBinding((ConstraintLayout) rootView, ivDynamicBg,
          ivTeacherHeadImg, ivVideoPlay, tvDynamicDuration, tvDynamicTime, tvDynamicTitle,
          tvTeacherName);
    }
    // This is reached only through a break, so id holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
