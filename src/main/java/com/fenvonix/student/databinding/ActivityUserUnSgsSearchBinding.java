/*
 * Binds the activity_user_un_sgs_search layout to typed references for its button, three
 * CxInfoInputLayout fields, top bar and hint text. The inflate overloads create the view tree and
 * hand it to bind. bind resolves each child by id in declaration order and either returns a
 * complete binding or throws for the first id it cannot find. bind casts the given view to
 * ConstraintLayout, so it accepts only a root of that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityUserUnSgsSearchBinding implements ViewBinding {
  /**
   * The root of the tree; getRoot returns it typed as ConstraintLayout instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CxInfoInputLayout codeLayout;

  @NonNull
  public final CxInfoInputLayout nameLayout;

  @NonNull
  public final CxInfoInputLayout schoolLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHint;

  private ActivityUserUnSgsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull CxInfoInputLayout codeLayout,
      @NonNull CxInfoInputLayout nameLayout, @NonNull CxInfoInputLayout schoolLayout,
      @NonNull TopBar topBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.codeLayout = codeLayout;
    this.nameLayout = nameLayout;
    this.schoolLayout = schoolLayout;
    this.topBar = topBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserUnSgsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserUnSgsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. The view is inflated detached, with parent used only
    // to resolve layout params, and is added to parent afterwards if asked.
    View root = inflater.inflate(R.layout.activity_user_un_sgs_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserUnSgsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three CxInfoInputLayout lookups differ only in id. If codeLayout and nameLayout exist
    // but schoolLayout does not, id is left as R.id.schoolLayout and the exception names that
    // entry.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      CxInfoInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      CxInfoInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      CxInfoInputLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityUserUnSgsSearchBinding((ConstraintLayout) rootView, btnSearch, codeLayout,
          nameLayout, schoolLayout, topBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
