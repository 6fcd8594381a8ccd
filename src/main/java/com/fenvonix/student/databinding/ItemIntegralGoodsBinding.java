/*
 * Binds one row built from the item_integral_goods layout, exposing its cover image and three text
 * views as final typed fields so callers skip repeated lookups. Both inflate overloads end in
 * bind, which finds every child under the root, casts the root to ConstraintLayout and calls the
 * private constructor. bind also works on a view inflated elsewhere. An instance never changes
 * after construction, and getRoot returns the same root that bind received.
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

public final class ItemIntegralGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntegralGoodsCover;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvIntegralGoodsIntroduction;

  @NonNull
  public final TextView tvIntegralGoodsName;

  private ItemIntegralGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIntegralGoodsCover, @NonNull TextView tvIntegralCount,
      @NonNull TextView tvIntegralGoodsIntroduction, @NonNull TextView tvIntegralGoodsName) {
    this.rootView = rootView;
    this.ivIntegralGoodsCover = ivIntegralGoodsCover;
    this.tvIntegralCount = tvIntegralCount;
    this.tvIntegralGoodsIntroduction = tvIntegralGoodsIntroduction;
    this.tvIntegralGoodsName = tvIntegralGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root rather than parent, and
    // bind needs that root. A non-null parent still supplies layout params during inflation.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_integral_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // If the cover and count exist but the introduction does not, id leaves holding
    // R.id.tvIntegralGoodsIntroduction.
    missingId: {
      id = R.id.ivIntegralGoodsCover;
      ImageView ivIntegralGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvIntegralCount;
      TextView tvIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tvIntegralGoodsIntroduction;
      TextView tvIntegralGoodsIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGoodsIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntegralGoodsName;
      TextView tvIntegralGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralGoodsName == null) {
        break missingId;
      }

      return new ItemIntegralGoodsBinding((ConstraintLayout) rootView, ivIntegralGoodsCover,
          tvIntegralCount, tvIntegralGoodsIntroduction, tvIntegralGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
