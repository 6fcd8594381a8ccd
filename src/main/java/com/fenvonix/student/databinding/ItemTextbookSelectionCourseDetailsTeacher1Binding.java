/*
 * Wraps one inflated item_textbook_selection_course_details_teacher_1 layout and keeps final
 * references to its root and its id-tagged child views, so callers can reach them without repeated
 * lookups. Both inflate overloads end in bind, which is also the entry point when a view tree
 * already exists, such as a recycled list item. bind looks up the ids in a fixed order. It either
 * builds the object with every view found or throws naming the first id that was absent. All
 * fields are set once in the private constructor and never reassigned.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemTextbookSelectionCourseDetailsTeacher1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout, so
   * a layout whose top view is another type fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper with no content of its own. bind looks it up first, so a layout
   * without it reports this id before any other.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Changing this Group's visibility applies to every view it references in the layout, which lets
   * callers show or hide those views with one call.
   */
  @NonNull
  public final Group groupSelectSchoolCampus;

  @NonNull
  public final ImageView ivResCover;

  @NonNull
  public final TextView selectSchoolCampus;

  @NonNull
  public final TextView tvResAuthor;

  @NonNull
  public final TextView tvResISBN;

  @NonNull
  public final TextView tvResName;

  @NonNull
  public final TextView tvResPress;

  @NonNull
  public final TextView tvResPressTime;

  @NonNull
  public final TextView tvSelectSchoolCampus;

  @NonNull
  public final TextView tvTeacherBookCount;

  @NonNull
  public final TextView tvTeacherRes;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument
   * for null.
   */
  private ItemTextbookSelectionCourseDetailsTeacher1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Group groupSelectSchoolCampus,
      @NonNull ImageView ivResCover, @NonNull TextView selectSchoolCampus,
      @NonNull TextView tvResAuthor, @NonNull TextView tvResISBN, @NonNull TextView tvResName,
      @NonNull TextView tvResPress, @NonNull TextView tvResPressTime,
      @NonNull TextView tvSelectSchoolCampus, @NonNull TextView tvTeacherBookCount,
      @NonNull TextView tvTeacherRes, @NonNull TextView tvUserType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupSelectSchoolCampus = groupSelectSchoolCampus;
    this.ivResCover = ivResCover;
    this.selectSchoolCampus = selectSchoolCampus;
    this.tvResAuthor = tvResAuthor;
    this.tvResISBN = tvResISBN;
    this.tvResName = tvResName;
    this.tvResPress = tvResPress;
    this.tvResPressTime = tvResPressTime;
    this.tvSelectSchoolCampus = tvSelectSchoolCampus;
    this.tvTeacherBookCount = tvTeacherBookCount;
    this.tvTeacherRes = tvTeacherRes;
    this.tvUserType = tvUserType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's top view are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ItemTextbookSelectionCourseDetailsTeacher1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsTeacher1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while leaving attachment to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_textbook_selection_course_details_teacher_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextbookSelectionCourseDetailsTeacher1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id last tried, so after a break it names the missing view. For example, if barrier and
    // groupSelectSchoolCampus are found but ivResCover is not, the block exits with id equal to
    // R.id.ivResCover.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.groupSelectSchoolCampus;
      Group groupSelectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.ivResCover;
      ImageView ivResCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResCover == null) {
        break missingId;
      }

      id = R.id.selectSchoolCampus;
      TextView selectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (selectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.tvResAuthor;
      TextView tvResAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvResAuthor == null) {
        break missingId;
      }

      id = R.id.tvResISBN;
      TextView tvResISBN = ViewBindings.findChildViewById(rootView, id);
      if (tvResISBN == null) {
        break missingId;
      }

      id = R.id.tvResName;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      id = R.id.tvResPress;
      TextView tvResPress = ViewBindings.findChildViewById(rootView, id);
      if (tvResPress == null) {
        break missingId;
      }

      id = R.id.tvResPressTime;
      TextView tvResPressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResPressTime == null) {
        break missingId;
      }

      id = R.id.tvSelectSchoolCampus;
      TextView tvSelectSchoolCampus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSchoolCampus == null) {
        break missingId;
      }

      id = R.id.tvTeacherBookCount;
      TextView tvTeacherBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherBookCount == null) {
        break missingId;
      }

      id = R.id.tvTeacherRes;
      TextView tvTeacherRes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherRes == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when each lookup above returned a view, which is what the @NonNull fields
      // rely on.
      return new ItemTextbookSelectionCourseDetailsTeacher1Binding((ConstraintLayout) rootView,
          barrier, groupSelectSchoolCampus, ivResCover, selectSchoolCampus, tvResAuthor, tvResISBN,
          tvResName, tvResPress, tvResPressTime, tvSelectSchoolCampus, tvTeacherBookCount,
          tvTeacherRes, tvUserType, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
