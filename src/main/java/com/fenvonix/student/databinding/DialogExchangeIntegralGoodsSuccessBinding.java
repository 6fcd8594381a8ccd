/*
 * Binds the dialog_exchange_integral_goods_success layout, a ConstraintLayout root holding two
 * Buttons, a nested ConstraintLayout and a TextView. inflate creates the root and passes it to
 * bind. bind resolves the four ids in a fixed order and builds the binding only if all are found;
 * otherwise it throws, naming the first missing one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogExchangeIntegralGoodsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDoTask;

  @NonNull
  public final Button btnLookDetails;

  /**
   * Typed as ConstraintLayout, so the view with id imageView4 in the layout must be a
   * ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imageView4;

  @NonNull
  public final TextView tvTip1;

  private DialogExchangeIntegralGoodsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDoTask, @NonNull Button btnLookDetails, @NonNull ConstraintLayout imageView4,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.btnDoTask = btnDoTask;
    this.btnLookDetails = btnLookDetails;
    this.imageView4 = imageView4;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeIntegralGoodsSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeIntegralGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_exchange_integral_goods_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeIntegralGoodsSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.imageView4;
      // The lookup is typed, so a view found under this id that is not a ConstraintLayout fails
      // with ClassCastException rather than returning null.
      ConstraintLayout imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The layout root must itself be a
      // ConstraintLayout for this cast.
      return new DialogExchangeIntegralGoodsSuccessBinding((ConstraintLayout) rootView, btnDoTask,
          btnLookDetails, imageView4, tvTip1);
    }
    // Example: if btnDoTask and btnLookDetails are found but imageView4 is not, id holds
    // R.id.imageView4, tvTip1 is never looked up, and the message gives imageView4's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
