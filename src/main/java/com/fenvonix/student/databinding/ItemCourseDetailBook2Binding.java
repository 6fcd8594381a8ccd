/*
 * Holds typed references to the children of the item_course_detail_book_2 layout, a
 * ConstraintLayout with a book cover, a delete icon, eleven text labels, a Barrier, a Flow and a
 * divider view. Both inflate overloads end in bind. bind looks up each child by id, then either
 * builds the instance or throws an exception that names the first id it could not find. After
 * construction the object keeps no state beyond these final references, and getRoot returns the
 * layout root for callers to display or attach.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseDetailBook2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Flow are layout helpers rather than visible content, but bind requires them
   * just as strictly as the text and image views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvApplicableMajor;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvBottomMenu1;

  @NonNull
  public final TextView tvBottomMenu2;

  @NonNull
  public final TextView tvBottomMenu3;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvDigitalBookFlag;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so the only way in is bind, which calls it after every lookup returned non-null; that
   * is what makes each NonNull field hold.
   */
  private ItemCourseDetailBook2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Flow flow, @NonNull ImageView ivBookCover, @NonNull ImageView ivDel,
      @NonNull TextView tvApplicableMajor, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvBookType, @NonNull TextView tvBottomMenu1,
      @NonNull TextView tvBottomMenu2, @NonNull TextView tvBottomMenu3,
      @NonNull TextView tvCollectionCount, @NonNull TextView tvDigitalBookFlag, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flow = flow;
    this.ivBookCover = ivBookCover;
    this.ivDel = ivDel;
    this.tvApplicableMajor = tvApplicableMajor;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookType = tvBookType;
    this.tvBottomMenu1 = tvBottomMenu1;
    this.tvBottomMenu2 = tvBottomMenu2;
    this.tvBottomMenu3 = tvBottomMenu3;
    this.tvCollectionCount = tvCollectionCount;
    this.tvDigitalBookFlag = tvDigitalBookFlag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailBook2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // returned view is the item root, not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_course_detail_book_2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailBook2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null, so only one missing id is reported
      // even if several are absent; for example, if only tvBookType is absent, the eight finds
      // before it succeed and id still holds R.id.tvBookType at the break.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvApplicableMajor;
      TextView tvApplicableMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableMajor == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookType;
      TextView tvBookType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookType == null) {
        break missingId;
      }

      id = R.id.tvBottomMenu1;
      TextView tvBottomMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMenu1 == null) {
        break missingId;
      }

      id = R.id.tvBottomMenu2;
      TextView tvBottomMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMenu2 == null) {
        break missingId;
      }

      id = R.id.tvBottomMenu3;
      TextView tvBottomMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMenu3 == null) {
        break missingId;
      }

      id = R.id.tvCollectionCount;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tvDigitalBookFlag;
      TextView tvDigitalBookFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalBookFlag == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and that check
      // is reached only after all fourteen children were found.
      return new ItemCourseDetailBook2Binding((ConstraintLayout) rootView, barrier, flow,
          ivBookCover, ivDel, tvApplicableMajor, tvBookAuthor, tvBookName, tvBookType,
          tvBottomMenu1, tvBottomMenu2, tvBottomMenu3, tvCollectionCount, tvDigitalBookFlag, vLine);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // layout id; callers guarding against this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
