/*
 * Inflates the item_no_buy_book layout and holds typed references to its LinearLayout root, one
 * ImageView and one TextView. Both inflate overloads lead into bind, which looks each child up by
 * ID. bind then either builds the instance through the private constructor or throws naming the
 * first ID it could not find, so any instance that exists has every field set.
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

/**
 * Generated class from item_no_buy_book.xml, representing the Android Data Binding operation
 */

public final class ItemNoBuyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView radioImg;

  @NonNull
  public final TextView title;

  private ItemNoBuyBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView radioImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.radioImg = radioImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoBuyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets parent-derived layout params, and never
   * lets the inflater attach; the view is added by hand afterwards. With attachToParent true and a
   * null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ItemNoBuyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_buy_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoBuyBookBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.radioImg;
      ImageView radioImg = ViewBindings.findChildViewById(rootView, id);
      if (radioImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNoBuyBookBinding((LinearLayout) rootView, radioImg, title);
    }
    // id still holds the ID that failed, e.g. R.id.title when the image was found but the text was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
