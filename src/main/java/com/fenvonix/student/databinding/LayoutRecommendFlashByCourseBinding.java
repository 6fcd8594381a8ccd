/*
 * Gives typed, non-null references to the views of the layout_recommend_flash_by_course layout.
 * inflate builds the layout and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds each required child by id in a fixed order. It either returns a
 * binding with every field set or throws, so callers never see a partly filled instance. Apart
 * from these final view references the class holds no state.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class LayoutRecommendFlashByCourseBinding implements ViewBinding {
  /**
   * Root of the hierarchy that getRoot returns. bind casts the given view to ConstraintLayout
   * without a check, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginNow;

  @NonNull
  public final TextView closePersonalise;

  /**
   * Like the other Group fields, this is a ConstraintLayout Group whose visibility is applied to
   * every view it references in the layout, so a whole section can be shown or hidden through it.
   */
  @NonNull
  public final Group groupByCourse;

  @NonNull
  public final Group groupClosePersonalise;

  @NonNull
  public final Group groupUnLogin;

  @NonNull
  public final Group groupUnSGS;

  @NonNull
  public final TextView loginSuccessGetOkService;

  @NonNull
  public final TextView tvClosePersonalise;

  @NonNull
  public final TextView tvGoToAdjustmentRule;

  @NonNull
  public final TextView tvTipGoToSGS;

  @NonNull
  public final TextView tvTipRecommendFlashRule;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private LayoutRecommendFlashByCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLoginNow, @NonNull TextView closePersonalise,
      @NonNull Group groupByCourse, @NonNull Group groupClosePersonalise,
      @NonNull Group groupUnLogin, @NonNull Group groupUnSGS,
      @NonNull TextView loginSuccessGetOkService, @NonNull TextView tvClosePersonalise,
      @NonNull TextView tvGoToAdjustmentRule, @NonNull TextView tvTipGoToSGS,
      @NonNull TextView tvTipRecommendFlashRule) {
    this.rootView = rootView;
    this.btnLoginNow = btnLoginNow;
    this.closePersonalise = closePersonalise;
    this.groupByCourse = groupByCourse;
    this.groupClosePersonalise = groupClosePersonalise;
    this.groupUnLogin = groupUnLogin;
    this.groupUnSGS = groupUnSGS;
    this.loginSuccessGetOkService = loginSuccessGetOkService;
    this.tvClosePersonalise = tvClosePersonalise;
    this.tvGoToAdjustmentRule = tvGoToAdjustmentRule;
    this.tvTipGoToSGS = tvTipGoToSGS;
    this.tvTipRecommendFlashRule = tvTipRecommendFlashRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendFlashByCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so the returned root is the
   * layout's own root view in both cases, while a non-null parent still supplies its layout
   * params. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutRecommendFlashByCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recommend_flash_by_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendFlashByCourseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below with id still holding
    // the id that was not found.
    missingId: {
      // id is set before each lookup. If btnLoginNow exists but closePersonalise does not, the
      // break leaves id equal to R.id.closePersonalise, so only that view is reported and later
      // ones are not checked.
      id = R.id.btnLoginNow;
      Button btnLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNow == null) {
        break missingId;
      }

      id = R.id.closePersonalise;
      TextView closePersonalise = ViewBindings.findChildViewById(rootView, id);
      if (closePersonalise == null) {
        break missingId;
      }

      id = R.id.groupByCourse;
      Group groupByCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupByCourse == null) {
        break missingId;
      }

      id = R.id.groupClosePersonalise;
      Group groupClosePersonalise = ViewBindings.findChildViewById(rootView, id);
      if (groupClosePersonalise == null) {
        break missingId;
      }

      id = R.id.groupUnLogin;
      Group groupUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupUnLogin == null) {
        break missingId;
      }

      id = R.id.groupUnSGS;
      Group groupUnSGS = ViewBindings.findChildViewById(rootView, id);
      if (groupUnSGS == null) {
        break missingId;
      }

      id = R.id.loginSuccessGetOkService;
      TextView loginSuccessGetOkService = ViewBindings.findChildViewById(rootView, id);
      if (loginSuccessGetOkService == null) {
        break missingId;
      }

      id = R.id.tvClosePersonalise;
      TextView tvClosePersonalise = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePersonalise == null) {
        break missingId;
      }

      id = R.id.tvGoToAdjustmentRule;
      TextView tvGoToAdjustmentRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToAdjustmentRule == null) {
        break missingId;
      }

      id = R.id.tvTipGoToSGS;
      TextView tvTipGoToSGS = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGoToSGS == null) {
        break missingId;
      }

      id = R.id.tvTipRecommendFlashRule;
      TextView tvTipRecommendFlashRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRecommendFlashRule == null) {
        break missingId;
      }

      return new LayoutRecommendFlashByCourseBinding((ConstraintLayout) rootView, btnLoginNow,
          closePersonalise, groupByCourse, groupClosePersonalise, groupUnLogin, groupUnSGS,
          loginSuccessGetOkService, tvClosePersonalise, tvGoToAdjustmentRule, tvTipGoToSGS,
          tvTipRecommendFlashRule);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
