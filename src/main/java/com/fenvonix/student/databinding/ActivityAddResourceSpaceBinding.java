/*
 * Holds direct references to the views of the activity_add_resource_space layout. It resolves the
 * same eleven ids into the same field types as ActivityAddCourseSpaceBinding, but it is a separate
 * type bound to a different layout. The inflate overloads create the tree and then call bind. The
 * bind method looks up each id in order and throws on the first one that is missing. Once bind
 * returns, every field is a non-null, final reference to a view inside the root LinearLayout.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

/**
 * 添加资源空间
 */
public final class ActivityAddResourceSpaceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the add_course_space_btn id that this layout also uses, not after this screen.
   */
  @NonNull
  public final TextView addCourseSpaceBtn;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final TextView courseBookAuthor;

  @NonNull
  public final ImageView courseBookCover;

  @NonNull
  public final TextView courseBookName;

  @NonNull
  public final TextView courseBookPress;

  @NonNull
  public final TextView courseBookPrice;

  @NonNull
  public final TextView courseBookPublishTime;

  @NonNull
  public final EditText courseNameEdit;

  @NonNull
  public final TextView pickerCourseLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * Private; only bind constructs instances, once every view has been found.
   */
  private ActivityAddResourceSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCourseSpaceBtn, @NonNull LinearLayout bookLayout,
      @NonNull TextView courseBookAuthor, @NonNull ImageView courseBookCover,
      @NonNull TextView courseBookName, @NonNull TextView courseBookPress,
      @NonNull TextView courseBookPrice, @NonNull TextView courseBookPublishTime,
      @NonNull EditText courseNameEdit, @NonNull TextView pickerCourseLayout,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.addCourseSpaceBtn = addCourseSpaceBtn;
    this.bookLayout = bookLayout;
    this.courseBookAuthor = courseBookAuthor;
    this.courseBookCover = courseBookCover;
    this.courseBookName = courseBookName;
    this.courseBookPress = courseBookPress;
    this.courseBookPrice = courseBookPrice;
    this.courseBookPublishTime = courseBookPublishTime;
    this.courseNameEdit = courseNameEdit;
    this.pickerCourseLayout = pickerCourseLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; root layout_ attributes are then not applied,
   * because there is no container type to build params for.
   */
  @NonNull
  public static ActivityAddResourceSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResourceSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; false is always passed, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_add_resource_space, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree from any source, provided its root is a LinearLayout and it contains all
   * eleven ids; an unchecked cast at the end enforces the first condition.
   */
  @NonNull
  public static ActivityAddResourceSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A single labeled block serves as the failure exit for all eleven checks, with id recording
    // which check failed.
    missingId: {
      id = R.id.add_course_space_btn;
      // Searches the root's descendants; a null result means this id is absent from the layout
      // being bound.
      TextView addCourseSpaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCourseSpaceBtn == null) {
        break missingId;
      }

      id = R.id.book_layout;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.course_book_author;
      TextView courseBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (courseBookAuthor == null) {
        break missingId;
      }

      id = R.id.course_book_cover;
      ImageView courseBookCover = ViewBindings.findChildViewById(rootView, id);
      if (courseBookCover == null) {
        break missingId;
      }

      id = R.id.course_book_name;
      TextView courseBookName = ViewBindings.findChildViewById(rootView, id);
      if (courseBookName == null) {
        break missingId;
      }

      id = R.id.course_book_press;
      TextView courseBookPress = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPress == null) {
        break missingId;
      }

      id = R.id.course_book_price;
      TextView courseBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPrice == null) {
        break missingId;
      }

      // Checked after the price and before the name field, so if several views were missing, the
      // earliest in this order is the one reported.
      id = R.id.course_book_publish_time;
      TextView courseBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPublishTime == null) {
        break missingId;
      }

      id = R.id.course_name_edit;
      EditText courseNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (courseNameEdit == null) {
        break missingId;
      }

      id = R.id.picker_course_layout;
      TextView pickerCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerCourseLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only when all eleven views were found.
      return new ActivityAddResourceSpaceBinding((LinearLayout) rootView, addCourseSpaceBtn,
          bookLayout, courseBookAuthor, courseBookCover, courseBookName, courseBookPress,
          courseBookPrice, courseBookPublishTime, courseNameEdit, pickerCourseLayout, topBar);
    }
    // Converts the id left by the failed lookup into a "package:id/name" resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so each public field can be read
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
