/*
 * Binds item_day_sign_in_1, a ConstraintLayout with two Groups, two ImageViews and four TextViews,
 * to typed public fields. inflate builds the tree and calls bind. bind looks up eight ids in order
 * and calls the private constructor only when all are found; otherwise it throws with the first
 * missing id's name. The two Group fields are ConstraintLayout helpers, so changing a Group's
 * visibility applies to the views it references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemDaySignIn1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a ConstraintLayout Group. A view of another type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Group groupSignedIn;

  @NonNull
  public final Group groupUnSignIn;

  @NonNull
  public final ImageView ivSignedInIcon;

  @NonNull
  public final ImageView ivUnSignInIcon;

  @NonNull
  public final TextView tvNumDay;

  @NonNull
  public final TextView tvNumIntegral;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvSignedInIntegral;

  /**
   * Parameters come in the same order as the lookups in bind, alphabetical by id name. Swapping
   * two arguments of the same type would compile but bind the wrong views.
   */
  private ItemDaySignIn1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSignedIn, @NonNull Group groupUnSignIn,
      @NonNull ImageView ivSignedInIcon, @NonNull ImageView ivUnSignInIcon,
      @NonNull TextView tvNumDay, @NonNull TextView tvNumIntegral, @NonNull TextView tvSigned,
      @NonNull TextView tvSignedInIntegral) {
    this.rootView = rootView;
    this.groupSignedIn = groupSignedIn;
    this.groupUnSignIn = groupUnSignIn;
    this.ivSignedInIcon = ivSignedInIcon;
    this.ivUnSignInIcon = ivUnSignInIcon;
    this.tvNumDay = tvNumDay;
    this.tvNumIntegral = tvNumIntegral;
    this.tvSigned = tvSigned;
    this.tvSignedInIntegral = tvSignedInIntegral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySignIn1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes were not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySignIn1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout root that bind
    // expects. Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.item_day_sign_in_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySignIn1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The Groups are searched first, so if groupSignedIn is missing no other lookup runs.
      id = R.id.groupSignedIn;
      Group groupSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupSignedIn == null) {
        break missingId;
      }

      id = R.id.groupUnSignIn;
      Group groupUnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (groupUnSignIn == null) {
        break missingId;
      }

      id = R.id.ivSignedInIcon;
      ImageView ivSignedInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignedInIcon == null) {
        break missingId;
      }

      id = R.id.ivUnSignInIcon;
      ImageView ivUnSignInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSignInIcon == null) {
        break missingId;
      }

      id = R.id.tvNumDay;
      TextView tvNumDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDay == null) {
        break missingId;
      }

      id = R.id.tvNumIntegral;
      TextView tvNumIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIntegral == null) {
        break missingId;
      }

      id = R.id.tvSigned;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tvSignedInIntegral;
      TextView tvSignedInIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedInIntegral == null) {
        break missingId;
      }

      // Needs all eight children, and the root cast throws ClassCastException for any root type
      // other than ConstraintLayout.
      return new ItemDaySignIn1Binding((ConstraintLayout) rootView, groupSignedIn, groupUnSignIn,
          ivSignedInIcon, ivUnSignInIcon, tvNumDay, tvNumIntegral, tvSigned, tvSignedInIntegral);
    }
    // For example, if tvSigned alone is absent, seven lookups run and the seventh returns null.
    // The message names tvSigned, and tvSignedInIntegral is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
