/*
 * Binds the activity_initiate_course_sign_in layout, rooted in a LinearLayout, to 38 final view
 * fields, among them a Material switch, ConstraintLayout Group helpers, pattern locker views and a
 * TopBar. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves each child by ID in a fixed order and then passes them all to the private constructor
 * in one call. An instance exists only when all 38 lookups succeeded, so callers can use any field
 * without a null check, and it holds no state beyond these final references.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityInitiateCourseSignInBinding implements ViewBinding {
  /**
   * The root is the one view not found by ID; bind takes it as given and only casts it, and
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SwitchMaterial from the Material Components library; bind assigns the found view to this
   * type, so the layout must declare this ID on a SwitchMaterial or a subclass of it.
   */
  @NonNull
  public final SwitchMaterial autoEndSwitch;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSignStyleView;

  @NonNull
  public final EditText edInputSignName;

  @NonNull
  public final EditText edInputSignTime;

  @NonNull
  public final EditText edInputVerificationCode;

  /**
   * Group is a ConstraintLayout helper that is itself a View subclass, so it is found by ID like
   * any other child; bind looks up the four Group fields one after another.
   */
  @NonNull
  public final Group groupNoStartCommon;

  @NonNull
  public final Group groupNoStartDefault;

  @NonNull
  public final Group groupNoStartGestureSign;

  @NonNull
  public final Group groupNoStartVerificationCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llChooseSignType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSignTipView;

  /**
   * PatternIndicatorView and PatternLockerView come from the imported patternlocker library; this
   * binding only finds them by ID and sets no listeners or state on either.
   */
  @NonNull
  public final PatternIndicatorView pivCurrentGestureSign;

  @NonNull
  public final PatternLockerView plvGestureSign;

  @NonNull
  public final RecyclerView rvRandomResultList;

  /**
   * TopBar is an imported widget type; this binding only stores the reference that bind finds.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCurrentVerificationCode;

  @NonNull
  public final TextView tvPlvGestureSignResetTip1;

  @NonNull
  public final TextView tvSignProgress;

  @NonNull
  public final TextView tvSignStatus0;

  @NonNull
  public final TextView tvSignStatus1;

  @NonNull
  public final TextView tvSignTime1;

  @NonNull
  public final TextView tvSignTime2;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvSignType1;

  @NonNull
  public final TextView tvSignType2;

  @NonNull
  public final TextView tvSignType3;

  @NonNull
  public final TextView tvSignType4;

  @NonNull
  public final TextView tvSignType5;

  @NonNull
  public final TextView tvStartSignDefaultClass;

  @NonNull
  public final TextView tvStartSignInDefault;

  @NonNull
  public final TextView tvStopSignIn;

  @NonNull
  public final TextView tvTipSignName;

  @NonNull
  public final TextView tvTipStartSignDefault;

  @NonNull
  public final TextView tvVerificationCodeTip;

  /**
   * Typed as plain View, so any view class declared under this ID passes bind's lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View vLineChooseSignWay;

  /**
   * Private, so bind is the only caller. It passes the 38 child views by position after the root,
   * and most of them share the type TextView, so reordering arguments in either place still
   * compiles but stores views in the wrong fields.
   */
  private ActivityInitiateCourseSignInBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial autoEndSwitch, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clSignStyleView, @NonNull EditText edInputSignName,
      @NonNull EditText edInputSignTime, @NonNull EditText edInputVerificationCode,
      @NonNull Group groupNoStartCommon, @NonNull Group groupNoStartDefault,
      @NonNull Group groupNoStartGestureSign, @NonNull Group groupNoStartVerificationCode,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llChooseSignType,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSignTipView,
      @NonNull PatternIndicatorView pivCurrentGestureSign, @NonNull PatternLockerView plvGestureSign,
      @NonNull RecyclerView rvRandomResultList, @NonNull TopBar topBar,
      @NonNull TextView tvCurrentVerificationCode, @NonNull TextView tvPlvGestureSignResetTip1,
      @NonNull TextView tvSignProgress, @NonNull TextView tvSignStatus0,
      @NonNull TextView tvSignStatus1, @NonNull TextView tvSignTime1, @NonNull TextView tvSignTime2,
      @NonNull TextView tvSignTitle, @NonNull TextView tvSignType1, @NonNull TextView tvSignType2,
      @NonNull TextView tvSignType3, @NonNull TextView tvSignType4, @NonNull TextView tvSignType5,
      @NonNull TextView tvStartSignDefaultClass, @NonNull TextView tvStartSignInDefault,
      @NonNull TextView tvStopSignIn, @NonNull TextView tvTipSignName,
      @NonNull TextView tvTipStartSignDefault, @NonNull TextView tvVerificationCodeTip,
      @NonNull View vLineChooseSignWay) {
    this.rootView = rootView;
    this.autoEndSwitch = autoEndSwitch;
    this.clBottom = clBottom;
    this.clSignStyleView = clSignStyleView;
    this.edInputSignName = edInputSignName;
    this.edInputSignTime = edInputSignTime;
    this.edInputVerificationCode = edInputVerificationCode;
    this.groupNoStartCommon = groupNoStartCommon;
    this.groupNoStartDefault = groupNoStartDefault;
    this.groupNoStartGestureSign = groupNoStartGestureSign;
    this.groupNoStartVerificationCode = groupNoStartVerificationCode;
    this.ivQrCode = ivQrCode;
    this.llChooseSignType = llChooseSignType;
    this.llContent = llContent;
    this.llSignTipView = llSignTipView;
    this.pivCurrentGestureSign = pivCurrentGestureSign;
    this.plvGestureSign = plvGestureSign;
    this.rvRandomResultList = rvRandomResultList;
    this.topBar = topBar;
    this.tvCurrentVerificationCode = tvCurrentVerificationCode;
    this.tvPlvGestureSignResetTip1 = tvPlvGestureSignResetTip1;
    this.tvSignProgress = tvSignProgress;
    this.tvSignStatus0 = tvSignStatus0;
    this.tvSignStatus1 = tvSignStatus1;
    this.tvSignTime1 = tvSignTime1;
    this.tvSignTime2 = tvSignTime2;
    this.tvSignTitle = tvSignTitle;
    this.tvSignType1 = tvSignType1;
    this.tvSignType2 = tvSignType2;
    this.tvSignType3 = tvSignType3;
    this.tvSignType4 = tvSignType4;
    this.tvSignType5 = tvSignType5;
    this.tvStartSignDefaultClass = tvStartSignDefaultClass;
    this.tvStartSignInDefault = tvStartSignInDefault;
    this.tvStopSignIn = tvStopSignIn;
    this.tvTipSignName = tvTipSignName;
    this.tvTipStartSignDefault = tvTipStartSignDefault;
    this.tvVerificationCodeTip = tvVerificationCodeTip;
    this.vLineChooseSignWay = vLineChooseSignWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View return type of ViewBinding; this is the
    // view to pass to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityInitiateCourseSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // must place getRoot() in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateCourseSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; passing false keeps inflate returning
    // the layout's own root, so bind receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.activity_initiate_course_sign_in, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateCourseSignInBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block. The block ends in a return, so the
    // code after it runs only after a failed lookup, with id still set to the ID that was not
    // found.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants rather than
      // rootView itself, and returns null when nothing matches.
      id = R.id.autoEndSwitch;
      SwitchMaterial autoEndSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoEndSwitch == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clSignStyleView;
      ConstraintLayout clSignStyleView = ViewBindings.findChildViewById(rootView, id);
      if (clSignStyleView == null) {
        break missingId;
      }

      id = R.id.edInputSignName;
      EditText edInputSignName = ViewBindings.findChildViewById(rootView, id);
      if (edInputSignName == null) {
        break missingId;
      }

      id = R.id.edInputSignTime;
      EditText edInputSignTime = ViewBindings.findChildViewById(rootView, id);
      if (edInputSignTime == null) {
        break missingId;
      }

      id = R.id.edInputVerificationCode;
      EditText edInputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edInputVerificationCode == null) {
        break missingId;
      }

      id = R.id.groupNoStartCommon;
      Group groupNoStartCommon = ViewBindings.findChildViewById(rootView, id);
      if (groupNoStartCommon == null) {
        break missingId;
      }

      id = R.id.groupNoStartDefault;
      Group groupNoStartDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupNoStartDefault == null) {
        break missingId;
      }

      id = R.id.groupNoStartGestureSign;
      Group groupNoStartGestureSign = ViewBindings.findChildViewById(rootView, id);
      if (groupNoStartGestureSign == null) {
        break missingId;
      }

      id = R.id.groupNoStartVerificationCode;
      Group groupNoStartVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (groupNoStartVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llChooseSignType;
      LinearLayout llChooseSignType = ViewBindings.findChildViewById(rootView, id);
      if (llChooseSignType == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSignTipView;
      LinearLayout llSignTipView = ViewBindings.findChildViewById(rootView, id);
      if (llSignTipView == null) {
        break missingId;
      }

      // The result is cast to the declared type at assignment, so a view of a different class
      // under this ID throws ClassCastException instead of taking the break to the error path.
      id = R.id.pivCurrentGestureSign;
      PatternIndicatorView pivCurrentGestureSign = ViewBindings.findChildViewById(rootView, id);
      if (pivCurrentGestureSign == null) {
        break missingId;
      }

      id = R.id.plvGestureSign;
      PatternLockerView plvGestureSign = ViewBindings.findChildViewById(rootView, id);
      if (plvGestureSign == null) {
        break missingId;
      }

      id = R.id.rvRandomResultList;
      RecyclerView rvRandomResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvRandomResultList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentVerificationCode;
      TextView tvCurrentVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvPlvGestureSignResetTip1;
      TextView tvPlvGestureSignResetTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlvGestureSignResetTip1 == null) {
        break missingId;
      }

      id = R.id.tvSignProgress;
      TextView tvSignProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSignProgress == null) {
        break missingId;
      }

      id = R.id.tvSignStatus0;
      TextView tvSignStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus0 == null) {
        break missingId;
      }

      id = R.id.tvSignStatus1;
      TextView tvSignStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus1 == null) {
        break missingId;
      }

      id = R.id.tvSignTime1;
      TextView tvSignTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime1 == null) {
        break missingId;
      }

      id = R.id.tvSignTime2;
      TextView tvSignTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime2 == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks tvSignType3, the checks up to tvSignType2 pass, id is
      // R.id.tvSignType3 when the break happens, and the exception names that ID; tvSignType4 and
      // every later lookup never run.
      id = R.id.tvSignType1;
      TextView tvSignType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType1 == null) {
        break missingId;
      }

      id = R.id.tvSignType2;
      TextView tvSignType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType2 == null) {
        break missingId;
      }

      id = R.id.tvSignType3;
      TextView tvSignType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType3 == null) {
        break missingId;
      }

      id = R.id.tvSignType4;
      TextView tvSignType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType4 == null) {
        break missingId;
      }

      id = R.id.tvSignType5;
      TextView tvSignType5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType5 == null) {
        break missingId;
      }

      id = R.id.tvStartSignDefaultClass;
      TextView tvStartSignDefaultClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSignDefaultClass == null) {
        break missingId;
      }

      id = R.id.tvStartSignInDefault;
      TextView tvStartSignInDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSignInDefault == null) {
        break missingId;
      }

      id = R.id.tvStopSignIn;
      TextView tvStopSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSignIn == null) {
        break missingId;
      }

      id = R.id.tvTipSignName;
      TextView tvTipSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSignName == null) {
        break missingId;
      }

      id = R.id.tvTipStartSignDefault;
      TextView tvTipStartSignDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStartSignDefault == null) {
        break missingId;
      }

      id = R.id.tvVerificationCodeTip;
      TextView tvVerificationCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeTip == null) {
        break missingId;
      }

      // This is the last of the 38 lookups; reaching the return below means none of them returned
      // null.
      id = R.id.vLineChooseSignWay;
      View vLineChooseSignWay = ViewBindings.findChildViewById(rootView, id);
      if (vLineChooseSignWay == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here
      // even after all children were found.
      return new ActivityInitiateCourseSignInBinding((LinearLayout) rootView, autoEndSwitch,
          clBottom, clSignStyleView, edInputSignName, edInputSignTime, edInputVerificationCode,
          groupNoStartCommon, groupNoStartDefault, groupNoStartGestureSign,
          groupNoStartVerificationCode, ivQrCode, llChooseSignType, llContent, llSignTipView,
          pivCurrentGestureSign, plvGestureSign, rvRandomResultList, topBar,
          tvCurrentVerificationCode, tvPlvGestureSignResetTip1, tvSignProgress, tvSignStatus0,
          tvSignStatus1, tvSignTime1, tvSignTime2, tvSignTitle, tvSignType1, tvSignType2,
          tvSignType3, tvSignType4, tvSignType5, tvStartSignDefaultClass, tvStartSignInDefault,
          tvStopSignIn, tvTipSignName, tvTipStartSignDefault, tvVerificationCodeTip,
          vLineChooseSignWay);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure surfaces as a NullPointerException rather than as a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
