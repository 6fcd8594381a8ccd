/*
 * Binds the dialog_check_support_resource layout, a ConstraintLayout root with an EditText, a
 * close image and four text views, to typed fields. Both inflate overloads funnel into bind, which
 * searches for the six children in declaration order and stops at the first one that is absent. A
 * returned binding therefore always has every field set. A failed bind throws a
 * NullPointerException whose message names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogCheckSupportResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHitEmailInfo;

  @NonNull
  public final TextView tvResourceNameList;

  @NonNull
  public final TextView tvSend2Email;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after all six lookups have returned non-null views.
   */
  private DialogCheckSupportResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edInput, @NonNull ImageView ivClose, @NonNull TextView tvHitEmailInfo,
      @NonNull TextView tvResourceNameList, @NonNull TextView tvSend2Email,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivClose = ivClose;
    this.tvHitEmailInfo = tvHitEmailInfo;
    this.tvResourceNameList = tvResourceNameList;
    this.tvSend2Email = tvSend2Email;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSupportResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSupportResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_support_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSupportResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before each search. A tree missing both tvHitEmailInfo and
    // tvTitle reports only tvHitEmailInfo, because the break happens at the first failure.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHitEmailInfo;
      TextView tvHitEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHitEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvResourceNameList;
      TextView tvResourceNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceNameList == null) {
        break missingId;
      }

      id = R.id.tvSend2Email;
      TextView tvSend2Email = ViewBindings.findChildViewById(rootView, id);
      if (tvSend2Email == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new DialogCheckSupportResourceBinding((ConstraintLayout) rootView, edInput, ivClose,
          tvHitEmailInfo, tvResourceNameList, tvSend2Email, tvTitle);
    }
    // Converts the int id into its resource entry name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
