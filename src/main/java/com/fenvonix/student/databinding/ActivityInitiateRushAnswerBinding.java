/*
 * Holds typed references to the views of the activity_initiate_rush_answer layout: a root
 * LinearLayout plus sixteen required children. Both inflate overloads create the view tree and
 * then hand the root to bind. Bind searches for each id in a fixed order and builds the instance
 * through the private constructor only when every search succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. Nothing is cached, so each call to bind
 * repeats all sixteen lookups.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityInitiateRushAnswerBinding implements ViewBinding {
  /**
   * Root view of the layout, exposed only through getRoot; bind casts the passed root to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRaiseHandTip;

  /**
   * A ConstraintLayout Group, which changes the visibility of all views it references in one call
   * rather than one view at a time.
   */
  @NonNull
  public final Group groupNoStart;

  @NonNull
  public final ImageView ivRaiseHand;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A separate LinearLayout with its own id, distinct from llContent; bind requires both to be
   * present.
   */
  @NonNull
  public final LinearLayout llContentParent;

  @NonNull
  public final LinearLayout llRushResultHead;

  @NonNull
  public final RecyclerView rvRaiseHand;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBottomMenu;

  @NonNull
  public final TextView tvEvaluateStudentCount;

  @NonNull
  public final TextView tvEvaluateTip;

  @NonNull
  public final TextView tvNoStart;

  @NonNull
  public final TextView tvRaiseHandCountTip;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvSelectStudentCount;

  /**
   * Typed as plain View, so bind accepts any view class found under this id; only its absence
   * fails.
   */
  @NonNull
  public final View view8;

  /**
   * Private; only bind calls it, after null-checking each of the seventeen arguments, root
   * included.
   */
  private ActivityInitiateRushAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRaiseHandTip, @NonNull Group groupNoStart,
      @NonNull ImageView ivRaiseHand, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentParent, @NonNull LinearLayout llRushResultHead,
      @NonNull RecyclerView rvRaiseHand, @NonNull TopBar topBar, @NonNull TextView tvBottomMenu,
      @NonNull TextView tvEvaluateStudentCount, @NonNull TextView tvEvaluateTip,
      @NonNull TextView tvNoStart, @NonNull TextView tvRaiseHandCountTip,
      @NonNull TextView tvSelectClass, @NonNull TextView tvSelectStudentCount, @NonNull View view8) {
    this.rootView = rootView;
    this.clRaiseHandTip = clRaiseHandTip;
    this.groupNoStart = groupNoStart;
    this.ivRaiseHand = ivRaiseHand;
    this.llContent = llContent;
    this.llContentParent = llContentParent;
    this.llRushResultHead = llRushResultHead;
    this.rvRaiseHand = rvRaiseHand;
    this.topBar = topBar;
    this.tvBottomMenu = tvBottomMenu;
    this.tvEvaluateStudentCount = tvEvaluateStudentCount;
    this.tvEvaluateTip = tvEvaluateTip;
    this.tvNoStart = tvNoStart;
    this.tvRaiseHandCountTip = tvRaiseHandCountTip;
    this.tvSelectClass = tvSelectClass;
    this.tvSelectStudentCount = tvSelectStudentCount;
    this.view8 = view8;
  }

  /**
   * Gives callers the root with its concrete LinearLayout type, for example to add it to a window
   * or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment, so the root's layout_ attributes
   * yield no LayoutParams.
   */
  @NonNull
  public static ActivityInitiateRushAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateRushAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; passing the parent only supplies LayoutParams, and
    // the optional addView below does the attaching, so the returned binding always wraps the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_initiate_rush_answer, parent, false);
    // A true flag with a null parent fails inside addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child throws while the root stays attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateRushAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the steps below fixes which missing view is reported. Example: if only view8 is
    // absent, all fifteen earlier lookups run first, then id holds R.id.view8 and the block is
    // left.
    missingId: {
      id = R.id.clRaiseHandTip;
      ConstraintLayout clRaiseHandTip = ViewBindings.findChildViewById(rootView, id);
      if (clRaiseHandTip == null) {
        break missingId;
      }

      id = R.id.groupNoStart;
      Group groupNoStart = ViewBindings.findChildViewById(rootView, id);
      if (groupNoStart == null) {
        break missingId;
      }

      id = R.id.ivRaiseHand;
      ImageView ivRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (ivRaiseHand == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentParent;
      LinearLayout llContentParent = ViewBindings.findChildViewById(rootView, id);
      if (llContentParent == null) {
        break missingId;
      }

      id = R.id.llRushResultHead;
      LinearLayout llRushResultHead = ViewBindings.findChildViewById(rootView, id);
      if (llRushResultHead == null) {
        break missingId;
      }

      id = R.id.rvRaiseHand;
      RecyclerView rvRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (rvRaiseHand == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBottomMenu;
      TextView tvBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvEvaluateStudentCount;
      TextView tvEvaluateStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateStudentCount == null) {
        break missingId;
      }

      id = R.id.tvEvaluateTip;
      TextView tvEvaluateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTip == null) {
        break missingId;
      }

      id = R.id.tvNoStart;
      TextView tvNoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStart == null) {
        break missingId;
      }

      id = R.id.tvRaiseHandCountTip;
      TextView tvRaiseHandCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseHandCountTip == null) {
        break missingId;
      }

      id = R.id.tvSelectClass;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      id = R.id.tvSelectStudentCount;
      TextView tvSelectStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentCount == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityInitiateRushAnswerBinding((LinearLayout) rootView, clRaiseHandTip,
          groupNoStart, ivRaiseHand, llContent, llContentParent, llRushResultHead, rvRaiseHand,
          topBar, tvBottomMenu, tvEvaluateStudentCount, tvEvaluateTip, tvNoStart,
          tvRaiseHandCountTip, tvSelectClass, tvSelectStudentCount, view8);
    }
    // Resolves the stored id to its package:type/entry name through the root view's resources, so
    // the message shows the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
