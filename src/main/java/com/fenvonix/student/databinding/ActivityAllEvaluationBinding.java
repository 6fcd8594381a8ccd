/*
 * Declares the views of the all-evaluation screen for the data binding library: a menu
 * ConstraintLayout, two TextViews, a top bar and a ViewPager2. The class is abstract; a concrete
 * subclass passes the found views to the protected constructor. The static inflate and bind
 * methods return that subclass, resolved by layout id. They use DataBindingUtil's default
 * component unless a caller supplies one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.fenvonix.cxui.topbar.TopBar;

/**
 * Data-binding base for activity_all_evaluation.
 */
public abstract class ActivityAllEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHaveEvaluation;

  @NonNull
  public final TextView tvNeedEvaluation;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityAllEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenuLayout, TopBar topBar, TextView tvHaveEvaluation,
      TextView tvNeedEvaluation, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields the layout's expressions
    // watch, so it can keep a listener slot for each.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenuLayout = clMenuLayout;
    this.topBar = topBar;
    this.tvHaveEvaluation = tvHaveEvaluation;
    this.tvNeedEvaluation = tvNeedEvaluation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads all pass in the app-wide default component, so binding adapters
    // set through DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; when attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<ActivityAllEvaluationBinding>inflateInternal(inflater, R.layout.activity_all_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent and no attaching, so the root's layout params come
    // from no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllEvaluationBinding>inflateInternal(inflater, R.layout.activity_all_evaluation, null, false, component);
  }

  @NonNull
  public static ActivityAllEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding library mapping R.layout.activity_all_evaluation to this
    // class's concrete subclass.
    return (ActivityAllEvaluationBinding)bind(component, view, R.layout.activity_all_evaluation);
  }
}
