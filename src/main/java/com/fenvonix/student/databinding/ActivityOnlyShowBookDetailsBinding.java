/*
 * Exposes the views of the book-details layout as typed final fields and holds the view model that
 * a concrete subclass reads when it writes values into those views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, and the overloads without a
 * component argument pass DataBindingUtil's default component. bind looks up the binding for a
 * view that has already been inflated and casts it to this type. Callers hand over the model
 * through setVm, which the subclass implements, and read it back through getVm.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel;

/**
 * Keeps only view references and the model field; subclasses supply setVm and the code that writes
 * values into the views.
 */
public abstract class ActivityOnlyShowBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Marked bindable so that notifying the vm property refers to this field; it stays null, and
   * getVm returns null, until setVm is called.
   */
  @Bindable
  protected OnlyShowBookDetailsViewModel mVm;

  /**
   * Each view argument is stored as given; _localFieldCount tells the base class how many observed
   * slots the subclass will register.
   */
  protected ActivityOnlyShowBookDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBookCover, TopBar topBar, TextView tvBookAuthor,
      TextView tvBookName, TextView tvBookPrice, TextView tvDirectory, TextView tvIntroduce,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.topBar = topBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPrice = tvBookPrice;
    this.tvDirectory = tvDirectory;
    this.tvIntroduce = tvIntroduce;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable OnlyShowBookDetailsViewModel vm);

  @Nullable
  public OnlyShowBookDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOnlyShowBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to call when no custom binding component
    // is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlyShowBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or the one below with the same layout id, so a change
    // to that id affects all overloads.
    return ViewDataBinding.<ActivityOnlyShowBookDetailsBinding>inflateInternal(inflater, R.layout.activity_only_show_book_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlyShowBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlyShowBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityOnlyShowBookDetailsBinding>inflateInternal(inflater, R.layout.activity_only_show_book_details, null, false, component);
  }

  public static ActivityOnlyShowBookDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlyShowBookDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the layout id decides
    // which binding class the base lookup returns.
    return (ActivityOnlyShowBookDetailsBinding)bind(component, view, R.layout.activity_only_show_book_details);
  }
}
