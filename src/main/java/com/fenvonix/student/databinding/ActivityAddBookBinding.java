/*
 * Wraps the add-book screen's layout: a LinearLayout root holding ten child views that the screen
 * reads and writes. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already-inflated view to bind. Both paths end in bind, which looks up every child by id
 * and throws if any is absent. All fields are final and set once in the private constructor, so a
 * binding either holds every view or is never created.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Binding for activity_add_book: the views its screen uses, found by id.
 */
public final class ActivityAddBookBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which lets callers hand the whole screen to
   * something like setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookIsbn;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookPress;

  @NonNull
  public final ImageView bookUserSchoolBtn;

  @NonNull
  public final TextView bookVersion;

  @NonNull
  public final LinearLayout pickerBookVersionLayout;

  @NonNull
  public final LinearLayout pickerPressLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TopBar topBar;

  private ActivityAddBookBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthor,
      @NonNull TextView bookIsbn, @NonNull TextView bookName, @NonNull TextView bookPress,
      @NonNull ImageView bookUserSchoolBtn, @NonNull TextView bookVersion,
      @NonNull LinearLayout pickerBookVersionLayout, @NonNull LinearLayout pickerPressLayout,
      @NonNull Button submitBtn, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookIsbn = bookIsbn;
    this.bookName = bookName;
    this.bookPress = bookPress;
    this.bookUserSchoolBtn = bookUserSchoolBtn;
    this.bookVersion = bookVersion;
    this.pickerBookVersionLayout = pickerBookVersionLayout;
    this.pickerPressLayout = pickerPressLayout;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters are not resolved against any container,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build layout params
    // for the root. Attaching is done by hand just below, so bind always receives the new root
    // itself; when LayoutInflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.activity_add_book, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, if a lookup fails and the block is left, id still names
    // the view that was missing.
    int id;
    // A labeled block: any missing view breaks out to the error path below, while a full match
    // returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.bookAuthor;
      // findChildViewById searches the root's descendants but not the root itself; null means no
      // view with this id sits below the root.
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.bookIsbn;
      TextView bookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (bookIsbn == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bookPress;
      TextView bookPress = ViewBindings.findChildViewById(rootView, id);
      if (bookPress == null) {
        break missingId;
      }

      id = R.id.bookUserSchoolBtn;
      ImageView bookUserSchoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookUserSchoolBtn == null) {
        break missingId;
      }

      id = R.id.bookVersion;
      TextView bookVersion = ViewBindings.findChildViewById(rootView, id);
      if (bookVersion == null) {
        break missingId;
      }

      id = R.id.pickerBookVersionLayout;
      LinearLayout pickerBookVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerBookVersionLayout == null) {
        break missingId;
      }

      id = R.id.pickerPressLayout;
      LinearLayout pickerPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerPressLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; binding a view of another
      // type throws ClassCastException here.
      return new ActivityAddBookBinding((LinearLayout) rootView, bookAuthor, bookIsbn, bookName,
          bookPress, bookUserSchoolBtn, bookVersion, pickerBookVersionLayout, pickerPressLayout,
          submitBtn, topBar);
    }
    // getResourceName gives the full name, such as package:id/submitBtn, so the message names the
    // first missing view in lookup order. For example, if both bookName and topBar are absent,
    // only bookName is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
