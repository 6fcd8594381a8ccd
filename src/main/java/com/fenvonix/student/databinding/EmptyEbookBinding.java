/*
 * Wraps the empty_ebook layout, giving typed access to a Button, an ImageView and a TextView.
 * inflate inflates the layout and passes the root to bind. bind looks up btnFindBook, iv and
 * textView9 in that order and throws naming the first absent one; otherwise it casts the root to
 * ConstraintLayout and builds the binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class EmptyEbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so bind fails with ClassCastException if the view under R.id.btnFindBook
   * is of another class.
   */
  @NonNull
  public final Button btnFindBook;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView textView9;

  private EmptyEbookBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFindBook,
      @NonNull ImageView iv, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnFindBook = btnFindBook;
    this.iv = iv;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.empty_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // Checked first: if btnFindBook and textView9 are both missing, only btnFindBook is named in
      // the exception.
      id = R.id.btnFindBook;
      Button btnFindBook = ViewBindings.findChildViewById(rootView, id);
      if (btnFindBook == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new EmptyEbookBinding((ConstraintLayout) rootView, btnFindBook, iv, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
