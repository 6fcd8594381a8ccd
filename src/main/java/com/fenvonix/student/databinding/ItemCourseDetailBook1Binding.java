/*
 * Binds the item_course_detail_book_1 layout, turning an ImageView, nine TextViews and one plain
 * View under a ConstraintLayout root into final fields. Through either inflate overload the flow
 * is: inflate, optionally attach, then bind. bind can also be called directly on an already
 * inflated root. It checks all eleven ids in turn and either builds the binding or throws a
 * NullPointerException naming the first absent one.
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

/**
 * The class is final and holds only final fields, so a binding stays fixed to the one view tree it
 * was built from.
 */
public final class ItemCourseDetailBook1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookISBN;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPubTime;

  @NonNull
  public final TextView tvDigitalBookFlag;

  @NonNull
  public final TextView tvOrderClassCount;

  @NonNull
  public final TextView tvOrderPeopleCount;

  @NonNull
  public final TextView tvTeacherUseCount;

  /**
   * vLine is typed as View, so bind accepts whatever widget class carries this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameter order follows field order. Since nine of the parameters share the TextView type, a
   * swapped argument in bind would compile and bind the wrong view.
   */
  private ItemCourseDetailBook1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookISBN,
      @NonNull TextView tvBookName, @NonNull TextView tvBookPress, @NonNull TextView tvBookPubTime,
      @NonNull TextView tvDigitalBookFlag, @NonNull TextView tvOrderClassCount,
      @NonNull TextView tvOrderPeopleCount, @NonNull TextView tvTeacherUseCount,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookISBN = tvBookISBN;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubTime = tvBookPubTime;
    this.tvDigitalBookFlag = tvDigitalBookFlag;
    this.tvOrderClassCount = tvOrderClassCount;
    this.tvOrderPeopleCount = tvOrderPeopleCount;
    this.tvTeacherUseCount = tvTeacherUseCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailBook1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailBook1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching stays separate so the value passed
    // to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_course_detail_book_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailBook1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is assigned just before its lookup. With ivBookCover and tvBookAuthor present but
    // tvBookISBN absent, the third lookup returns null and the exception names tvBookISBN.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookISBN;
      TextView tvBookISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvBookISBN == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPubTime;
      TextView tvBookPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPubTime == null) {
        break missingId;
      }

      id = R.id.tvDigitalBookFlag;
      TextView tvDigitalBookFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalBookFlag == null) {
        break missingId;
      }

      id = R.id.tvOrderClassCount;
      TextView tvOrderClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderClassCount == null) {
        break missingId;
      }

      id = R.id.tvOrderPeopleCount;
      TextView tvOrderPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPeopleCount == null) {
        break missingId;
      }

      id = R.id.tvTeacherUseCount;
      TextView tvTeacherUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherUseCount == null) {
        break missingId;
      }

      // This is the last of the eleven lookups; reaching the return below means every argument is
      // non-null.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemCourseDetailBook1Binding((ConstraintLayout) rootView, ivBookCover,
          tvBookAuthor, tvBookISBN, tvBookName, tvBookPress, tvBookPubTime, tvDigitalBookFlag,
          tvOrderClassCount, tvOrderPeopleCount, tvTeacherUseCount, vLine);
    }
    // This line is reached only through a break; getResourceName converts the int id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
