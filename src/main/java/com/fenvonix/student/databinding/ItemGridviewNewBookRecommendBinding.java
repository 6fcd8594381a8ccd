/*
 * Exposes the item_gridview_new_book_recommend layout through typed fields: a nested
 * ConstraintLayout, a cover ImageView and two TextViews. inflate turns the layout resource into a
 * view tree and hands the root to bind. bind looks up clContent, ivBookCover, tvBookAuthor and
 * tvBookName in that order. It constructs the binding only if all four are present; otherwise it
 * throws with the first missing ID.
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

public final class ItemGridviewNewBookRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is a separate ConstraintLayout inside the root, distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  private ItemGridviewNewBookRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewNewBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewNewBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_gridview_new_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewNewBookRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clContent;
      // Because only descendants are searched, clContent cannot be the root element itself; if the
      // root carried this ID, bind would still fail here.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root and clContent are both ConstraintLayouts, but only the root goes through this
      // explicit cast; clContent's type is enforced by inference at its lookup.
      return new ItemGridviewNewBookRecommendBinding((ConstraintLayout) rootView, clContent,
          ivBookCover, tvBookAuthor, tvBookName);
    }
    // With clContent and tvBookName both absent, id still holds R.id.clContent from the first
    // check, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
