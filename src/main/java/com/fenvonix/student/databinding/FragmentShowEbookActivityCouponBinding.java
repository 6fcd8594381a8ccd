/*
 * Binds the ebook activity coupon layout to typed fields: a Button, an ImageView, a RecyclerView
 * and a TextView under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which finds all four views before the private constructor runs. If one is missing, bind
 * throws a NullPointerException naming its resource.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentShowEbookActivityCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button6;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView textView5;

  private FragmentShowEbookActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button6, @NonNull ImageView imageView2, @NonNull RecyclerView rvCoupons,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button6 = button6;
    this.imageView2 = imageView2;
    this.rvCoupons = rvCoupons;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowEbookActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowEbookActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the returned view as the layout's own root,
    // which bind and its root cast need.
    View root = inflater.inflate(R.layout.fragment_show_ebook_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowEbookActivityCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Worked case: with textView5 missing, the first three lookups succeed, id ends as the
    // textView5 ID, and the break skips the return, so that name reaches the error.
    missingId: {
      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to a layout whose top view is that type.
      return new FragmentShowEbookActivityCouponBinding((ConstraintLayout) rootView, button6,
          imageView2, rvCoupons, textView5);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
