/*
 * Maps the activity_integral_goods_details layout onto a binding whose root is a ConstraintLayout
 * and whose fourteen public fields are that layout's required child views. Inflating goes through
 * bind, and bind can be called alone on a root inflated elsewhere. Bind fills the fields only if
 * each id resolves under the root; the first id that does not resolve aborts with a
 * NullPointerException carrying its resource name. The fields are final and set once in the
 * private constructor, so a binding always refers to one view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.youth.banner.Banner;

public final class ActivityIntegralGoodsDetailsBinding implements ViewBinding {
  /**
   * Root of the layout; stored as ConstraintLayout because bind casts the root to that class, and
   * returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * This field holds a CoordinatorLayout, not a ConstraintLayout, though its name starts with cl;
   * bind assigns the found view to that type.
   */
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clLackOfIntegral;

  @NonNull
  public final TextView forInstructions;

  /**
   * Banner widget from an imported library; bind only checks that a view with this id exists and
   * can be assigned to Banner.
   */
  @NonNull
  public final Banner goodsBanner;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvForInstructions;

  @NonNull
  public final TextView tvGoodsOriginalPrice;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvIntegralGoodsIntroduction;

  @NonNull
  public final TextView tvIntegralGoodsName;

  /**
   * Plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; instances come from bind alone, after every argument has passed its null check.
   */
  private ActivityIntegralGoodsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchange, @NonNull ConstraintLayout clBottom,
      @NonNull CoordinatorLayout clContent, @NonNull ConstraintLayout clLackOfIntegral,
      @NonNull TextView forInstructions, @NonNull Banner goodsBanner, @NonNull TextView integral,
      @NonNull TopBar topBar, @NonNull TextView tvForInstructions,
      @NonNull TextView tvGoodsOriginalPrice, @NonNull TextView tvIntegralCount,
      @NonNull TextView tvIntegralGoodsIntroduction, @NonNull TextView tvIntegralGoodsName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clLackOfIntegral = clLackOfIntegral;
    this.forInstructions = forInstructions;
    this.goodsBanner = goodsBanner;
    this.integral = integral;
    this.topBar = topBar;
    this.tvForInstructions = tvForInstructions;
    this.tvGoodsOriginalPrice = tvGoodsOriginalPrice;
    this.tvIntegralCount = tvIntegralCount;
    this.tvIntegralGoodsIntroduction = tvIntegralGoodsIntroduction;
    this.tvIntegralGoodsName = tvIntegralGoodsName;
    this.vLine = vLine;
  }

  /**
   * Hands out the single root kept by this binding, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; the parent only sets the root's LayoutParams, and
    // attaching, if asked for, happens through addView next.
    View root = inflater.inflate(R.layout.activity_integral_goods_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent when attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run top to bottom and stop at the first failure. Example: if btnExchange is
    // missing, id is R.id.btnExchange after one lookup and the other thirteen never run.
    missingId: {
      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clLackOfIntegral;
      ConstraintLayout clLackOfIntegral = ViewBindings.findChildViewById(rootView, id);
      if (clLackOfIntegral == null) {
        break missingId;
      }

      id = R.id.forInstructions;
      TextView forInstructions = ViewBindings.findChildViewById(rootView, id);
      if (forInstructions == null) {
        break missingId;
      }

      id = R.id.goodsBanner;
      Banner goodsBanner = ViewBindings.findChildViewById(rootView, id);
      if (goodsBanner == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvForInstructions;
      TextView tvForInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvForInstructions == null) {
        break missingId;
      }

      id = R.id.tvGoodsOriginalPrice;
      TextView tvGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginalPrice == null) {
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityIntegralGoodsDetailsBinding((ConstraintLayout) rootView, btnExchange,
          clBottom, clContent, clLackOfIntegral, forInstructions, goodsBanner, integral, topBar,
          tvForInstructions, tvGoodsOriginalPrice, tvIntegralCount, tvIntegralGoodsIntroduction,
          tvIntegralGoodsName, vLine);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
