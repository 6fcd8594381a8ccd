/*
 * Holds typed final references to the views of one inflated layout, including container layouts,
 * image views, recycler views, a top bar and many text views. Every instance is created by bind,
 * called directly or through one of the inflate overloads. bind resolves each required child under
 * the root in a fixed order and then calls the private constructor. A missing child stops the
 * process with an exception naming its resource id, so a returned binding never has a null field.
 * Nothing here sets text, images or adapters; callers fill the views through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout, and all other
   * fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five container fields from here down are the first lookups in bind. A layout missing one
   * of them fails before any text or list view is checked.
   */
  @NonNull
  public final ConstraintLayout clConventionalTask;

  @NonNull
  public final ConstraintLayout clDailyTask;

  @NonNull
  public final ConstraintLayout clIntegralMall;

  @NonNull
  public final ConstraintLayout clNewHeadTask;

  @NonNull
  public final ConstraintLayout clTopCard;

  /**
   * If this id resolves to a view that is not a TextView, the typed assignment in bind throws
   * ClassCastException rather than the missing-view exception. The same holds for every typed
   * field.
   */
  @NonNull
  public final TextView conventionalTask;

  @NonNull
  public final TextView dailyTask;

  @NonNull
  public final TextView integralMall;

  /**
   * Image views are stored as found; no drawable is loaded or changed in this class.
   */
  @NonNull
  public final ImageView ivTopCardBg;

  @NonNull
  public final ImageView ivTopCardHead;

  @NonNull
  public final TextView myIntegral;

  @NonNull
  public final TextView newHeadTask;

  /**
   * None of the RecyclerView fields gets an adapter in this class, so any list content comes from
   * the caller after binding.
   */
  @NonNull
  public final RecyclerView rvConventionalTask;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvIntegralGoods;

  @NonNull
  public final RecyclerView rvNewHeadTask;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv2IntegralMall;

  @NonNull
  public final TextView tvDailyTaskTip;

  @NonNull
  public final TextView tvGeneralTaskTip;

  @NonNull
  public final TextView tvNewHeadTaskCount;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final TextView tvUserIntegral;

  /**
   * Private, with bind as the only caller. Many parameters share a type, so a swapped argument
   * there would still compile yet wire the wrong view to a field. Keep this order and the call in
   * bind in step.
   */
  private ActivityTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConventionalTask, @NonNull ConstraintLayout clDailyTask,
      @NonNull ConstraintLayout clIntegralMall, @NonNull ConstraintLayout clNewHeadTask,
      @NonNull ConstraintLayout clTopCard, @NonNull TextView conventionalTask,
      @NonNull TextView dailyTask, @NonNull TextView integralMall, @NonNull ImageView ivTopCardBg,
      @NonNull ImageView ivTopCardHead, @NonNull TextView myIntegral,
      @NonNull TextView newHeadTask, @NonNull RecyclerView rvConventionalTask,
      @NonNull RecyclerView rvDailyTask, @NonNull RecyclerView rvIntegralGoods,
      @NonNull RecyclerView rvNewHeadTask, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TopBar topBar, @NonNull TextView tv2IntegralMall, @NonNull TextView tvDailyTaskTip,
      @NonNull TextView tvGeneralTaskTip, @NonNull TextView tvNewHeadTaskCount,
      @NonNull TextView tvSign, @NonNull TextView tvSignTip, @NonNull TextView tvUserIntegral) {
    this.rootView = rootView;
    this.clConventionalTask = clConventionalTask;
    this.clDailyTask = clDailyTask;
    this.clIntegralMall = clIntegralMall;
    this.clNewHeadTask = clNewHeadTask;
    this.clTopCard = clTopCard;
    this.conventionalTask = conventionalTask;
    this.dailyTask = dailyTask;
    this.integralMall = integralMall;
    this.ivTopCardBg = ivTopCardBg;
    this.ivTopCardHead = ivTopCardHead;
    this.myIntegral = myIntegral;
    this.newHeadTask = newHeadTask;
    this.rvConventionalTask = rvConventionalTask;
    this.rvDailyTask = rvDailyTask;
    this.rvIntegralGoods = rvIntegralGoods;
    this.rvNewHeadTask = rvNewHeadTask;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.topBar = topBar;
    this.tv2IntegralMall = tv2IntegralMall;
    this.tvDailyTaskTip = tvDailyTaskTip;
    this.tvGeneralTaskTip = tvGeneralTaskTip;
    this.tvNewHeadTaskCount = tvNewHeadTaskCount;
    this.tvSign = tvSign;
    this.tvSignTip = tvSignTip;
    this.tvUserIntegral = tvUserIntegral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the same instance on every call; placing it on screen shows every view the fields
    // refer to.
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; a non-null parent is still used to create
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // A true flag with a null parent throws from addView, because the Nullable parent is not
    // checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failure here leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below. The first null breaks out of this labeled block with id
    // naming that view, and only a run where all succeed reaches the return.
    missingId: {
      id = R.id.clConventionalTask;
      ConstraintLayout clConventionalTask = ViewBindings.findChildViewById(rootView, id);
      if (clConventionalTask == null) {
        break missingId;
      }

      id = R.id.clDailyTask;
      ConstraintLayout clDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (clDailyTask == null) {
        break missingId;
      }

      id = R.id.clIntegralMall;
      ConstraintLayout clIntegralMall = ViewBindings.findChildViewById(rootView, id);
      if (clIntegralMall == null) {
        break missingId;
      }

      id = R.id.clNewHeadTask;
      ConstraintLayout clNewHeadTask = ViewBindings.findChildViewById(rootView, id);
      if (clNewHeadTask == null) {
        break missingId;
      }

      id = R.id.clTopCard;
      ConstraintLayout clTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clTopCard == null) {
        break missingId;
      }

      id = R.id.conventionalTask;
      TextView conventionalTask = ViewBindings.findChildViewById(rootView, id);
      if (conventionalTask == null) {
        break missingId;
      }

      id = R.id.dailyTask;
      TextView dailyTask = ViewBindings.findChildViewById(rootView, id);
      if (dailyTask == null) {
        break missingId;
      }

      id = R.id.integralMall;
      TextView integralMall = ViewBindings.findChildViewById(rootView, id);
      if (integralMall == null) {
        break missingId;
      }

      id = R.id.ivTopCardBg;
      ImageView ivTopCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCardBg == null) {
        break missingId;
      }

      id = R.id.ivTopCardHead;
      ImageView ivTopCardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCardHead == null) {
        break missingId;
      }

      id = R.id.myIntegral;
      TextView myIntegral = ViewBindings.findChildViewById(rootView, id);
      if (myIntegral == null) {
        break missingId;
      }

      id = R.id.newHeadTask;
      TextView newHeadTask = ViewBindings.findChildViewById(rootView, id);
      if (newHeadTask == null) {
        break missingId;
      }

      id = R.id.rvConventionalTask;
      RecyclerView rvConventionalTask = ViewBindings.findChildViewById(rootView, id);
      if (rvConventionalTask == null) {
        break missingId;
      }

      id = R.id.rvDailyTask;
      RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTask == null) {
        break missingId;
      }

      id = R.id.rvIntegralGoods;
      RecyclerView rvIntegralGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralGoods == null) {
        break missingId;
      }

      id = R.id.rvNewHeadTask;
      RecyclerView rvNewHeadTask = ViewBindings.findChildViewById(rootView, id);
      if (rvNewHeadTask == null) {
        break missingId;
      }

      // Order decides which view is reported. If both tip1 and tvSign are absent, tip1 is checked
      // first, so the exception names tip1 and tvSign is never looked up.
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv2IntegralMall;
      TextView tv2IntegralMall = ViewBindings.findChildViewById(rootView, id);
      if (tv2IntegralMall == null) {
        break missingId;
      }

      id = R.id.tvDailyTaskTip;
      TextView tvDailyTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTaskTip == null) {
        break missingId;
      }

      id = R.id.tvGeneralTaskTip;
      TextView tvGeneralTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralTaskTip == null) {
        break missingId;
      }

      id = R.id.tvNewHeadTaskCount;
      TextView tvNewHeadTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHeadTaskCount == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignTip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      id = R.id.tvUserIntegral;
      TextView tvUserIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntegral == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException
      // when the layout root is a different ViewGroup type.
      return new ActivityTaskCenterBinding((ConstraintLayout) rootView, clConventionalTask,
          clDailyTask, clIntegralMall, clNewHeadTask, clTopCard, conventionalTask, dailyTask,
          integralMall, ivTopCardBg, ivTopCardHead, myIntegral, newHeadTask, rvConventionalTask,
          rvDailyTask, rvIntegralGoods, rvNewHeadTask, tip1, tip2, topBar, tv2IntegralMall,
          tvDailyTaskTip, tvGeneralTaskTip, tvNewHeadTaskCount, tvSign, tvSignTip, tvUserIntegral);
    }
    // Only reached by a break. getResourceName renders the stored id as "<package>:id/<entry>",
    // which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
