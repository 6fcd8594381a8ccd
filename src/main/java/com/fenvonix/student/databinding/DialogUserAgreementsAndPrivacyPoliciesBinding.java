/*
 * Binds the dialog_user_agreements_and_privacy_policies layout: two LinearLayout containers and
 * five text views, exposed as final fields. Callers either inflate through the overloads or pass
 * an existing root to bind. bind searches for the seven children in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Once all seven exist, it casts the root
 * to ConstraintLayout and builds the binding. No state is shared between instances; each holds
 * only its own views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Field names mirror the layout ids as written, including tv000 and tv111.
 */
public final class DialogUserAgreementsAndPrivacyPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final TextView tv000;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogUserAgreementsAndPrivacyPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout recyclerLayout, @NonNull TextView tv000,
      @NonNull TextView tv111, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.recyclerLayout = recyclerLayout;
    this.tv000 = tv000;
    this.tv111 = tv111;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementsAndPrivacyPoliciesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload creates a detached view tree: no parent is given, so no layout parameters from
    // a container apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementsAndPrivacyPoliciesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. attachToParent is honoured by addView
    // afterwards, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_user_agreements_and_privacy_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementsAndPrivacyPoliciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id, then looks up the view, so id always names the view
      // currently being checked when the block is left.
      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.tv000;
      TextView tv000 = ViewBindings.findChildViewById(rootView, id);
      if (tv000 == null) {
        break missingId;
      }

      id = R.id.tv111;
      TextView tv111 = ViewBindings.findChildViewById(rootView, id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Seven non-null children reach this call. A root of another type throws ClassCastException
      // here.
      return new DialogUserAgreementsAndPrivacyPoliciesBinding((ConstraintLayout) rootView,
          menuLayout, recyclerLayout, tv000, tv111, tvLeft, tvRight, tvTitle);
    }
    // The resource name is read from the root's Resources, so the message shows the symbolic id
    // rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
