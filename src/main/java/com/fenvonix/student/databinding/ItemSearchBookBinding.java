/*
 * Binds the item_search_book layout, a LinearLayout root, to seven child views: text views, image
 * views and a plain View. Both inflate overloads inflate the layout unattached and pass the root
 * to bind. bind looks up each id in a fixed order and builds the binding only when all seven are
 * present. The first absent view stops the lookups and is named in a NullPointerException. Fields
 * are final and set once by the private constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemSearchBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookPress;

  /**
   * Bound as an ImageView like bookImg, so the view with this id must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView isExcellentImg;

  @NonNull
  public final ImageView isNewImg;

  /**
   * Held as a plain View, so any view type under this id satisfies the binding.
   */
  @NonNull
  public final View lineView;

  private ItemSearchBookBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthor,
      @NonNull ImageView bookImg, @NonNull TextView bookName, @NonNull TextView bookPress,
      @NonNull ImageView isExcellentImg, @NonNull ImageView isNewImg, @NonNull View lineView) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookImg = bookImg;
    this.bookName = bookName;
    this.bookPress = bookPress;
    this.isExcellentImg = isExcellentImg;
    this.isNewImg = isNewImg;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without layout params taken from its layout_ attributes.
   */
  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only for a true flag, which then needs
   * a non-null parent.
   */
  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The id is set before each lookup, so a break reports the right view. For example, if the
    // first four views are found but is_excellent_img is not, the message names is_excellent_img
    // and the last two lookups are skipped.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_img;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_press;
      TextView bookPress = ViewBindings.findChildViewById(rootView, id);
      if (bookPress == null) {
        break missingId;
      }

      id = R.id.is_excellent_img;
      ImageView isExcellentImg = ViewBindings.findChildViewById(rootView, id);
      if (isExcellentImg == null) {
        break missingId;
      }

      id = R.id.is_new_img;
      ImageView isNewImg = ViewBindings.findChildViewById(rootView, id);
      if (isNewImg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSearchBookBinding((LinearLayout) rootView, bookAuthor, bookImg, bookName,
          bookPress, isExcellentImg, isNewImg, lineView);
    }
    // getResourceName makes the message show the id's resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
