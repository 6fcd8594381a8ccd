/*
 * Declares the typed binding for a row showing a book still awaiting evaluation: an action button,
 * a cover image, and text views for name, course, author and press, plus a BookNeedEvaluationBean
 * variable named It that feeds them. The static inflate and bind methods pass this row's layout id
 * to ViewDataBinding and return a concrete subclass. setIt stores the bean and schedules the views
 * to refresh from it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.BookNeedEvaluationBean;

public abstract class ItemBookNeedEvaluationBinding extends ViewDataBinding {
  /**
   * Exposed so callers can work with the button directly. The concrete binding writes no value
   * from It into it.
   */
  @NonNull
  public final Button btnEvaluationNow;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAdapterCourse;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  /**
   * Current row bean. It stays null until setIt runs and is marked Bindable so a change to it can
   * be announced.
   */
  @Bindable
  protected BookNeedEvaluationBean mIt;

  protected ItemBookNeedEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEvaluationNow, ImageView ivBookCover,
      TextView tvBookAdapterCourse, TextView tvBookAuthor, TextView tvBookName,
      TextView tvBookPress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEvaluationNow = btnEvaluationNow;
    this.ivBookCover = ivBookCover;
    this.tvBookAdapterCourse = tvBookAdapterCourse;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
  }

  /**
   * Null is accepted and leaves the row showing the defaults the concrete binding uses for a
   * missing bean.
   */
  public abstract void setIt(@Nullable BookNeedEvaluationBean It);

  @Nullable
  public BookNeedEvaluationBean getIt() {
    return mIt;
  }

  @NonNull
  public static ItemBookNeedEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookNeedEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding builds, and the result is cast to
    // this type.
    return ViewDataBinding.<ItemBookNeedEvaluationBinding>inflateInternal(inflater, R.layout.item_book_need_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookNeedEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookNeedEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes are not applied at inflate time, so
    // the caller supplies params when it adds the row.
    return ViewDataBinding.<ItemBookNeedEvaluationBinding>inflateInternal(inflater, R.layout.item_book_need_evaluation, null, false, component);
  }

  /**
   * Unlike the inflate methods, bind carries no NonNull mark on its result.
   */
  public static ItemBookNeedEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookNeedEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of item_book_need_evaluation, or the cast to this type
    // fails.
    return (ItemBookNeedEvaluationBinding)bind(component, view, R.layout.item_book_need_evaluation);
  }
}
