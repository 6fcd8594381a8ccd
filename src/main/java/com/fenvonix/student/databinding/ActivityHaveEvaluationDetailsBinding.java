/*
 * Declares the typed view handle for the activity_have_evaluation_details layout. It holds one
 * public final field for each view that has an id, plus two bindable variables: the evaluation
 * view model and a course name. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which builds the concrete subclass and returns it cast to this type. The
 * setters are abstract, so the subclass can record each change before it schedules a rebind. The
 * getters only return the last stored value.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsViewModel;

public abstract class ActivityHaveEvaluationDetailsBinding extends ViewDataBinding {


  public final ConstraintLayout clBookDetails;

  public final ImageView ivBookCover;

  public final RecyclerView rvRating;

  public final TopBar topBar;

  public final TextView tvBookAdapterCourse;

  public final TextView tvBookAuthor;

  public final TextView tvBookName;

  public final TextView tvBookPress;

  public final TextView tvContent;

  public final TextView tvEvaTime;

  public final TextView tvEvaluationScore;

  public final View vLine;

  /**
   * Backs getCourseName. The subclass's setCourseName writes it and then schedules the course text
   * to be redrawn.
   */
  @Bindable
  protected String mCourseName;

  @Bindable
  protected HaveEvaluationDetailsViewModel mVm;

  /**
   * Receives views that were already found in the inflated hierarchy. _localFieldCount tells the
   * base class how many observable slots to reserve for change listeners.
   */
  protected ActivityHaveEvaluationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookDetails, ImageView ivBookCover,
      RecyclerView rvRating, TopBar topBar, TextView tvBookAdapterCourse, TextView tvBookAuthor,
      TextView tvBookName, TextView tvBookPress, TextView tvContent, TextView tvEvaTime,
      TextView tvEvaluationScore, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookDetails = clBookDetails;
    this.ivBookCover = ivBookCover;
    this.rvRating = rvRating;
    this.topBar = topBar;
    this.tvBookAdapterCourse = tvBookAdapterCourse;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvContent = tvContent;
    this.tvEvaTime = tvEvaTime;
    this.tvEvaluationScore = tvEvaluationScore;
    this.vLine = vLine;
  }

  /**
   * Abstract so the concrete binding can mark its dirty flags before it requests a rebind.
   */
  public abstract void setVm(@Nullable HaveEvaluationDetailsViewModel vm);

  public HaveEvaluationDetailsViewModel getVm() {
    return mVm;
  }

  public abstract void setCourseName(@Nullable String courseName);

  public String getCourseName() {
    return mCourseName;
  }

  /**
   * Inflates a new copy of the layout. root supplies the layout parameters, and attachToRoot
   * decides whether the new view is added to root.
   */
  public static ActivityHaveEvaluationDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaveEvaluationDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityHaveEvaluationDetailsBinding>inflateInternal(inflater, R.layout.activity_have_evaluation_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  public static ActivityHaveEvaluationDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaveEvaluationDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityHaveEvaluationDetailsBinding>inflateInternal(inflater, R.layout.activity_have_evaluation_details, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of this layout, using the default binding
   * component.
   */
  public static ActivityHaveEvaluationDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaveEvaluationDetailsBinding bind(View view, Object component) {
    return (ActivityHaveEvaluationDetailsBinding)bind(component, view, R.layout.activity_have_evaluation_details);
  }
}
