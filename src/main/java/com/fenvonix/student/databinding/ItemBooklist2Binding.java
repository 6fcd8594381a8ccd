/*
 * Gives typed access to the views of the item_booklist_2 layout, which has a ConstraintLayout root
 * holding one ImageView and three TextViews. Both inflate overloads end in bind, and bind can also
 * wrap a root that was inflated elsewhere. bind resolves every child once and throws a
 * NullPointerException naming the first id it cannot find. A binding therefore only exists when
 * all four public fields are non-null, and they keep pointing at the same views.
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

public final class ItemBooklist2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookListCover;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookListCoverName;

  /**
   * Private so that bind is the only way to get an instance, which is what guarantees the fields
   * are non-null.
   */
  private ItemBooklist2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookListCover,
      @NonNull TextView textView6, @NonNull TextView tvBookCount,
      @NonNull TextView tvBookListCoverName) {
    this.rootView = rootView;
    this.ivBookListCover = ivBookListCover;
    this.textView6 = textView6;
    this.tvBookCount = tvBookCount;
    this.tvBookListCoverName = tvBookListCoverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooklist2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's layout_ attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooklist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; parent, if given, only supplies layout
    // params here, and root is added to it below, so true with a null parent fails at
    // parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_booklist_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooklist2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivBookListCover;
      ImageView ivBookListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListCover == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvBookListCoverName;
      TextView tvBookListCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListCoverName == null) {
        break missingId;
      }

      return new ItemBooklist2Binding((ConstraintLayout) rootView, ivBookListCover, textView6,
          tvBookCount, tvBookListCoverName);
    }
    // With the cover image present but textView6 absent, id still equals R.id.textView6 here, and
    // the message ends with its full package:id/textView6 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
