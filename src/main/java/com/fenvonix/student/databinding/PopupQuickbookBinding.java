/*
 * Holds direct references to the views of the quick-book popup layout. The root is a LinearLayout
 * with two image views, six text views and a nested detail LinearLayout. Inflation goes through
 * inflate, which hands the new root to bind; bind can also be called directly on a view that is
 * already inflated. bind checks the nine children in a fixed order and stops at the first one not
 * found, reporting it by resource name. A binding is therefore only built when every field is
 * non-null.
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

public final class PopupQuickbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quickPopAdd;

  @NonNull
  public final TextView quickPopApply;

  @NonNull
  public final TextView quickPopAuthor;

  @NonNull
  public final ImageView quickPopClose;

  @NonNull
  public final LinearLayout quickPopDetail;

  @NonNull
  public final ImageView quickPopImg;

  @NonNull
  public final TextView quickPopName;

  @NonNull
  public final TextView quickPopPress;

  @NonNull
  public final TextView quickPopPublish;

  private PopupQuickbookBinding(@NonNull LinearLayout rootView, @NonNull TextView quickPopAdd,
      @NonNull TextView quickPopApply, @NonNull TextView quickPopAuthor,
      @NonNull ImageView quickPopClose, @NonNull LinearLayout quickPopDetail,
      @NonNull ImageView quickPopImg, @NonNull TextView quickPopName,
      @NonNull TextView quickPopPress, @NonNull TextView quickPopPublish) {
    this.rootView = rootView;
    this.quickPopAdd = quickPopAdd;
    this.quickPopApply = quickPopApply;
    this.quickPopAuthor = quickPopAuthor;
    this.quickPopClose = quickPopClose;
    this.quickPopDetail = quickPopDetail;
    this.quickPopImg = quickPopImg;
    this.quickPopName = quickPopName;
    this.quickPopPress = quickPopPress;
    this.quickPopPublish = quickPopPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, cast to its concrete type.
    return rootView;
  }

  @NonNull
  public static PopupQuickbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuickbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the popup root; when attaching, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.popup_quickbook, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuickbookBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id on the child that failed and the message
    // below can name it.
    int id;
    missingId: {
      id = R.id.quick_pop_add;
      TextView quickPopAdd = ViewBindings.findChildViewById(rootView, id);
      if (quickPopAdd == null) {
        break missingId;
      }

      id = R.id.quick_pop_apply;
      TextView quickPopApply = ViewBindings.findChildViewById(rootView, id);
      if (quickPopApply == null) {
        break missingId;
      }

      id = R.id.quick_pop_author;
      TextView quickPopAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quickPopAuthor == null) {
        break missingId;
      }

      id = R.id.quick_pop_close;
      ImageView quickPopClose = ViewBindings.findChildViewById(rootView, id);
      if (quickPopClose == null) {
        break missingId;
      }

      id = R.id.quick_pop_detail;
      // The detail container is found the same way as the leaf views;
      // ViewBindings.findChildViewById searches the descendants of rootView by ID, so nesting
      // depth does not matter.
      LinearLayout quickPopDetail = ViewBindings.findChildViewById(rootView, id);
      if (quickPopDetail == null) {
        break missingId;
      }

      id = R.id.quick_pop_img;
      ImageView quickPopImg = ViewBindings.findChildViewById(rootView, id);
      if (quickPopImg == null) {
        break missingId;
      }

      id = R.id.quick_pop_name;
      TextView quickPopName = ViewBindings.findChildViewById(rootView, id);
      if (quickPopName == null) {
        break missingId;
      }

      id = R.id.quick_pop_press;
      TextView quickPopPress = ViewBindings.findChildViewById(rootView, id);
      if (quickPopPress == null) {
        break missingId;
      }

      id = R.id.quick_pop_publish;
      TextView quickPopPublish = ViewBindings.findChildViewById(rootView, id);
      if (quickPopPublish == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; the argument order must match the
      // constructor's parameter list.
      return new PopupQuickbookBinding((LinearLayout) rootView, quickPopAdd, quickPopApply,
          quickPopAuthor, quickPopClose, quickPopDetail, quickPopImg, quickPopName, quickPopPress,
          quickPopPublish);
    }
    // For example, if quick_pop_close is missing, the first three lookups pass, id is
    // R.id.quick_pop_close here, and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
