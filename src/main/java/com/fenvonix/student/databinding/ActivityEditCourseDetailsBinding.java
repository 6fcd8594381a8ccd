/*
 * Binds the activity_edit_course_details layout to typed public fields: a LinearLayout, an
 * EditText, four TextViews, a RecyclerView and a TopBar, all under a LinearLayout root. The
 * inflate overloads build the view tree and hand its root to bind. bind checks eight required ids
 * in turn and constructs the binding only when all are present. Callers then use getRoot as the
 * content view and read the public fields directly, with no further lookups.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityEditCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddOtherTimeFrame;

  @NonNull
  public final EditText edCourseName;

  @NonNull
  public final TextView submitCourse;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RecyclerView timeFrameRecycler;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSemester;

  /**
   * Only bind calls this constructor, after confirming that each argument was found, which is why
   * every field can be marked NonNull.
   */
  private ActivityEditCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddOtherTimeFrame, @NonNull EditText edCourseName,
      @NonNull TextView submitCourse, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull RecyclerView timeFrameRecycler, @NonNull TopBar topBar,
      @NonNull TextView tvSemester) {
    this.rootView = rootView;
    this.btnAddOtherTimeFrame = btnAddOtherTimeFrame;
    this.edCourseName = edCourseName;
    this.submitCourse = submitCourse;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.timeFrameRecycler = timeFrameRecycler;
    this.topBar = topBar;
    this.tvSemester = tvSemester;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params.
    // Attachment happens only through the addView below, which requires parent to be non-null when
    // attachToParent is true. The one-argument overload passes null and false, so the root comes
    // back detached.
    View root = inflater.inflate(R.layout.activity_edit_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCourseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null result breaks out with id still set to that
      // view's id. For example, if edCourseName is absent, id stays at R.id.edCourseName, the
      // remaining six lookups are skipped, and the exception names that id.
      id = R.id.btnAddOtherTimeFrame;
      LinearLayout btnAddOtherTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOtherTimeFrame == null) {
        break missingId;
      }

      id = R.id.edCourseName;
      EditText edCourseName = ViewBindings.findChildViewById(rootView, id);
      if (edCourseName == null) {
        break missingId;
      }

      id = R.id.submitCourse;
      TextView submitCourse = ViewBindings.findChildViewById(rootView, id);
      if (submitCourse == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.timeFrameRecycler;
      RecyclerView timeFrameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
      // other root class fails with ClassCastException.
      return new ActivityEditCourseDetailsBinding((LinearLayout) rootView, btnAddOtherTimeFrame,
          edCourseName, submitCourse, textView7, textView8, timeFrameRecycler, topBar, tvSemester);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
