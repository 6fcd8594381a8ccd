/*
 * Binds the ten required child views of the activity_edit_profile layout, which has a LinearLayout
 * root, to public final fields. Both inflate paths end in bind. bind searches for each child by
 * id, builds the binding through the private constructor when all are found, and otherwise throws
 * a NullPointerException naming the first view that is missing. getRoot returns the LinearLayout
 * given to bind, so it is the same view object that was bound.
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
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout authenticationLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAuthenticationStake;

  /**
   * Declared as an ImageView, so only ImageView methods apply to it whatever its prefix suggests.
   */
  @NonNull
  public final ImageView tvUserHeadImg;

  /**
   * Unlike tvUserHeadImg above, this one is a TextView.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userHeadImgLayout;

  @NonNull
  public final ConstraintLayout userNameLayout;

  /**
   * Only bind calls this private constructor, and only after every one of the ten lookups returned
   * non-null.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authenticationLayout, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TopBar topBar, @NonNull TextView tvAuthenticationStake,
      @NonNull ImageView tvUserHeadImg, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userHeadImgLayout, @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.authenticationLayout = authenticationLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.topBar = topBar;
    this.tvAuthenticationStake = tvAuthenticationStake;
    this.tvUserHeadImg = tvUserHeadImg;
    this.tvUserName = tvUserName;
    this.userHeadImgLayout = userHeadImgLayout;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps whatever layout params inflation alone
    // gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the new root instead of the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent fails, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order from authenticationLayout to userNameLayout. id is overwritten before
   * each lookup, so after a break it holds the id of the first missing view. If iv1 and
   * userNameLayout are both absent, iv1 is reported.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.authenticationLayout;
      ConstraintLayout authenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationStake;
      TextView tvAuthenticationStake = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationStake == null) {
        break missingId;
      }

      id = R.id.tvUserHeadImg;
      ImageView tvUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeadImg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userHeadImgLayout;
      ConstraintLayout userHeadImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImgLayout == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here instead of the NullPointerException below.
      return new ActivityEditProfileBinding((LinearLayout) rootView, authenticationLayout, iv1, iv2,
          iv3, topBar, tvAuthenticationStake, tvUserHeadImg, tvUserName, userHeadImgLayout,
          userNameLayout);
    }
    // For example, a missing iv2 gives "Missing required view with ID:
    // com.fenvonix.student:id/iv2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on bind and stops a half-filled binding from being
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
