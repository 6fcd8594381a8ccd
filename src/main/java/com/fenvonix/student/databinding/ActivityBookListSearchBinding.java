/*
 * Inflates the activity_book_list_search layout and exposes its ConstraintLayout root and sixteen
 * required child views as final fields. Either inflate overload builds the tree and passes it to
 * bind. bind resolves each child by id, in a fixed order, before calling the private constructor.
 * When any child is absent, bind throws an exception naming that view instead of returning a
 * partly filled binding.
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

/**
 * Immutable once built, and every public field is guaranteed non-null because construction happens
 * only at the end of a fully successful bind.
 */
public final class ActivityBookListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSelectBookListType;

  @NonNull
  public final ConstraintLayout clShort;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvBrowseSort;

  @NonNull
  public final TextView tvCollectSort;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvPressSort;

  @NonNull
  public final TextView tvRecommendSort;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectBookListType;

  @NonNull
  public final TextView tvSynthesizeSort;

  /**
   * Private and unchecked: it trusts that bind has already found every view, and it only stores
   * the references.
   */
  private ActivityBookListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSelectBookListType,
      @NonNull ConstraintLayout clShort, @NonNull EditText edSearch, @NonNull ImageView ivBack,
      @NonNull View maskView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBookList, @NonNull TextView tvBrowseSort,
      @NonNull TextView tvCollectSort, @NonNull TextView tvPress, @NonNull TextView tvPressSort,
      @NonNull TextView tvRecommendSort, @NonNull TextView tvSearch,
      @NonNull TextView tvSelectBookListType, @NonNull TextView tvSynthesizeSort) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSelectBookListType = clSelectBookListType;
    this.clShort = clShort;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rvBookList = rvBookList;
    this.tvBrowseSort = tvBrowseSort;
    this.tvCollectSort = tvCollectSort;
    this.tvPress = tvPress;
    this.tvPressSort = tvPressSort;
    this.tvRecommendSort = tvRecommendSort;
    this.tvSearch = tvSearch;
    this.tvSelectBookListType = tvSelectBookListType;
    this.tvSynthesizeSort = tvSynthesizeSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBookListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that belongs to no parent; the caller decides where to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, so the returned view is always
    // the layout root that bind expects; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_book_list_search, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error path; a complete set of views returns
    // from inside, so control passes the closing brace only on failure.
    missingId: {
      id = R.id.clSearch;
      // The search covers descendants of rootView; a match of the wrong class throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clSelectBookListType;
      ConstraintLayout clSelectBookListType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBookListType == null) {
        break missingId;
      }

      id = R.id.clShort;
      ConstraintLayout clShort = ViewBindings.findChildViewById(rootView, id);
      if (clShort == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rvBookList;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.tvBrowseSort;
      TextView tvBrowseSort = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseSort == null) {
        break missingId;
      }

      id = R.id.tvCollectSort;
      TextView tvCollectSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSort == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvPressSort;
      TextView tvPressSort = ViewBindings.findChildViewById(rootView, id);
      if (tvPressSort == null) {
        break missingId;
      }

      id = R.id.tvRecommendSort;
      TextView tvRecommendSort = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSort == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectBookListType;
      TextView tvSelectBookListType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBookListType == null) {
        break missingId;
      }

      id = R.id.tvSynthesizeSort;
      TextView tvSynthesizeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeSort == null) {
        break missingId;
      }

      // Only the first absent view in this fixed order is reported: if both edSearch and tvSearch
      // were absent, the message would name edSearch, and tvSearch would never be looked up.
      return new ActivityBookListSearchBinding((ConstraintLayout) rootView, clSearch,
          clSelectBookListType, clShort, edSearch, ivBack, maskView, refreshLayout, rvBookList,
          tvBrowseSort, tvCollectSort, tvPress, tvPressSort, tvRecommendSort, tvSearch,
          tvSelectBookListType, tvSynthesizeSort);
    }
    // id holds the identifier whose lookup failed, and getResourceName turns it into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout missing any required view fails at bind time rather
    // than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
