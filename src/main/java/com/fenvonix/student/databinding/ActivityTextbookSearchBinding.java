/*
 * Wraps the activity_textbook_search layout so callers reach its ConstraintLayout root and
 * eighteen child views through typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and hands the root to bind. bind looks up every
 * child by id, stops at the first one it cannot find, and otherwise passes all of them to the
 * private constructor. The object only holds final references, and the views stay part of the
 * hierarchy under getRoot().
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Every field is assigned once by the constructor, so a binding always reflects the tree it was
 * built from; inflating again yields a new binding rather than updating this one.
 */
public final class ActivityTextbookSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which returns it as a ConstraintLayout rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  @NonNull
  public final CheckBox cxHasSampleBook;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  /**
   * Declared as a plain View, so any View subclass carrying the maskView id satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View maskView;

  /**
   * A SmartRefreshLayout reference; the binding only holds it and attaches no listeners or refresh
   * behavior of its own.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShort;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TextView tvBookType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  private ActivityTextbookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull CheckBox cxHasSampleBook, @NonNull EditText edSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch, @NonNull RelativeLayout l1,
      @NonNull View maskView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvShort, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView textbookRecycle,
      @NonNull TextView tvBookType, @NonNull TextView tvCancel, @NonNull TextView tvMajor,
      @NonNull TextView tvPress, @NonNull TextView tvScreen, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.cxHasSampleBook = cxHasSampleBook;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rvShort = rvShort;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.textbookRecycle = textbookRecycle;
    this.tvBookType = tvBookType;
    this.tvCancel = tvCancel;
    this.tvMajor = tvMajor;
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
  public static ActivityTextbookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // the caller decides how the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create LayoutParams suited to
    // that parent without adding the root yet; the add happens below only on request.
    View root = inflater.inflate(R.layout.activity_textbook_search, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails in bind rather
    // than during inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityTextbookSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the first absent view; it is read only after a break out of the labeled
    // block, and every break is preceded by an assignment.
    int id;
    // Lookups run in field order, and the return at the end of the block is reached only when all
    // eighteen succeed. If several ids are absent, for example tvCancel and tvSort, only tvCancel
    // is reported, because the break skips every later lookup.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; assigning the result to a typed local throws ClassCastException if the
      // view found has another type.
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, R.id.a1);
      if (a1 == null) {
        id = R.id.a1;
        break missingId;
      }
      CheckBox cxHasSampleBook = ViewBindings.findChildViewById(rootView, R.id.cxHasSampleBook);
      if (cxHasSampleBook == null) {
        id = R.id.cxHasSampleBook;
        break missingId;
      }
      EditText edSearch = ViewBindings.findChildViewById(rootView, R.id.edSearch);
      if (edSearch == null) {
        id = R.id.edSearch;
        break missingId;
      }
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, R.id.ivClearText);
      if (ivClearText == null) {
        id = R.id.ivClearText;
        break missingId;
      }
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        id = R.id.ivSearch;
        break missingId;
      }
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, R.id.l1);
      if (l1 == null) {
        id = R.id.l1;
        break missingId;
      }
      View maskView = ViewBindings.findChildViewById(rootView, R.id.maskView);
      if (maskView == null) {
        id = R.id.maskView;
        break missingId;
      }
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }
      RecyclerView rvShort = ViewBindings.findChildViewById(rootView, R.id.rvShort);
      if (rvShort == null) {
        id = R.id.rvShort;
        break missingId;
      }
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.searchLayout);
      if (searchLayout == null) {
        id = R.id.searchLayout;
        break missingId;
      }
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, R.id.sortLayout);
      if (sortLayout == null) {
        id = R.id.sortLayout;
        break missingId;
      }
      RecyclerView textbookRecycle = ViewBindings.findChildViewById(rootView, R.id.textbookRecycle);
      if (textbookRecycle == null) {
        id = R.id.textbookRecycle;
        break missingId;
      }
      TextView tvBookType = ViewBindings.findChildViewById(rootView, R.id.tvBookType);
      if (tvBookType == null) {
        id = R.id.tvBookType;
        break missingId;
      }
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }
      TextView tvMajor = ViewBindings.findChildViewById(rootView, R.id.tvMajor);
      if (tvMajor == null) {
        id = R.id.tvMajor;
        break missingId;
      }
      TextView tvPress = ViewBindings.findChildViewById(rootView, R.id.tvPress);
      if (tvPress == null) {
        id = R.id.tvPress;
        break missingId;
      }
      TextView tvScreen = ViewBindings.findChildViewById(rootView, R.id.tvScreen);
      if (tvScreen == null) {
        id = R.id.tvScreen;
        break missingId;
      }
      TextView tvSort = ViewBindings.findChildViewById(rootView, R.id.tvSort);
      if (tvSort == null) {
        id = R.id.tvSort;
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here even when all children were found.
      return new ActivityTextbookSearchBinding((ConstraintLayout) rootView, a1, cxHasSampleBook,
          edSearch, ivClearText, ivSearch, l1, maskView, refreshLayout, rvShort, searchLayout,
          sortLayout, textbookRecycle, tvBookType, tvCancel, tvMajor, tvPress, tvScreen, tvSort);
    }
    // getResourceName turns the recorded int back into a full name in the form package:id/entry,
    // so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout mismatch surfaces at once instead of as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
