/*
 * Holds typed references to a LinearLayout-rooted filter panel: a title image and title, two
 * lists, a bottom bar with reset and confirm buttons, and an inner RelativeLayout. inflate creates
 * the tree without attaching it, optionally adds it to a parent, and calls bind. bind checks eight
 * child ids in a fixed order and throws for the first one it cannot find. Only after every check
 * passes does it call the private constructor, so the public final fields are always filled.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class IncludeFlashDragRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView dragTitleLeftImg;

  @NonNull
  public final RecyclerView flashTypeItemRecycler;

  @NonNull
  public final RecyclerView flashTypeRecycler;

  @NonNull
  public final TextView flashTypeTitle;

  /**
   * rightDrag refers to the root view itself, the same object as getRoot().
   */
  @NonNull
  public final LinearLayout rightDrag;

  /**
   * rootLayout is a child found by id, a RelativeLayout. It is a different view from rootView
   * despite the similar name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private IncludeFlashDragRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnConfirm, @NonNull Button btnReset,
      @NonNull ImageView dragTitleLeftImg, @NonNull RecyclerView flashTypeItemRecycler,
      @NonNull RecyclerView flashTypeRecycler, @NonNull TextView flashTypeTitle,
      @NonNull LinearLayout rightDrag, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.dragTitleLeftImg = dragTitleLeftImg;
    this.flashTypeItemRecycler = flashTypeItemRecycler;
    this.flashTypeRecycler = flashTypeRecycler;
    this.flashTypeTitle = flashTypeTitle;
    this.rightDrag = rightDrag;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFlashDragRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the root element are ignored by
    // LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFlashDragRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the panel itself. Passing true to
    // inflate would make it return the parent instead.
    View root = inflater.inflate(R.layout.include_flash_drag_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFlashDragRightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a lookup breaks out, id still names the missing view
    // for the exception message.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      // The generic lookup casts the found view to Button, so a view of another type under this id
      // throws ClassCastException rather than counting as missing.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.drag_title_left_img;
      ImageView dragTitleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (dragTitleLeftImg == null) {
        break missingId;
      }

      id = R.id.flash_type_item_recycler;
      RecyclerView flashTypeItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashTypeItemRecycler == null) {
        break missingId;
      }

      id = R.id.flash_type_recycler;
      RecyclerView flashTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashTypeRecycler == null) {
        break missingId;
      }

      id = R.id.flash_type_title;
      TextView flashTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashTypeTitle == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a LinearLayout fails here only
      // after the first seven views were found, and before root_layout is checked.
      LinearLayout rightDrag = (LinearLayout) rootView;

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // All lookups succeeded, so each field receives a non-null view.
      return new IncludeFlashDragRightLayoutBinding((LinearLayout) rootView, bottomLayout,
          btnConfirm, btnReset, dragTitleLeftImg, flashTypeItemRecycler, flashTypeRecycler,
          flashTypeTitle, rightDrag, rootLayout);
    }
    // The numeric id is converted to its full resource name so that the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
