/*
 * Binds the views of the activity_new_edition_search_book layout to typed fields, so callers reach
 * each one without a lookup of their own. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up all fifteen required children by id
 * and constructs the binding only when every lookup succeeds. getRoot then returns that same root
 * as a ConstraintLayout. If any child is absent, bind throws NullPointerException naming the first
 * id it could not find, so no partly filled binding is ever returned.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * set once, so the references stay fixed for the life of the binding.
 */
public final class ActivityNewEditionSearchBookBinding implements ViewBinding {
  /**
   * Same object that bind received, exposed only through getRoot with the narrower
   * ConstraintLayout type it was cast to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  /**
   * Receives views that bind has already checked, so on the only path that calls it none of these
   * arguments is null.
   */
  private ActivityNewEditionSearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull EditText edSearch, @NonNull ImageView ivClearText,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout l1, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView sortRecycle,
      @NonNull RecyclerView textbookRecycle, @NonNull TextView tvCancel, @NonNull TextView tvPress,
      @NonNull TextView tvScreen, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.textbookRecycle = textbookRecycle;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditionSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditionSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so the inflater returns the
    // layout's own root rather than the parent; bind needs that root to search its children and to
    // cast it.
    View root = inflater.inflate(R.layout.activity_new_edition_search_book, parent, false);
    // Passing true with a null parent makes addView fail with NullPointerException; the parent is
    // needed only in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditionSearchBookBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, e.g. R.id.ivSearch when a1, edSearch and ivClearText were all found.
    int id;
    // Each lookup either falls through to the next or breaks to the code after the block, and only
    // the path where all fifteen succeed reaches the return. Lookups run in field order, so the
    // reported id is the first missing one, not necessarily the only one.
    missingId: {
      id = R.id.a1;
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortRecycle;
      RecyclerView sortRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycle == null) {
        break missingId;
      }

      id = R.id.textbookRecycle;
      RecyclerView textbookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textbookRecycle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even after every lookup has passed.
      return new ActivityNewEditionSearchBookBinding((ConstraintLayout) rootView, a1, edSearch,
          ivClearText, ivSearch, l1, maskView, refreshLayout, searchLayout, sortLayout, sortRecycle,
          textbookRecycle, tvCancel, tvPress, tvScreen, tvSort);
    }
    // Turns the numeric id into its resource name, such as "com.fenvonix.student:id/tvSort",
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so a layout that lacks a view fails at bind
    // time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
