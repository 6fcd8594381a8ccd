/*
 * Binds the views of the fragmnt_main_v2_user_mine layout into one object. inflate builds the
 * tree, bind finds fourteen views under the LinearLayout root by id, and the private constructor
 * stores them in final fields. bind throws a NullPointerException naming the first id it fails to
 * find. It also casts the root to LinearLayout, so it accepts only a root of that type.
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

public final class FragmntMainV2UserMineBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; every public field is a view below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLoginStatusView;

  @NonNull
  public final ImageView ivMessageCenter;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final RecyclerView rvFunctionEntranceOne;

  @NonNull
  public final TextView tvMyBookList;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyStyleBook;

  @NonNull
  public final TextView tvUnLoginTip1;

  @NonNull
  public final TextView tvUnLoginTip2;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSchoolName;

  @NonNull
  public final TextView tvUserSgsStake;

  /**
   * Another Group; like loginGroup, it is found by id like any view and must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Group unLoginGroup;

  /**
   * Private and unchecked; bind is the only caller and passes only views it has found.
   */
  private FragmntMainV2UserMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLoginStatusView, @NonNull ImageView ivMessageCenter,
      @NonNull Group loginGroup, @NonNull RecyclerView rvFunctionEntranceOne,
      @NonNull TextView tvMyBookList, @NonNull TextView tvMyCollect, @NonNull TextView tvMyOrder,
      @NonNull TextView tvMyStyleBook, @NonNull TextView tvUnLoginTip1,
      @NonNull TextView tvUnLoginTip2, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSchoolName, @NonNull TextView tvUserSgsStake,
      @NonNull Group unLoginGroup) {
    this.rootView = rootView;
    this.clLoginStatusView = clLoginStatusView;
    this.ivMessageCenter = ivMessageCenter;
    this.loginGroup = loginGroup;
    this.rvFunctionEntranceOne = rvFunctionEntranceOne;
    this.tvMyBookList = tvMyBookList;
    this.tvMyCollect = tvMyCollect;
    this.tvMyOrder = tvMyOrder;
    this.tvMyStyleBook = tvMyStyleBook;
    this.tvUnLoginTip1 = tvUnLoginTip1;
    this.tvUnLoginTip2 = tvUnLoginTip2;
    this.tvUserName = tvUserName;
    this.tvUserSchoolName = tvUserSchoolName;
    this.tvUserSgsStake = tvUserSgsStake;
    this.unLoginGroup = unLoginGroup;
  }

  /**
   * Typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params; the caller adds getRoot to a
   * container.
   */
  @NonNull
  public static FragmntMainV2UserMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmntMainV2UserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root while parent still supplies its layout params;
    // attaching happens by hand next.
    View root = inflater.inflate(R.layout.fragmnt_main_v2_user_mine, parent, false);
    // A null parent with attachToParent true makes this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout, or the cast before the
   * constructor throws ClassCastException.
   */
  @NonNull
  public static FragmntMainV2UserMineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block and lands on the throw below.
    missingId: {
      // With loginGroup and unLoginGroup both absent, loginGroup is checked earlier, so the
      // message names only it; later ids are not checked after a break.
      id = R.id.clLoginStatusView;
      ConstraintLayout clLoginStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clLoginStatusView == null) {
        break missingId;
      }

      id = R.id.ivMessageCenter;
      ImageView ivMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenter == null) {
        break missingId;
      }

      id = R.id.loginGroup;
      // Group is a View subclass, so the same lookup finds it; a different view class under this
      // id fails the cast with ClassCastException.
      Group loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.rvFunctionEntranceOne;
      RecyclerView rvFunctionEntranceOne = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionEntranceOne == null) {
        break missingId;
      }

      id = R.id.tvMyBookList;
      TextView tvMyBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBookList == null) {
        break missingId;
      }

      id = R.id.tvMyCollect;
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tvMyStyleBook;
      TextView tvMyStyleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStyleBook == null) {
        break missingId;
      }

      id = R.id.tvUnLoginTip1;
      TextView tvUnLoginTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginTip1 == null) {
        break missingId;
      }

      id = R.id.tvUnLoginTip2;
      TextView tvUnLoginTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginTip2 == null) {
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

      id = R.id.unLoginGroup;
      Group unLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (unLoginGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmntMainV2UserMineBinding((LinearLayout) rootView, clLoginStatusView,
          ivMessageCenter, loginGroup, rvFunctionEntranceOne, tvMyBookList, tvMyCollect, tvMyOrder,
          tvMyStyleBook, tvUnLoginTip1, tvUnLoginTip2, tvUserName, tvUserSchoolName, tvUserSgsStake,
          unLoginGroup);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the
    // exception points straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
