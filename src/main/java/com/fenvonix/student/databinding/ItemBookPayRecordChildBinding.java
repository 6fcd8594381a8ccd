/*
 * Binds the single-payment entry row to typed fields: book name, pay date, amount, pay type and a
 * bottom divider view. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up all five children by id and either returns the binding or throws, naming the first
 * missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemBookPayRecordChildBinding implements ViewBinding {
  /**
   * Row root. bind casts the given view to LinearLayout, so the layout's top element must be one,
   * or ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView payBookName;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payType;

  /**
   * Private, so instances come only from bind once every lookup has succeeded, which backs the
   * NonNull marks.
   */
  private ItemBookPayRecordChildBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView payBookName, @NonNull TextView payDate, @NonNull TextView payMoney,
      @NonNull TextView payType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.payBookName = payBookName;
    this.payDate = payDate;
    this.payMoney = payMoney;
    this.payType = payType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPayRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPayRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done by the explicit addView below,
    // so bind always gets the row root.
    View root = inflater.inflate(R.layout.item_book_pay_record_child, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPayRecordChildBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.pay_book_name;
      TextView payBookName = ViewBindings.findChildViewById(rootView, id);
      if (payBookName == null) {
        break missingId;
      }

      id = R.id.pay_date;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      return new ItemBookPayRecordChildBinding((LinearLayout) rootView, bottomLine, payBookName,
          payDate, payMoney, payType);
    }
    // id still holds the child that was not found, so its resource name, such as
    // com.fenvonix.student:id/pay_date, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
