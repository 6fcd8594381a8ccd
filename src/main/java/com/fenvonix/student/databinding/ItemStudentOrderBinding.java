/*
 * Binds the item_student_order layout, a LinearLayout root holding a nested ConstraintLayout, two
 * ImageViews, eleven TextViews and a plain View, each exposed as a final field. inflate builds the
 * hierarchy and hands it to bind, and bind alone decides whether an instance exists. It searches
 * the fifteen children in declaration order and throws on the first missing one, so a caller never
 * sees a partly bound order row. The instance carries only these references into the view tree and
 * holds no data of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemStudentOrderBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; bottomLayout is a separate ConstraintLayout inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookSize;

  @NonNull
  public final TextView tvClassStakeName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Declared as View, so any view class carrying the v1 id satisfies the lookup.
   */
  @NonNull
  public final View v1;

  /**
   * Private so that instances only come from bind, where every argument has already been checked
   * non-null; the parameter order matches the lookup order.
   */
  private ItemStudentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivSelect, @NonNull TextView tvBookInfo, @NonNull TextView tvBookName,
      @NonNull TextView tvBookSize, @NonNull TextView tvClassStakeName,
      @NonNull TextView tvCourseName, @NonNull TextView tvDiscount, @NonNull TextView tvDiscount2,
      @NonNull TextView tvMoney, @NonNull TextView tvOperation, @NonNull TextView tvOrderState,
      @NonNull TextView tvTeacherName, @NonNull View v1) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivBookCover = ivBookCover;
    this.ivSelect = ivSelect;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvBookSize = tvBookSize;
    this.tvClassStakeName = tvClassStakeName;
    this.tvCourseName = tvCourseName;
    this.tvDiscount = tvDiscount;
    this.tvDiscount2 = tvDiscount2;
    this.tvMoney = tvMoney;
    this.tvOperation = tvOperation;
    this.tvOrderState = tvOrderState;
    this.tvTeacherName = tvTeacherName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds getRoot() itself and must supply layout
    // params if the layout's own size attributes should apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent generate layout params
    // without adding the view; attaching happens by hand just below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      // The assignment also checks the class of the nested ConstraintLayout; a view with this id
      // but of another type throws ClassCastException rather than the missing-view message.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookSize;
      TextView tvBookSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSize == null) {
        break missingId;
      }

      id = R.id.tvClassStakeName;
      TextView tvClassStakeName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStakeName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // tvDiscount and tvDiscount2 are separate ids looked up one after the other, and each must
      // exist on its own.
      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this class to that root type; a root of another
      // class fails here even after all fifteen children were found.
      return new ItemStudentOrderBinding((LinearLayout) rootView, bottomLayout, ivBookCover,
          ivSelect, tvBookInfo, tvBookName, tvBookSize, tvClassStakeName, tvCourseName, tvDiscount,
          tvDiscount2, tvMoney, tvOperation, tvOrderState, tvTeacherName, v1);
    }
    // When several children are absent, only the first in lookup order is reported; for example,
    // losing both tvMoney and v1 yields a message naming tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
