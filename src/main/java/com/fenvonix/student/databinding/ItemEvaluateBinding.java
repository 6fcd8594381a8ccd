/*
 * Binds the item_evaluate layout, a LinearLayout root with two TextViews and five ImageViews, to
 * typed fields. inflate produces the root and forwards it to bind. bind looks up all seven
 * children one after another and only constructs the binding when every lookup succeeds. The first
 * lookup that fails sends control to a single exception that names the ID that failed.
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

public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateContent;

  @NonNull
  public final TextView evaluateTitle;

  /**
   * star1 through star5 are separate fields rather than an array, so callers reach each star by
   * name; bind fills them in numeric order.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView evaluateContent,
      @NonNull TextView evaluateTitle, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.evaluateContent = evaluateContent;
    this.evaluateTitle = evaluateTitle;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given, so that adding it is decided only
    // by attachToParent.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, and the exception names only the first gap: if star2 and
      // star4 are both absent, id holds R.id.star2 when the break happens and the message names
      // star2.
      id = R.id.evaluate_content;
      // The generic return type is inferred from the variable, so a view with this ID that is not
      // a TextView fails with ClassCastException rather than the missing-view exception.
      TextView evaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContent == null) {
        break missingId;
      }

      id = R.id.evaluate_title;
      TextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast then requires the root to
      // be a LinearLayout.
      return new ItemEvaluateBinding((LinearLayout) rootView, evaluateContent, evaluateTitle, star1,
          star2, star3, star4, star5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
