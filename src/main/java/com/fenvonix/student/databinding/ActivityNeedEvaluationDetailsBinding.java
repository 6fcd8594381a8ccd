/*
 * Declares the typed view fields, the vm and item variables, and the factory methods for the
 * need-evaluation-details layout. A subclass supplies setVm, setItem and the binding pass. Every
 * inflate overload ends in inflateInternal with the same layout resource; the overloads without a
 * component pass DataBindingUtil's default component. bind wraps a view that was already inflated
 * from this layout and casts the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.BookNeedEvaluationBean;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel;

public abstract class ActivityNeedEvaluationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookDetails;

  @NonNull
  public final ConstraintLayout clEvaluationScore;

  @NonNull
  public final ConstraintLayout clOtherOpinions;

  @NonNull
  public final EditText edOtherOpinions;

  @NonNull
  public final TextView evaluateAllScore;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivScoreCategoryLeft;

  @NonNull
  public final ImageView ivScoreCategoryRight;

  @NonNull
  public final TextView quality;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookAdapterCourse;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvOtherOpinionsSize;

  @NonNull
  public final TextView tvRatingAllScore;

  @NonNull
  public final TextView tvScoreCategory;

  /**
   * mVm and mItem are written only through the subclass setters, so both getters return null until
   * a value is set.
   */
  @Bindable
  protected NeedEvaluationDetailsViewModel mVm;

  @Bindable
  protected BookNeedEvaluationBean mItem;

  protected ActivityNeedEvaluationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookDetails, ConstraintLayout clEvaluationScore,
      ConstraintLayout clOtherOpinions, EditText edOtherOpinions, TextView evaluateAllScore,
      ImageView ivBookCover, ImageView ivScoreCategoryLeft, ImageView ivScoreCategoryRight,
      TextView quality, RecyclerView rvRating, TopBar topBar, TextView tvBookAdapterCourse,
      TextView tvBookAuthor, TextView tvBookName, TextView tvBookPress,
      TextView tvOtherOpinionsSize, TextView tvRatingAllScore, TextView tvScoreCategory) {
    // _localFieldCount is how many observable fields the subclass tracks. The view references are
    // then stored as given and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookDetails = clBookDetails;
    this.clEvaluationScore = clEvaluationScore;
    this.clOtherOpinions = clOtherOpinions;
    this.edOtherOpinions = edOtherOpinions;
    this.evaluateAllScore = evaluateAllScore;
    this.ivBookCover = ivBookCover;
    this.ivScoreCategoryLeft = ivScoreCategoryLeft;
    this.ivScoreCategoryRight = ivScoreCategoryRight;
    this.quality = quality;
    this.rvRating = rvRating;
    this.topBar = topBar;
    this.tvBookAdapterCourse = tvBookAdapterCourse;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvOtherOpinionsSize = tvOtherOpinionsSize;
    this.tvRatingAllScore = tvRatingAllScore;
    this.tvScoreCategory = tvScoreCategory;
  }

  public abstract void setVm(@Nullable NeedEvaluationDetailsViewModel vm);

  @Nullable
  public NeedEvaluationDetailsViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable BookNeedEvaluationBean item);

  @Nullable
  public BookNeedEvaluationBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityNeedEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; either way, root supplies
    // the layout params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component through unchanged; null is accepted as well.
    return ViewDataBinding.<ActivityNeedEvaluationDetailsBinding>inflateInternal(inflater, R.layout.activity_need_evaluation_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNeedEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedEvaluationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's top view are not applied, and the
    // view is not attached anywhere.
    return ViewDataBinding.<ActivityNeedEvaluationDetailsBinding>inflateInternal(inflater, R.layout.activity_need_evaluation_details, null, false, component);
  }

  public static ActivityNeedEvaluationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNeedEvaluationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout resource and returns it, and the cast
    // narrows that result to this class.
    return (ActivityNeedEvaluationDetailsBinding)bind(component, view, R.layout.activity_need_evaluation_details);
  }
}
