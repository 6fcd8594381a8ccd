/*
 * Binds the item_student_select_child layout, whose root is a LinearLayout, to seven typed child
 * references: one plain View, three ImageViews and three TextViews. Inflation and binding are
 * split so a caller can bind a view it inflated elsewhere. inflate always ends in bind, which
 * validates all seven children before constructing the object, so a returned instance never holds
 * a null child.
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

public final class ItemStudentSelectChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View childLine;

  @NonNull
  public final ImageView selectChildBookImg;

  @NonNull
  public final ImageView selectChildImg;

  @NonNull
  public final TextView selectChildName;

  @NonNull
  public final ImageView selectChildOrder;

  @NonNull
  public final TextView selectChildPrice;

  @NonNull
  public final TextView selectChildStudentBuy;

  /**
   * Private constructor; bind is the only path to an instance, and it passes in references already
   * checked for null.
   */
  private ItemStudentSelectChildBinding(@NonNull LinearLayout rootView, @NonNull View childLine,
      @NonNull ImageView selectChildBookImg, @NonNull ImageView selectChildImg,
      @NonNull TextView selectChildName, @NonNull ImageView selectChildOrder,
      @NonNull TextView selectChildPrice, @NonNull TextView selectChildStudentBuy) {
    this.rootView = rootView;
    this.childLine = childLine;
    this.selectChildBookImg = selectChildBookImg;
    this.selectChildImg = selectChildImg;
    this.selectChildName = selectChildName;
    this.selectChildOrder = selectChildOrder;
    this.selectChildPrice = selectChildPrice;
    this.selectChildStudentBuy = selectChildStudentBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // requires; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_student_select_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentSelectChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in declaration order and stop at the first null; with child_line
    // present but select_child_book_img absent, id ends as R.id.select_child_book_img and the
    // remaining five IDs are not searched.
    missingId: {
      id = R.id.child_line;
      View childLine = ViewBindings.findChildViewById(rootView, id);
      if (childLine == null) {
        break missingId;
      }

      id = R.id.select_child_book_img;
      ImageView selectChildBookImg = ViewBindings.findChildViewById(rootView, id);
      if (selectChildBookImg == null) {
        break missingId;
      }

      id = R.id.select_child_img;
      ImageView selectChildImg = ViewBindings.findChildViewById(rootView, id);
      if (selectChildImg == null) {
        break missingId;
      }

      id = R.id.select_child_name;
      TextView selectChildName = ViewBindings.findChildViewById(rootView, id);
      if (selectChildName == null) {
        break missingId;
      }

      id = R.id.select_child_order;
      ImageView selectChildOrder = ViewBindings.findChildViewById(rootView, id);
      if (selectChildOrder == null) {
        break missingId;
      }

      id = R.id.select_child_price;
      TextView selectChildPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectChildPrice == null) {
        break missingId;
      }

      id = R.id.select_child_student_buy;
      TextView selectChildStudentBuy = ViewBindings.findChildViewById(rootView, id);
      if (selectChildStudentBuy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // child was found.
      return new ItemStudentSelectChildBinding((LinearLayout) rootView, childLine,
          selectChildBookImg, selectChildImg, selectChildName, selectChildOrder, selectChildPrice,
          selectChildStudentBuy);
    }
    // Only reached through break, so id is always the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
