/*
 * Binds the fragment_course_login layout, whose only required child is loginBtn: inflate builds
 * the view tree and hands it to bind, which looks up the button under the root and either wraps
 * root and button in an instance or throws, naming the missing id.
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
 * Binding for fragment_course_login: the views its screen uses, found by id.
 */
public final class FragmentCourseLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  private FragmentCourseLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_course_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button was found.
      return new FragmentCourseLoginBinding((LinearLayout) rootView, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
