/*
 * Binds item_recommend_book2, a ConstraintLayout row, to six typed children: an image view, a
 * LinearLayout and four text views. inflate inflates the layout detached, attaches it by hand when
 * attachToParent is true, and returns bind's result. bind looks the children up one at a time in
 * field order, keeping the current id in a shared local so that the first failed lookup jumps to a
 * single error path. A returned binding has every field non-null, and since all fields are final
 * none is replaced later.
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

public final class ItemRecommendBook2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  /**
   * Looked up as a LinearLayout; if the view under llAiInterpretation is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llAiInterpretation;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvComparison;

  @NonNull
  public final TextView tvLinkRes;

  private ItemRecommendBook2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull LinearLayout llAiInterpretation,
      @NonNull TextView tvBookName, @NonNull TextView tvBookPress, @NonNull TextView tvComparison,
      @NonNull TextView tvLinkRes) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.llAiInterpretation = llAiInterpretation;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvComparison = tvComparison;
    this.tvLinkRes = tvLinkRes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always runs on the layout's own root, not on the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.item_recommend_book2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBook2Binding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id set.
    int id;
    // The six lookups run in sequence. If, say, tvComparison and tvLinkRes are both missing, the
    // first four succeed, id holds tvComparison when the break runs, and the message names that
    // id.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.llAiInterpretation;
      LinearLayout llAiInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (llAiInterpretation == null) {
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

      id = R.id.tvComparison;
      TextView tvComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison == null) {
        break missingId;
      }

      id = R.id.tvLinkRes;
      TextView tvLinkRes = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkRes == null) {
        break missingId;
      }

      return new ItemRecommendBook2Binding((ConstraintLayout) rootView, ivBookCover,
          llAiInterpretation, tvBookName, tvBookPress, tvComparison, tvLinkRes);
    }
    // Reached only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
