/*
 * Holds direct references to the views of the fragment_user_mine layout, whose root is a
 * NestedScrollView, so callers can read them as fields instead of searching the view tree. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks up each field's view
 * by id, in field order, and calls the private constructor only when all of them are found. If any
 * view is missing, bind throws a NullPointerException naming the first missing id. All fields are
 * final and set once, so a binding stays tied to the one tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.imgeview.RoundImageView;
import com.fenvonix.student.R;

public final class FragmentUserMineBinding implements ViewBinding {
  /**
   * 来信
   */
  @NonNull
  public final ConstraintLayout clUnReadMsg;

  @NonNull
  public final ConstraintLayout clVipInfo;

  /**
   * A Guideline is a ConstraintLayout positioning helper that other views constrain to, but bind
   * still requires it to be present like any drawn view.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * 头像
   */
  @NonNull
  public final RoundImageView ivUserHead;

  /**
   * 主页
   */
  @NonNull
  public final ImageView ivUserHomePage;

  /**
   * bind only finds these RecyclerViews and never configures them, so the caller must give each
   * one a layout manager and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView rvFunctionEntranceFive;

  @NonNull
  public final RecyclerView rvFunctionEntranceOne;

  @NonNull
  public final RecyclerView rvFunctionEntranceTwo;

  @NonNull
  public final ConstraintLayout sgsTipLayout;

  @NonNull
  public final TextView tvCoupon;

  /**
   * 積分
   */
  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSubsidyCount;

  @NonNull
  public final TextView tvTip;

  /**
   * 来信数量
   */
  @NonNull
  public final TextView tvUnReadMsgCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSchoolName;

  @NonNull
  public final TextView tvUserSgsStake;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * VIP
   */
  @NonNull
  public final TextView tvVipTitle;

  /**
   * 分割线
   */
  @NonNull
  public final View vLine;

  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is guaranteed to be non-null once the binding exists.
   */
  private FragmentUserMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clUnReadMsg, @NonNull ConstraintLayout clVipInfo,
      @NonNull Guideline guideline10, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull RoundImageView ivUserHead, @NonNull ImageView ivUserHomePage,
      @NonNull RecyclerView rvFunctionEntranceFive, @NonNull RecyclerView rvFunctionEntranceOne,
      @NonNull RecyclerView rvFunctionEntranceTwo, @NonNull ConstraintLayout sgsTipLayout,
      @NonNull TextView tvCoupon, @NonNull TextView tvIntegral, @NonNull TextView tvOperation,
      @NonNull TextView tvSubsidyCount, @NonNull TextView tvTip,
      @NonNull TextView tvUnReadMsgCount, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSchoolName, @NonNull TextView tvUserSgsStake,
      @NonNull TextView tvVipInfo, @NonNull TextView tvVipTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clUnReadMsg = clUnReadMsg;
    this.clVipInfo = clVipInfo;
    this.guideline10 = guideline10;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivUserHead = ivUserHead;
    this.ivUserHomePage = ivUserHomePage;
    this.rvFunctionEntranceFive = rvFunctionEntranceFive;
    this.rvFunctionEntranceOne = rvFunctionEntranceOne;
    this.rvFunctionEntranceTwo = rvFunctionEntranceTwo;
    this.sgsTipLayout = sgsTipLayout;
    this.tvCoupon = tvCoupon;
    this.tvIntegral = tvIntegral;
    this.tvOperation = tvOperation;
    this.tvSubsidyCount = tvSubsidyCount;
    this.tvTip = tvTip;
    this.tvUnReadMsgCount = tvUnReadMsgCount;
    this.tvUserName = tvUserName;
    this.tvUserSchoolName = tvUserSchoolName;
    this.tvUserSgsStake = tvUserSgsStake;
    this.tvVipInfo = tvVipInfo;
    this.tvVipTitle = tvVipTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater build layout params for the root
    // that fit the parent's type, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly on
    // the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while
    // keeping the found views scoped inside the block. Reaching the return statement means all 23
    // lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if ivUserHead is absent, id equals R.id.ivUserHead when control reaches the
      // error path.
      id = R.id.clUnReadMsg;
      // findChildViewById searches the children of rootView rather than rootView itself, so a root
      // that carries one of these ids does not satisfy the lookup.
      ConstraintLayout clUnReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (clUnReadMsg == null) {
        break missingId;
      }

      id = R.id.clVipInfo;
      ConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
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

      id = R.id.ivUserHead;
      RoundImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserHomePage;
      ImageView ivUserHomePage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHomePage == null) {
        break missingId;
      }

      id = R.id.rvFunctionEntranceFive;
      RecyclerView rvFunctionEntranceFive = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionEntranceFive == null) {
        break missingId;
      }

      id = R.id.rvFunctionEntranceOne;
      RecyclerView rvFunctionEntranceOne = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionEntranceOne == null) {
        break missingId;
      }

      id = R.id.rvFunctionEntranceTwo;
      RecyclerView rvFunctionEntranceTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionEntranceTwo == null) {
        break missingId;
      }

      id = R.id.sgsTipLayout;
      ConstraintLayout sgsTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (sgsTipLayout == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvSubsidyCount;
      TextView tvSubsidyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnReadMsgCount;
      TextView tvUnReadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMsgCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSchoolName;
      TextView tvUserSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSchoolName == null) {
        break missingId;
      }

      id = R.id.tvUserSgsStake;
      TextView tvUserSgsStake = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSgsStake == null) {
        break missingId;
      }

      id = R.id.tvVipInfo;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentUserMineBinding((NestedScrollView) rootView, clUnReadMsg, clVipInfo,
          guideline10, iv1, iv2, ivUserHead, ivUserHomePage, rvFunctionEntranceFive,
          rvFunctionEntranceOne, rvFunctionEntranceTwo, sgsTipLayout, tvCoupon, tvIntegral,
          tvOperation, tvSubsidyCount, tvTip, tvUnReadMsgCount, tvUserName, tvUserSchoolName,
          tvUserSgsStake, tvVipInfo, tvVipTitle, vLine);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind means a layout that lacks a required view breaks at once, rather than
    // later when some field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
