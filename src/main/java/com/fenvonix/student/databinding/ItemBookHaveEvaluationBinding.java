/*
 * Declares the typed binding for a row showing a book that already has an evaluation: a cover
 * image, name, course and score views, plus a BookHaveEvaluationBean item that feeds them. Callers
 * create it only through the static inflate and bind methods, which pass this row's layout id to
 * ViewDataBinding and get back a concrete subclass. Setting the item through setItem stores it and
 * schedules the views to refresh from it.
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

import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.BookHaveEvaluationBean;

public abstract class ItemBookHaveEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAdapterCourse;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvEvaluationScore;

  /**
   * Current row data. It stays null until setItem runs and is marked Bindable so a change to it
   * can be announced as a property change.
   */
  @Bindable
  protected BookHaveEvaluationBean mItem;

  protected ItemBookHaveEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookCover, TextView tvBookAdapterCourse, TextView tvBookName,
      TextView tvEvaluationScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tvBookAdapterCourse = tvBookAdapterCourse;
    this.tvBookName = tvBookName;
    this.tvEvaluationScore = tvEvaluationScore;
  }

  /**
   * Null is accepted and leaves the row showing the defaults that the concrete binding uses for a
   * missing item.
   */
  public abstract void setItem(@Nullable BookHaveEvaluationBean Item);

  @Nullable
  public BookHaveEvaluationBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBookHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding builds, so the result can be cast
    // to this type only for this row's layout.
    return ViewDataBinding.<ItemBookHaveEvaluationBinding>inflateInternal(inflater, R.layout.item_book_have_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes are not applied at inflate time.
    return ViewDataBinding.<ItemBookHaveEvaluationBinding>inflateInternal(inflater, R.layout.item_book_have_evaluation, null, false, component);
  }

  /**
   * Unlike the inflate methods, bind carries no NonNull mark on its result.
   */
  public static ItemBookHaveEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookHaveEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of item_book_have_evaluation. The layout id picks the
    // binding class, so a root from another layout makes this cast fail.
    return (ItemBookHaveEvaluationBinding)bind(component, view, R.layout.item_book_have_evaluation);
  }
}
