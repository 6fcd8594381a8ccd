/*
 * Wraps the item_homepage_module layout, a ConstraintLayout root with a Guideline, the ivModule
 * image and two TextViews, tvModuleName and tvNewOnline, in a typed holder. Both inflate overloads
 * end in bind. bind looks up the four views in field order, stops at the first that is missing and
 * throws a NullPointerException naming its id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemHomepageModuleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivModule;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvNewOnline;

  private ItemHomepageModuleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull Guideline guideline9, @NonNull ImageView ivModule, @NonNull TextView tvModuleName,
      @NonNull TextView tvNewOnline) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.ivModule = ivModule;
    this.tvModuleName = tvModuleName;
    this.tvNewOnline = tvNewOnline;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated root rather than the parent, which still supplies
    // layout params. Attaching happens in the next step, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_homepage_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The Guideline must be present too, or binding fails here before the other three lookups
      // run.
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, R.id.guideline9);
      if (guideline9 == null) {
        id = R.id.guideline9;
        break missingId;
      }

      ImageView ivModule = ViewBindings.findChildViewById(rootView, R.id.ivModule);
      if (ivModule == null) {
        id = R.id.ivModule;
        break missingId;
      }

      TextView tvModuleName = ViewBindings.findChildViewById(rootView, R.id.tvModuleName);
      if (tvModuleName == null) {
        id = R.id.tvModuleName;
        break missingId;
      }

      TextView tvNewOnline = ViewBindings.findChildViewById(rootView, R.id.tvNewOnline);
      if (tvNewOnline == null) {
        id = R.id.tvNewOnline;
        break missingId;
      }

      // Reaching this point means all four lookups succeeded. The cast requires the inflated root
      // to be a ConstraintLayout.
      return new ItemHomepageModuleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          guideline9, ivModule, tvModuleName, tvNewOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
