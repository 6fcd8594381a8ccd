/*
 * Holds typed references to the views of the activity_ebook_search layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind finds each of the fifteen required children by id and builds an instance through the
 * private constructor only when all of them are present. If a child is missing, bind throws a
 * NullPointerException that names that view, so any binding it returns has every public field set.
 * getRoot returns the same ConstraintLayout that bind received.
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

public final class ActivityEbookSearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose ConstraintLayout return type narrows the View
   * return type declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  @NonNull
  public final RecyclerView eBookSearchRecycler;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  /**
   * A SmartRefreshLayout from the scwang refresh library, looked up by bind like the other
   * children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  private ActivityEbookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull RecyclerView eBookSearchRecycler,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView sortRecycle,
      @NonNull TextView tvCancel, @NonNull TextView tvPress, @NonNull TextView tvScreen,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.eBookSearchRecycler = eBookSearchRecycler;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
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
  public static ActivityEbookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout params from the
    // parent while still returning the inflated root rather than the parent, which bind needs.
    // Attaching then happens by hand below.
    View root = inflater.inflate(R.layout.activity_ebook_search, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order, and id always holds the id last tried, so a null lookup
   * breaks out with id naming that view. If both ivSearch and tvSort are absent, the error names
   * ivSearch because it is checked first.
   */
  @NonNull
  public static ActivityEbookSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.a1;
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.eBookSearchRecycler;
      RecyclerView eBookSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eBookSearchRecycler == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityEbookSearchBinding((ConstraintLayout) rootView, a1, eBookSearchRecycler,
          edSearch, ivClearText, ivSearch, l1, maskView, refreshLayout, searchLayout, sortLayout,
          sortRecycle, tvCancel, tvPress, tvScreen, tvSort);
    }
    // For example, a missing tvSort yields "Missing required view with ID:
    // com.fenvonix.student:id/tvSort".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
