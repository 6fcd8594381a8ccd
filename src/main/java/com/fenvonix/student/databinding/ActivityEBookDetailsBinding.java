/*
 * Abstract binding for the activity_e_book_details layout that holds final references to the
 * layout's views plus an EBookDetailsViewModel slot, and offers static inflate and bind entry
 * points. Each inflate overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the deprecated overload that takes one. That overload calls inflateInternal with
 * R.layout.activity_e_book_details. bind works the same way, using ViewDataBinding's bind with the
 * same layout id and casting the result to this type. Subclasses provide the views through the
 * protected constructor and implement setVm, while getVm returns the stored mVm.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.ui.ebook.EBookDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityEBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final AppCompatButton btnOperation;

  @NonNull
  public final ConstraintLayout clCatalog;

  @NonNull
  public final ConstraintLayout clCopyright;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clTryRead;

  @NonNull
  public final TextView classify;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView isbn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView pressName;

  @NonNull
  public final TextView pubTime;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final View temp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookBrief;

  @NonNull
  public final TextView tvBookClassifyName;

  @NonNull
  public final TextView tvBookDirectory;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNowPrice;

  @NonNull
  public final TextView tvBookOldPrice;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvLookAllBrief;

  @NonNull
  public final TextView tvTryReadTime;

  /**
   * mVm is null until a subclass's setVm stores a value; getVm returns it as is.
   */
  @Bindable
  protected EBookDetailsViewModel mVm;

  /**
   * Views arrive already cast by the subclass, in the exact parameter order shown. Each one is
   * copied into the field of the same name.
   */
  protected ActivityEBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, AppCompatButton btnBuyNow, AppCompatButton btnOperation,
      ConstraintLayout clCatalog, ConstraintLayout clCopyright, CoordinatorLayout clMain,
      ConstraintLayout clMenu, ConstraintLayout clRecommend, ConstraintLayout clTryRead,
      TextView classify, CollapsingToolbarLayout collapseLayout, TextView copyrightText,
      TextView isbn, ImageView ivBack, ImageView ivBookCover, ImageView ivCollection,
      ImageView ivShare, TextView pressName, TextView pubTime, TextView recommendText,
      RecyclerView rvRecommendBook, View temp, Toolbar toolbar, ConstraintLayout topView,
      TextView tvBookAuthor, TextView tvBookBrief, TextView tvBookClassifyName,
      TextView tvBookDirectory, TextView tvBookName, TextView tvBookNowPrice,
      TextView tvBookOldPrice, TextView tvCollection, TextView tvLookAllBrief,
      TextView tvTryReadTime) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnBuyNow = btnBuyNow;
    this.btnOperation = btnOperation;
    this.clCatalog = clCatalog;
    this.clCopyright = clCopyright;
    this.clMain = clMain;
    this.clMenu = clMenu;
    this.clRecommend = clRecommend;
    this.clTryRead = clTryRead;
    this.classify = classify;
    this.collapseLayout = collapseLayout;
    this.copyrightText = copyrightText;
    this.isbn = isbn;
    this.ivBack = ivBack;
    this.ivBookCover = ivBookCover;
    this.ivCollection = ivCollection;
    this.ivShare = ivShare;
    this.pressName = pressName;
    this.pubTime = pubTime;
    this.recommendText = recommendText;
    this.rvRecommendBook = rvRecommendBook;
    this.temp = temp;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookBrief = tvBookBrief;
    this.tvBookClassifyName = tvBookClassifyName;
    this.tvBookDirectory = tvBookDirectory;
    this.tvBookName = tvBookName;
    this.tvBookNowPrice = tvBookNowPrice;
    this.tvBookOldPrice = tvBookOldPrice;
    this.tvCollection = tvCollection;
    this.tvLookAllBrief = tvLookAllBrief;
    this.tvTryReadTime = tvTryReadTime;
  }

  /**
   * Subclasses implement this to store the view model in mVm and, typically, to schedule a rebind.
   */
  public abstract void setVm(@Nullable EBookDetailsViewModel vm);

  @Nullable
  public EBookDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is only used
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is what ties this class to activity_e_book_details; inflateInternal
    // returns the binding the library creates for that layout.
    return ViewDataBinding.<ActivityEBookDetailsBinding>inflateInternal(inflater, R.layout.activity_e_book_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, and its root
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityEBookDetailsBinding>inflateInternal(inflater, R.layout.activity_e_book_details, null, false, component);
  }

  public static ActivityEBookDetailsBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_e_book_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEBookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result from the layout-id lookup to this binding type.
    return (ActivityEBookDetailsBinding)bind(component, view, R.layout.activity_e_book_details);
  }
}
