/*
 * Wraps the item_stylebook_dynamic_info layout: a ConstraintLayout root holding a guideline and
 * two text views, each exposed as a typed field. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each child by id and throws on the first one it cannot
 * find, naming that id. Because the constructor is private and bind calls it only after every
 * lookup succeeds, an instance always has all three children set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemStylebookDynamicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private ItemStylebookDynamicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline18, @NonNull TextView tvContent, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.guideline18 = guideline18;
    this.tvContent = tvContent;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylebookDynamicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylebookDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToParent false, so parent only supplies layout params
    // here; attaching happens by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_stylebook_dynamic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylebookDynamicInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Leaving the labelled block with break skips the constructor and reaches the throw. Lookups
    // run in field order, so if guideline18 and tvContent are both absent, the message names
    // guideline18.
    missingId: {
      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemStylebookDynamicInfoBinding((ConstraintLayout) rootView, guideline18,
          tvContent, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
