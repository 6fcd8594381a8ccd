/*
 * Finds the certification button in a small layout and pairs it with the layout's root
 * LinearLayout. inflate builds the layout without attaching it, then adds it to the parent if
 * asked and passes it to bind. bind fails with a NullPointerException naming the id if the button
 * is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for layout_course_center_uncertification: the views its screen uses, found by id.
 */
public final class LayoutCourseCenterUncertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCertification;

  /**
   * Private, so bind is the only path to an instance and guarantees both views are non-null.
   */
  private LayoutCourseCenterUncertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCertification) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCenterUncertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot to whatever container shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCenterUncertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's root, not the parent, is what bind gets;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_course_center_uncertification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCenterUncertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCertification;
      Button btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      // Reached only if the button was found; the root view must be a LinearLayout for this cast.
      return new LayoutCourseCenterUncertificationBinding((LinearLayout) rootView,
          btnCertification);
    }
    // Only the break leads here; the resource name of the id makes the message identify the
    // missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
