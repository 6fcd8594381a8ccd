/*
 * Wraps the item_teacher_video layout so callers get typed references to its views instead of
 * looking them up by id. Either inflate overload builds the view tree from the layout resource and
 * passes the root to bind. bind finds two ImageViews and two TextViews by id and stores them, with
 * the LinearLayout root, in final fields. If any of them is absent, bind throws instead of
 * returning.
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

public final class ItemTeacherVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flashImg;

  @NonNull
  public final ImageView flashTeacherHead;

  @NonNull
  public final TextView flashTeacherName;

  @NonNull
  public final TextView flashTitle;

  private ItemTeacherVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView flashImg,
      @NonNull ImageView flashTeacherHead, @NonNull TextView flashTeacherName,
      @NonNull TextView flashTitle) {
    this.rootView = rootView;
    this.flashImg = flashImg;
    this.flashTeacherHead = flashTeacherHead;
    this.flashTeacherName = flashTeacherName;
    this.flashTitle = flashTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets layout params from it, and the view is added
    // separately below. So attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_teacher_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the view
    // that was not found. For example, if flash_img exists but flash_teacher_head does not, the
    // block exits at the second check with id equal to flash_teacher_head.
    missingId: {
      id = R.id.flash_img;
      ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
      if (flashImg == null) {
        break missingId;
      }

      id = R.id.flash_teacher_head;
      ImageView flashTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (flashTeacherHead == null) {
        break missingId;
      }

      id = R.id.flash_teacher_name;
      TextView flashTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (flashTeacherName == null) {
        break missingId;
      }

      id = R.id.flash_title;
      TextView flashTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type throws ClassCastException here.
      return new ItemTeacherVideoBinding((LinearLayout) rootView, flashImg, flashTeacherHead,
          flashTeacherName, flashTitle);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
