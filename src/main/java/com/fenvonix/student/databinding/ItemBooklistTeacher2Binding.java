/*
 * Exposes the item_booklist_teacher_2 layout through final fields: three ImageViews and two
 * TextViews under a ConstraintLayout root. The inflate path creates the tree and calls bind, while
 * bind on its own can wrap a tree built elsewhere. bind confirms all five children before
 * construction, so holders of a binding can use every field without null checks. A layout lacking
 * one of them fails at bind time with a NullPointerException rather than later.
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

public final class ItemBooklistTeacher2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover1;

  @NonNull
  public final ImageView ivBookCover2;

  @NonNull
  public final ImageView ivBookCover3;

  @NonNull
  public final TextView tvBookListBookCount;

  @NonNull
  public final TextView tvBookListName;

  private ItemBooklistTeacher2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover1, @NonNull ImageView ivBookCover2,
      @NonNull ImageView ivBookCover3, @NonNull TextView tvBookListBookCount,
      @NonNull TextView tvBookListName) {
    this.rootView = rootView;
    this.ivBookCover1 = ivBookCover1;
    this.ivBookCover2 = ivBookCover2;
    this.ivBookCover3 = ivBookCover3;
    this.tvBookListBookCount = tvBookListBookCount;
    this.tvBookListName = tvBookListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooklistTeacher2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooklistTeacher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the conditional addView below does it, and it throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_booklist_teacher_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooklistTeacher2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The three cover images are checked first, then the two text views; this order decides
      // which id an error reports.
      id = R.id.ivBookCover1;
      ImageView ivBookCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover1 == null) {
        break missingId;
      }

      id = R.id.ivBookCover2;
      ImageView ivBookCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover2 == null) {
        break missingId;
      }

      id = R.id.ivBookCover3;
      ImageView ivBookCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover3 == null) {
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

      // Casting throws ClassCastException if the item root is any other view type.
      return new ItemBooklistTeacher2Binding((ConstraintLayout) rootView, ivBookCover1, ivBookCover2,
          ivBookCover3, tvBookListBookCount, tvBookListName);
    }
    // If ivBookCover1 and ivBookCover2 exist but ivBookCover3 does not, the break leaves id at
    // R.id.ivBookCover3, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
