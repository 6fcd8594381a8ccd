/*
 * Holds typed references to the views of the activity_teacher_select layout, which has a
 * LinearLayout root. inflate creates the view tree from that resource and passes its root to bind.
 * bind looks up sixteen children by id in a fixed order and, once all are found, calls the private
 * constructor to store them in final fields. The first id not found stops the lookup, and bind
 * throws a NullPointerException naming that id's resource, so a binding object only exists when
 * every view is present.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityTeacherSelectBinding implements ViewBinding {
  /**
   * The layout root; unlike the public child fields, it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCourseSpaceBtn;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final LinearLayout bookUseLayout;

  @NonNull
  public final LinearLayout bookUseStudentLayout;

  @NonNull
  public final ImageView bookUseStudentStatus;

  @NonNull
  public final LinearLayout bookUseTeacherLayout;

  @NonNull
  public final ImageView bookUseTeacherStatus;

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
  public final TextView courseNameText;

  @NonNull
  public final LinearLayout pickerCourseLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityTeacherSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCourseSpaceBtn, @NonNull LinearLayout bookLayout,
      @NonNull LinearLayout bookUseLayout, @NonNull LinearLayout bookUseStudentLayout,
      @NonNull ImageView bookUseStudentStatus, @NonNull LinearLayout bookUseTeacherLayout,
      @NonNull ImageView bookUseTeacherStatus, @NonNull TextView courseBookAuthor,
      @NonNull ImageView courseBookCover, @NonNull TextView courseBookName,
      @NonNull TextView courseBookPress, @NonNull TextView courseBookPrice,
      @NonNull TextView courseBookPublishTime, @NonNull TextView courseNameText,
      @NonNull LinearLayout pickerCourseLayout, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.addCourseSpaceBtn = addCourseSpaceBtn;
    this.bookLayout = bookLayout;
    this.bookUseLayout = bookUseLayout;
    this.bookUseStudentLayout = bookUseStudentLayout;
    this.bookUseStudentStatus = bookUseStudentStatus;
    this.bookUseTeacherLayout = bookUseTeacherLayout;
    this.bookUseTeacherStatus = bookUseTeacherStatus;
    this.courseBookAuthor = courseBookAuthor;
    this.courseBookCover = courseBookCover;
    this.courseBookName = courseBookName;
    this.courseBookPress = courseBookPress;
    this.courseBookPrice = courseBookPrice;
    this.courseBookPublishTime = courseBookPublishTime;
    this.courseNameText = courseNameText;
    this.pickerCourseLayout = pickerCourseLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params for the root, so layout
    // attributes on it are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so inflate returns the layout root
    // rather than the parent. bind needs that root to cast it to LinearLayout. The parent is still
    // passed so layout params can be built.
    View root = inflater.inflate(R.layout.activity_teacher_select, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // that ask to attach must supply a parent.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and in the attach case the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labeled block: each break leaves id holding the lookup that failed, for the code after the
    // block to report. Reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one. For example, add_course_space_btn is reported ahead of book_layout.
      id = R.id.add_course_space_btn;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // Its generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than this null check.
      TextView addCourseSpaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCourseSpaceBtn == null) {
        break missingId;
      }

      id = R.id.book_layout;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.book_use_layout;
      LinearLayout bookUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookUseLayout == null) {
        break missingId;
      }

      id = R.id.book_use_student_layout;
      LinearLayout bookUseStudentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookUseStudentLayout == null) {
        break missingId;
      }

      id = R.id.book_use_student_status;
      ImageView bookUseStudentStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookUseStudentStatus == null) {
        break missingId;
      }

      id = R.id.book_use_teacher_layout;
      LinearLayout bookUseTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookUseTeacherLayout == null) {
        break missingId;
      }

      id = R.id.book_use_teacher_status;
      ImageView bookUseTeacherStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookUseTeacherStatus == null) {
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

      id = R.id.course_book_publish_time;
      TextView courseBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (courseBookPublishTime == null) {
        break missingId;
      }

      id = R.id.course_name_text;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.picker_course_layout;
      LinearLayout pickerCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerCourseLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the root passed
      // to bind to be a LinearLayout, otherwise it throws ClassCastException even though every
      // child was found.
      return new ActivityTeacherSelectBinding((LinearLayout) rootView, addCourseSpaceBtn, bookLayout,
          bookUseLayout, bookUseStudentLayout, bookUseStudentStatus, bookUseTeacherLayout,
          bookUseTeacherStatus, courseBookAuthor, courseBookCover, courseBookName, courseBookPress,
          courseBookPrice, courseBookPublishTime, courseNameText, pickerCourseLayout, topBar);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
