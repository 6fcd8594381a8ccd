/*
 * Inflates or binds the book-source application form and exposes its five labelled input rows,
 * remark box, top bar and submit text as typed fields. Every path goes through bind, which checks
 * the eight required ids one by one in declaration order. bind builds the holder only if all eight
 * are present, and otherwise throws with the resource name of the first absent one. Callers read
 * and write the form through these shared, final references after a single successful bind.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityBookSourceApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CxInfoInputLayout clBookSourceName;

  @NonNull
  public final CxInfoInputLayout clClassify;

  @NonNull
  public final CxInfoInputLayout clEmail;

  @NonNull
  public final CxInfoInputLayout clLinkPress;

  @NonNull
  public final CxInfoInputLayout clSuitCourse;

  /**
   * Bound from the id input_remark rather than an id spelled like the field, so renaming that id
   * in the layout changes this lookup.
   */
  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityBookSourceApplyBinding(@NonNull LinearLayout rootView,
      @NonNull CxInfoInputLayout clBookSourceName, @NonNull CxInfoInputLayout clClassify,
      @NonNull CxInfoInputLayout clEmail, @NonNull CxInfoInputLayout clLinkPress,
      @NonNull CxInfoInputLayout clSuitCourse, @NonNull EditText inputRemark,
      @NonNull TopBar topBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clBookSourceName = clBookSourceName;
    this.clClassify = clClassify;
    this.clEmail = clEmail;
    this.clLinkPress = clLinkPress;
    this.clSuitCourse = clSuitCourse;
    this.inputRemark = inputRemark;
    this.topBar = topBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSourceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSourceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees root is the layout root rather than parent. The explicit
    // addView then attaches it only when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_book_source_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSourceApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in a fixed order and stop at the first gap. For example, if the five input rows
    // resolve but input_remark does not, id still holds R.id.input_remark when the block is left,
    // and the exception message ends with that id's resource name.
    missingId: {
      id = R.id.clBookSourceName;
      CxInfoInputLayout clBookSourceName = ViewBindings.findChildViewById(rootView, id);
      if (clBookSourceName == null) {
        break missingId;
      }

      id = R.id.clClassify;
      CxInfoInputLayout clClassify = ViewBindings.findChildViewById(rootView, id);
      if (clClassify == null) {
        break missingId;
      }

      id = R.id.clEmail;
      CxInfoInputLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clLinkPress;
      CxInfoInputLayout clLinkPress = ViewBindings.findChildViewById(rootView, id);
      if (clLinkPress == null) {
        break missingId;
      }

      id = R.id.clSuitCourse;
      CxInfoInputLayout clSuitCourse = ViewBindings.findChildViewById(rootView, id);
      if (clSuitCourse == null) {
        break missingId;
      }

      id = R.id.input_remark;
      EditText inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, which is what lets every
      // public field carry @NonNull. The cast throws ClassCastException if the bound root is not a
      // LinearLayout.
      return new ActivityBookSourceApplyBinding((LinearLayout) rootView, clBookSourceName,
          clClassify, clEmail, clLinkPress, clSuitCourse, inputRemark, topBar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
