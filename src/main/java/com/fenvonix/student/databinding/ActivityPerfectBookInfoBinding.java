/*
 * Maps the activity_perfect_book_info layout to typed fields, so callers can reach its thirteen
 * child views and its LinearLayout root without doing their own lookups. Both inflate overloads
 * lead to bind, and bind can also be called on a root that is already inflated. bind looks up
 * every required child by id and calls the private constructor only when all of them were found.
 * After construction the fields never change. If any child is missing, binding stops with an
 * exception that names the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.custom.CxShowInfoLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Instances are created only by bind, through the private constructor, so every field below refers
 * to a view that was actually found under the root.
 */
public final class ActivityPerfectBookInfoBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CxInfoInputLayout clBookFeature;

  @NonNull
  public final CxInfoInputLayout clBookFullName;

  @NonNull
  public final CxInfoInputLayout clBookType;

  @NonNull
  public final CxInfoInputLayout clCorrespondingFiled;

  @NonNull
  public final CxInfoInputLayout clFirstUse;

  @NonNull
  public final CxInfoInputLayout clUsedTime;

  /**
   * This field is a CxShowInfoLayout, unlike the six CxInfoInputLayout fields above, so the lookup
   * for it in bind uses that type.
   */
  @NonNull
  public final CxShowInfoLayout clUsedYearsCount;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only stores views that bind has already checked for null; it does no lookups or checks of its
   * own.
   */
  private ActivityPerfectBookInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CxInfoInputLayout clBookFeature, @NonNull CxInfoInputLayout clBookFullName,
      @NonNull CxInfoInputLayout clBookType, @NonNull CxInfoInputLayout clCorrespondingFiled,
      @NonNull CxInfoInputLayout clFirstUse, @NonNull CxInfoInputLayout clUsedTime,
      @NonNull CxShowInfoLayout clUsedYearsCount, @NonNull LinearLayout llBottomMenu,
      @NonNull TopBar topBar, @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clBookFeature = clBookFeature;
    this.clBookFullName = clBookFullName;
    this.clBookType = clBookType;
    this.clCorrespondingFiled = clCorrespondingFiled;
    this.clFirstUse = clFirstUse;
    this.clUsedTime = clUsedTime;
    this.clUsedYearsCount = clUsedYearsCount;
    this.llBottomMenu = llBottomMenu;
    this.topBar = topBar;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so it returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_perfect_book_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectBookInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the return to the throw below, with id still holding the
    // id that failed. Lookups run in field order, so only the first missing view is reported.
    // Example: if tvBookName is absent, the ten lookups before it succeed, id is R.id.tvBookName
    // at the break, and the message ends with that id's package:id/tvBookName resource name.
    missingId: {
      id = R.id.clBookFeature;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The generic result is checked against the declared type, so a view with this id
      // but of another type fails with ClassCastException instead of taking the null path.
      CxInfoInputLayout clBookFeature = ViewBindings.findChildViewById(rootView, id);
      if (clBookFeature == null) {
        break missingId;
      }

      id = R.id.clBookFullName;
      CxInfoInputLayout clBookFullName = ViewBindings.findChildViewById(rootView, id);
      if (clBookFullName == null) {
        break missingId;
      }

      id = R.id.clBookType;
      CxInfoInputLayout clBookType = ViewBindings.findChildViewById(rootView, id);
      if (clBookType == null) {
        break missingId;
      }

      id = R.id.clCorrespondingFiled;
      CxInfoInputLayout clCorrespondingFiled = ViewBindings.findChildViewById(rootView, id);
      if (clCorrespondingFiled == null) {
        break missingId;
      }

      id = R.id.clFirstUse;
      CxInfoInputLayout clFirstUse = ViewBindings.findChildViewById(rootView, id);
      if (clFirstUse == null) {
        break missingId;
      }

      id = R.id.clUsedTime;
      CxInfoInputLayout clUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (clUsedTime == null) {
        break missingId;
      }

      id = R.id.clUsedYearsCount;
      CxShowInfoLayout clUsedYearsCount = ViewBindings.findChildViewById(rootView, id);
      if (clUsedYearsCount == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookIsbn;
      TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIsbn == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException, after every child was found.
      return new ActivityPerfectBookInfoBinding((LinearLayout) rootView, clBookFeature,
          clBookFullName, clBookType, clCorrespondingFiled, clFirstUse, clUsedTime,
          clUsedYearsCount, llBottomMenu, topBar, tvBookIsbn, tvBookName, tvCancel, tvSubmit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No null was dereferenced here; NullPointerException is used to report a missing view, and
    // the message names which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
