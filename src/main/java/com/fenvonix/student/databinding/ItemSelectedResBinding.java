/*
 * Binds the item_selected_res layout to final fields: a ConstraintLayout root holding one
 * background image and nine text views. Creation always passes through bind; the inflate overloads
 * inflate the layout and call it, and bind can also take a view built elsewhere. Bind walks ten
 * ids in a fixed order. The first one not found aborts construction with a NullPointerException
 * naming that id, so no partially filled binding is returned.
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

import com.fenvonix.student.R;

public final class ItemSelectedResBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; the other fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextbookBg;

  @NonNull
  public final TextView tvTextbookAuthor;

  @NonNull
  public final TextView tvTextbookDelete;

  @NonNull
  public final TextView tvTextbookName;

  @NonNull
  public final TextView tvTextbookPress;

  @NonNull
  public final TextView tvTextbookSelected;

  @NonNull
  public final TextView tvTextbookSemester;

  @NonNull
  public final TextView tvTextbookTime;

  @NonNull
  public final TextView tvTextbookTransfer;

  @NonNull
  public final TextView tvTextbookType;

  /**
   * Private; bind passes the ten views here only after every lookup has returned non-null.
   */
  private ItemSelectedResBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTextbookBg, @NonNull TextView tvTextbookAuthor,
      @NonNull TextView tvTextbookDelete, @NonNull TextView tvTextbookName,
      @NonNull TextView tvTextbookPress, @NonNull TextView tvTextbookSelected,
      @NonNull TextView tvTextbookSemester, @NonNull TextView tvTextbookTime,
      @NonNull TextView tvTextbookTransfer, @NonNull TextView tvTextbookType) {
    this.rootView = rootView;
    this.ivTextbookBg = ivTextbookBg;
    this.tvTextbookAuthor = tvTextbookAuthor;
    this.tvTextbookDelete = tvTextbookDelete;
    this.tvTextbookName = tvTextbookName;
    this.tvTextbookPress = tvTextbookPress;
    this.tvTextbookSelected = tvTextbookSelected;
    this.tvTextbookSemester = tvTextbookSemester;
    this.tvTextbookTime = tvTextbookTime;
    this.tvTextbookTransfer = tvTextbookTransfer;
    this.tvTextbookType = tvTextbookType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedResBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching, if asked for, happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_selected_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedResBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw. At that
    // point id holds the id searched last, which is the one that came back null.
    missingId: {
      id = R.id.ivTextbookBg;
      ImageView ivTextbookBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextbookBg == null) {
        break missingId;
      }

      id = R.id.tvTextbookAuthor;
      TextView tvTextbookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookAuthor == null) {
        break missingId;
      }

      id = R.id.tvTextbookDelete;
      TextView tvTextbookDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookDelete == null) {
        break missingId;
      }

      id = R.id.tvTextbookName;
      TextView tvTextbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookName == null) {
        break missingId;
      }

      id = R.id.tvTextbookPress;
      TextView tvTextbookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookPress == null) {
        break missingId;
      }

      // Lookups stop at the first failure. With tvTextbookSelected absent, tvTextbookSemester and
      // the later ids are never searched, and only tvTextbookSelected is reported.
      id = R.id.tvTextbookSelected;
      TextView tvTextbookSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookSelected == null) {
        break missingId;
      }

      id = R.id.tvTextbookSemester;
      TextView tvTextbookSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookSemester == null) {
        break missingId;
      }

      id = R.id.tvTextbookTime;
      TextView tvTextbookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTime == null) {
        break missingId;
      }

      id = R.id.tvTextbookTransfer;
      TextView tvTextbookTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTransfer == null) {
        break missingId;
      }

      id = R.id.tvTextbookType;
      TextView tvTextbookType = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookType == null) {
        break missingId;
      }

      // Reached only when all ten views are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemSelectedResBinding((ConstraintLayout) rootView, ivTextbookBg, tvTextbookAuthor,
          tvTextbookDelete, tvTextbookName, tvTextbookPress, tvTextbookSelected, tvTextbookSemester,
          tvTextbookTime, tvTextbookTransfer, tvTextbookType);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
