/*
 * Wraps the item_booklist_teacher_1 layout, a ConstraintLayout root whose two ImageViews and two
 * TextViews are exposed as final fields. inflate builds the view tree and forwards it to bind.
 * bind looks up the four ids in a fixed order and either constructs the binding or throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemBooklistTeacher1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final TextView tvBookListBookCount;

  @NonNull
  public final TextView tvBookListName;

  /**
   * Only called by bind, once all four lookups have returned non-null views.
   */
  private ItemBooklistTeacher1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOperation, @NonNull ImageView ivPrivacy,
      @NonNull TextView tvBookListBookCount, @NonNull TextView tvBookListName) {
    this.rootView = rootView;
    this.ivOperation = ivOperation;
    this.ivPrivacy = ivPrivacy;
    this.tvBookListBookCount = tvBookListBookCount;
    this.tvBookListName = tvBookListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooklistTeacher1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooklistTeacher1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is set, the root is added with
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_booklist_teacher_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooklistTeacher1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so ivOperation is reported before any later id when
      // several are missing.
      id = R.id.ivOperation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.tvBookListBookCount;
      TextView tvBookListBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookListName;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      return new ItemBooklistTeacher1Binding((ConstraintLayout) rootView, ivOperation, ivPrivacy,
          tvBookListBookCount, tvBookListName);
    }
    // For example, if ivOperation and ivPrivacy are found but tvBookListBookCount is not, id is
    // R.id.tvBookListBookCount, and getResourceName turns it into the package:id/entry string used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
