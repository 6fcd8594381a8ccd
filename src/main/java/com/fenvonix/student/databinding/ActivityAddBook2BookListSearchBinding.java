/*
 * Binds the book-list search layout to nine typed views inside a ConstraintLayout root. The
 * inflate overloads build the tree from the layout resource and hand the root to bind. bind looks
 * up each id in a fixed order and either builds the binding from all nine views or throws for the
 * first one it cannot find. Fields are final, set once by the private constructor, and never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddBook2BookListSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConditions;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Like the other public fields, this holds the view found by id; the binding only stores the
   * reference.
   */
  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  private ActivityAddBook2BookListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConditions, @NonNull ConstraintLayout clSearch,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBookList,
      @NonNull TextView tvCancel, @NonNull TextView tvPress, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.clConditions = clConditions;
    this.clSearch = clSearch;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.refreshLayout = refreshLayout;
    this.rvBookList = rvBookList;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static ActivityAddBook2BookListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent for parent.addView. The inflater is told
   * false, so the root is attached only in the step below.
   */
  @NonNull
  public static ActivityAddBook2BookListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_book_2_book_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs every one of the nine ids below rootView and a ConstraintLayout root; otherwise it
   * throws instead of returning.
   */
  @NonNull
  public static ActivityAddBook2BookListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clConditions;
      ConstraintLayout clConditions = ViewBindings.findChildViewById(rootView, id);
      if (clConditions == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // Worked case: with clConditions and clSearch present but edSearch absent, id equals
      // R.id.edSearch at the break, and the message names edSearch.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBookList;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAddBook2BookListSearchBinding((ConstraintLayout) rootView, clConditions,
          clSearch, edSearch, ivClearText, refreshLayout, rvBookList, tvCancel, tvPress, tvScreen);
    }
    // The message carries the full resource name, e.g. "com.fenvonix.student:id/tvScreen".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception stands in for a null return, so callers of bind or inflate can use
    // the binding straight away.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
