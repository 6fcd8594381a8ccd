/*
 * Binds the digital-book activation layout to twenty-four typed child views plus its
 * ConstraintLayout root. Either inflate overload builds the tree from the layout resource and
 * hands the root to bind. bind checks the ids one at a time in a fixed order and stops at the
 * first one it cannot find, so the NullPointerException names exactly one id even when several are
 * absent. On success bind passes every found view to the private constructor, which only stores
 * them. The resulting fields are final and never null, so callers can use any of them directly
 * once they hold a binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityActvateDiaitalBookBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields from here on can be read freely but not replaced, and none can be null
   * because bind builds the object only after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clStepInfo;

  @NonNull
  public final EditText edInput;

  /**
   * A ConstraintLayout Group is a helper that passes its visibility to the views it references, so
   * changing groupActivate1 or groupActivate2 affects several views at once.
   */
  @NonNull
  public final Group groupActivate1;

  @NonNull
  public final Group groupActivate2;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvActivateCodeExpired;

  @NonNull
  public final TextView tvBookBrief;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvReScan;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep11;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep21;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep31;

  @NonNull
  public final TextView tvTipVerifyDigitalBookInfo;

  /**
   * Performs no checks of its own; the non-null guarantee comes from bind, its only caller.
   */
  private ActivityActvateDiaitalBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clStepInfo, @NonNull EditText edInput,
      @NonNull Group groupActivate1, @NonNull Group groupActivate2, @NonNull ImageView ivBookCover,
      @NonNull TopBar topBar, @NonNull TextView tvActivate, @NonNull TextView tvActivateCodeExpired,
      @NonNull TextView tvBookBrief, @NonNull TextView tvBookInfo, @NonNull TextView tvBookName,
      @NonNull TextView tvCancel, @NonNull TextView tvLookDetails, @NonNull TextView tvMenu,
      @NonNull TextView tvReScan, @NonNull TextView tvStep1, @NonNull TextView tvStep11,
      @NonNull TextView tvStep2, @NonNull TextView tvStep21, @NonNull TextView tvStep3,
      @NonNull TextView tvStep31, @NonNull TextView tvTipVerifyDigitalBookInfo) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clStepInfo = clStepInfo;
    this.edInput = edInput;
    this.groupActivate1 = groupActivate1;
    this.groupActivate2 = groupActivate2;
    this.ivBookCover = ivBookCover;
    this.topBar = topBar;
    this.tvActivate = tvActivate;
    this.tvActivateCodeExpired = tvActivateCodeExpired;
    this.tvBookBrief = tvBookBrief;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvCancel = tvCancel;
    this.tvLookDetails = tvLookDetails;
    this.tvMenu = tvMenu;
    this.tvReScan = tvReScan;
    this.tvStep1 = tvStep1;
    this.tvStep11 = tvStep11;
    this.tvStep2 = tvStep2;
    this.tvStep21 = tvStep21;
    this.tvStep3 = tvStep3;
    this.tvStep31 = tvStep31;
    this.tvTipVerifyDigitalBookInfo = tvTipVerifyDigitalBookInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no layout params come from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityActvateDiaitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at parent.addView. The inflater
   * always gets false, so attaching happens only in the step below and only when asked.
   */
  @NonNull
  public static ActivityActvateDiaitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_actvate_diaital_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not just one from inflate, as long as the root is a
   * ConstraintLayout and all twenty-four ids are present below it.
   */
  @NonNull
  public static ActivityActvateDiaitalBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when more than one is missing.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clStepInfo;
      ConstraintLayout clStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (clStepInfo == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      // Groups are looked up by id like any other child, so removing one from the layout breaks
      // binding just as a missing TextView would.
      id = R.id.groupActivate1;
      Group groupActivate1 = ViewBindings.findChildViewById(rootView, id);
      if (groupActivate1 == null) {
        break missingId;
      }

      id = R.id.groupActivate2;
      Group groupActivate2 = ViewBindings.findChildViewById(rootView, id);
      if (groupActivate2 == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvActivate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tvActivateCodeExpired;
      TextView tvActivateCodeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateCodeExpired == null) {
        break missingId;
      }

      id = R.id.tvBookBrief;
      TextView tvBookBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBrief == null) {
        break missingId;
      }

      id = R.id.tvBookInfo;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvReScan;
      TextView tvReScan = ViewBindings.findChildViewById(rootView, id);
      if (tvReScan == null) {
        break missingId;
      }

      // Worked case: if tvStep1 is found but tvStep11 is absent, id holds R.id.tvStep11 when the
      // break runs, so the message names tvStep11, not tvStep1.
      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep11;
      TextView tvStep11 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep11 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep21;
      TextView tvStep21 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep21 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep31;
      TextView tvStep31 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep31 == null) {
        break missingId;
      }

      id = R.id.tvTipVerifyDigitalBookInfo;
      TextView tvTipVerifyDigitalBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipVerifyDigitalBookInfo == null) {
        break missingId;
      }

      // Only this path builds a binding; the cast fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityActvateDiaitalBookBinding((ConstraintLayout) rootView, clBottom, clContent,
          clStepInfo, edInput, groupActivate1, groupActivate2, ivBookCover, topBar, tvActivate,
          tvActivateCodeExpired, tvBookBrief, tvBookInfo, tvBookName, tvCancel, tvLookDetails,
          tvMenu, tvReScan, tvStep1, tvStep11, tvStep2, tvStep21, tvStep3, tvStep31,
          tvTipVerifyDigitalBookInfo);
    }
    // The message carries the full resource name, e.g. "com.fenvonix.student:id/tvStep31".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so code that receives a binding never has to check it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
