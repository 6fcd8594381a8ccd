/*
 * Binds the R.layout.dialog_exchange_goods_success layout, a FrameLayout root with two Buttons and
 * a TextView, to final fields. The inflate overloads build the tree and forward its root to bind,
 * which checks the three ids in turn and constructs the instance only when all were found,
 * otherwise throwing with the missing id's name.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogExchangeGoodsSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDoTask;

  @NonNull
  public final Button btnLookDetails;

  @NonNull
  public final TextView tvTip1;

  /**
   * Only bind calls this, after each of the three lookups returned a view, so none of the fields
   * is ever null.
   */
  private DialogExchangeGoodsSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDoTask, @NonNull Button btnLookDetails, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.btnDoTask = btnDoTask;
    this.btnLookDetails = btnLookDetails;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; the manual addView below attaches it
    // and needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_goods_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeGoodsSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checked in order btnDoTask, btnLookDetails, tvTip1; if btnLookDetails and tvTip1 are both
    // missing, btnLookDetails is reported.
    missingId: {
      id = R.id.btnDoTask;
      Button btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.btnLookDetails;
      Button btnLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnLookDetails == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a FrameLayout.
      return new DialogExchangeGoodsSuccessBinding((FrameLayout) rootView, btnDoTask,
          btnLookDetails, tvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
