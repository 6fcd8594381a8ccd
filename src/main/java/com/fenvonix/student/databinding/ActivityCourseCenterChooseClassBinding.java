/*
 * Binds the activity_course_center_choose_class layout, rooted in a ConstraintLayout, to four
 * typed fields. The inflate overloads inflate the layout and call bind, which looks up btnConfirm,
 * rvClassList, topBar and tvManageClass in that order. It throws a NullPointerException naming the
 * first id it cannot find, and only a full set reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCourseCenterChooseClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvManageClass;

  /**
   * Called only from bind, with all four views already checked against null.
   */
  private ActivityCourseCenterChooseClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull RecyclerView rvClassList, @NonNull TopBar topBar,
      @NonNull TextView tvManageClass) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvClassList = rvClassList;
    this.topBar = topBar;
    this.tvManageClass = tvManageClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_course_center_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterChooseClassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: for a root lacking rvClassList, the break here comes after btnConfirm succeeds,
      // leaving id equal to R.id.rvClassList, and topBar and tvManageClass are never looked up.
      id = R.id.rvClassList;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvManageClass;
      TextView tvManageClass = ViewBindings.findChildViewById(rootView, id);
      if (tvManageClass == null) {
        break missingId;
      }

      return new ActivityCourseCenterChooseClassBinding((ConstraintLayout) rootView, btnConfirm,
          rvClassList, topBar, tvManageClass);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
