/*
 * Binds the item_booklist_teacher_3 layout, a ConstraintLayout root with three TextViews and a
 * nested RecyclerView. inflate produces the root and passes it to bind, which finds the four
 * children in order and throws a NullPointerException naming the first absent one. The binding
 * only looks up rvChild; nothing here sets its adapter or layout manager.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemBooklistTeacher3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLookDetails;

  /**
   * The generic lookup result is assigned straight to this type, so the view with id rvChild must
   * be a RecyclerView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvBookListBookCount;

  @NonNull
  public final TextView tvBookListName;

  private ItemBooklistTeacher3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLookDetails, @NonNull RecyclerView rvChild,
      @NonNull TextView tvBookListBookCount, @NonNull TextView tvBookListName) {
    this.rootView = rootView;
    this.btnLookDetails = btnLookDetails;
    this.rvChild = rvChild;
    this.tvBookListBookCount = tvBookListBookCount;
    this.tvBookListName = tvBookListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooklistTeacher3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooklistTeacher3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below; passing attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_booklist_teacher_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooklistTeacher3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btnLookDetails;
      TextView btnLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnLookDetails == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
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

      // Requires the root to be a ConstraintLayout; the cast fails otherwise.
      return new ItemBooklistTeacher3Binding((ConstraintLayout) rootView, btnLookDetails, rvChild,
          tvBookListBookCount, tvBookListName);
    }
    // With btnLookDetails and rvChild present but tvBookListBookCount absent, id is
    // R.id.tvBookListBookCount and tvBookListName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
