/*
 * Binds the activity_initiate_random_answer layout to final, typed references to its root
 * LinearLayout and fourteen child views. Callers either inflate the layout, optionally adding it
 * to a parent, or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every required id under the root and calls the private constructor only after all of them are
 * found. A missing id ends in a NullPointerException that names it, so a binding that is returned
 * never holds a null view.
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

public final class ActivityInitiateRandomAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot; it is typed LinearLayout because bind
   * casts the root view to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clRandomHeadTip;

  /**
   * ConstraintLayout Group: it draws nothing itself but passes visibility changes on to the views
   * it references, so setting it shows or hides several views at once.
   */
  @NonNull
  public final Group groupRandomList;

  @NonNull
  public final Group groupStartChoose;

  @NonNull
  public final ImageView ivRaiseHand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvRandomResultList;

  /**
   * If the view under this id is not a TopBar, the assignment in bind fails with a
   * ClassCastException instead of the NullPointerException used for a missing view.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvChooseAgain;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNoChooseSomeone;

  @NonNull
  public final TextView tvRaiseHandCountTip;

  @NonNull
  public final TextView tvSelectClass;

  @NonNull
  public final TextView tvStartChoose;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores each view unchanged.
   */
  private ActivityInitiateRandomAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRandomHeadTip,
      @NonNull Group groupRandomList, @NonNull Group groupStartChoose,
      @NonNull ImageView ivRaiseHand, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvRandomResultList, @NonNull TopBar topBar,
      @NonNull TextView tvChooseAgain, @NonNull TextView tvFinish,
      @NonNull TextView tvNoChooseSomeone, @NonNull TextView tvRaiseHandCountTip,
      @NonNull TextView tvSelectClass, @NonNull TextView tvStartChoose) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clRandomHeadTip = clRandomHeadTip;
    this.groupRandomList = groupRandomList;
    this.groupStartChoose = groupStartChoose;
    this.ivRaiseHand = ivRaiseHand;
    this.llContent = llContent;
    this.rvRandomResultList = rvRandomResultList;
    this.topBar = topBar;
    this.tvChooseAgain = tvChooseAgain;
    this.tvFinish = tvFinish;
    this.tvNoChooseSomeone = tvNoChooseSomeone;
    this.tvRaiseHandCountTip = tvRaiseHandCountTip;
    this.tvSelectClass = tvSelectClass;
    this.tvStartChoose = tvStartChoose;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes produce no LayoutParams and nothing is
   * attached.
   */
  @NonNull
  public static ActivityInitiateRandomAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateRandomAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams for that container, but attachment stays
    // false here and is done by addView below, so the returned root is the layout itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_initiate_random_answer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateRandomAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so a break leaves id naming exactly the view that
    // failed and skips all later lookups. Example: clBottom found, clRandomHeadTip not, so id
    // holds R.id.clRandomHeadTip and the other twelve lookups never run.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clRandomHeadTip;
      ConstraintLayout clRandomHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (clRandomHeadTip == null) {
        break missingId;
      }

      id = R.id.groupRandomList;
      Group groupRandomList = ViewBindings.findChildViewById(rootView, id);
      if (groupRandomList == null) {
        break missingId;
      }

      id = R.id.groupStartChoose;
      Group groupStartChoose = ViewBindings.findChildViewById(rootView, id);
      if (groupStartChoose == null) {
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

      id = R.id.rvRandomResultList;
      RecyclerView rvRandomResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvRandomResultList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvChooseAgain;
      TextView tvChooseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAgain == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvNoChooseSomeone;
      TextView tvNoChooseSomeone = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChooseSomeone == null) {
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

      id = R.id.tvStartChoose;
      TextView tvStartChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChoose == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; if the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ActivityInitiateRandomAnswerBinding((LinearLayout) rootView, clBottom,
          clRandomHeadTip, groupRandomList, groupStartChoose, ivRaiseHand, llContent,
          rvRandomResultList, topBar, tvChooseAgain, tvFinish, tvNoChooseSomeone,
          tvRaiseHandCountTip, tvSelectClass, tvStartChoose);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, using the root
    // view's resources so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
