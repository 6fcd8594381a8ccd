/*
 * Inflates the activity_book_select_add_book_2_course layout and holds its LinearLayout root plus
 * fifteen required child views, including a TopBar and a CxInfoInputLayout. inflate creates the
 * tree, and bind finds each child by id in a fixed sequence. A binding is built only when every
 * lookup succeeds; otherwise bind throws, naming the first absent id.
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
import com.drarero.ui.widget.custom.CxInfoInputLayout;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Unlike the other bindings here, the root type is LinearLayout, so the layout's outermost element
 * must be that class for bind to succeed.
 */
public final class ActivityBookSelectAddBook2CourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id book_layout; the field name is the camel-case form of that id, so searching
   * the layout for bookLayout would not find it.
   */
  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final CxInfoInputLayout chooseCourse;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivOnlyTeacherUse;

  @NonNull
  public final ImageView ivStudentUse;

  @NonNull
  public final LinearLayout llChooseBookUse;

  @NonNull
  public final LinearLayout llOnlyTeacherUse;

  @NonNull
  public final LinearLayout llStudentUse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookPublishTime;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only from bind, which has already null-checked every reference; the constructor just
   * stores them.
   */
  private ActivityBookSelectAddBook2CourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookLayout, @NonNull CxInfoInputLayout chooseCourse,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivOnlyTeacherUse,
      @NonNull ImageView ivStudentUse, @NonNull LinearLayout llChooseBookUse,
      @NonNull LinearLayout llOnlyTeacherUse, @NonNull LinearLayout llStudentUse,
      @NonNull TopBar topBar, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPress, @NonNull TextView tvBookPrice,
      @NonNull TextView tvBookPublishTime, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bookLayout = bookLayout;
    this.chooseCourse = chooseCourse;
    this.ivBookCover = ivBookCover;
    this.ivOnlyTeacherUse = ivOnlyTeacherUse;
    this.ivStudentUse = ivStudentUse;
    this.llChooseBookUse = llChooseBookUse;
    this.llOnlyTeacherUse = llOnlyTeacherUse;
    this.llStudentUse = llStudentUse;
    this.topBar = topBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPrice = tvBookPrice;
    this.tvBookPublishTime = tvBookPublishTime;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBookSelectAddBook2CourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a standalone tree and attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSelectAddBook2CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it always returns the layout root; the parent, if any,
    // only provides matching layout parameters.
    View root = inflater.inflate(R.layout.activity_book_select_add_book_2_course, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSelectAddBook2CourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, while success
    // returns from within it.
    missingId: {
      id = R.id.book_layout;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // a view of another class under the id throws ClassCastException here instead.
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.chooseCourse;
      CxInfoInputLayout chooseCourse = ViewBindings.findChildViewById(rootView, id);
      if (chooseCourse == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivOnlyTeacherUse;
      ImageView ivOnlyTeacherUse = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyTeacherUse == null) {
        break missingId;
      }

      id = R.id.ivStudentUse;
      ImageView ivStudentUse = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentUse == null) {
        break missingId;
      }

      id = R.id.llChooseBookUse;
      LinearLayout llChooseBookUse = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBookUse == null) {
        break missingId;
      }

      id = R.id.llOnlyTeacherUse;
      LinearLayout llOnlyTeacherUse = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyTeacherUse == null) {
        break missingId;
      }

      id = R.id.llStudentUse;
      LinearLayout llStudentUse = ViewBindings.findChildViewById(rootView, id);
      if (llStudentUse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookPublishTime;
      TextView tvBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublishTime == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded; casting the root to LinearLayout throws
      // ClassCastException if the layout's outer element is another class. Lookups stop at the
      // first miss, so with both tvBookName and tvConfirm absent, only tvBookName is reported.
      return new ActivityBookSelectAddBook2CourseBinding((LinearLayout) rootView, bookLayout,
          chooseCourse, ivBookCover, ivOnlyTeacherUse, ivStudentUse, llChooseBookUse,
          llOnlyTeacherUse, llStudentUse, topBar, tvBookAuthor, tvBookName, tvBookPress, tvBookPrice,
          tvBookPublishTime, tvConfirm);
    }
    // id still holds the failed lookup's identifier, which getResourceName turns into its
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so an incomplete layout fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
