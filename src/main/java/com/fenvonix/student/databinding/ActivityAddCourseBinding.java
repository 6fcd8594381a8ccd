/*
 * Holds direct references to the views of the activity_add_course layout so callers can reach them
 * without repeated lookups. An instance comes from one of two paths. The inflate overloads build
 * the view tree and may attach it to a parent. The bind method takes a tree that already exists.
 * Both paths end in bind, which finds all twelve child views by id and passes them to the private
 * constructor. Once built, the instance does not change: each field is final and non-null, and
 * getRoot returns the top LinearLayout.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * 添加课程
 */
public final class ActivityAddCourseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddOtherTimeFrame;

  @NonNull
  public final Button btnAddTextbook;

  @NonNull
  public final EditText edCourseName;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView selectedResRecycler;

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
  public final TextView tvSelectCourse;

  @NonNull
  public final TextView tvSemester;

  /**
   * Private, so an instance can only come from bind, after every argument has been found and
   * checked for null.
   */
  private ActivityAddCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddOtherTimeFrame, @NonNull Button btnAddTextbook,
      @NonNull EditText edCourseName, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView selectedResRecycler, @NonNull TextView submitCourse,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull RecyclerView timeFrameRecycler, @NonNull TopBar topBar,
      @NonNull TextView tvSelectCourse, @NonNull TextView tvSemester) {
    this.rootView = rootView;
    this.btnAddOtherTimeFrame = btnAddOtherTimeFrame;
    this.btnAddTextbook = btnAddTextbook;
    this.edCourseName = edCourseName;
    this.noDataLayout = noDataLayout;
    this.selectedResRecycler = selectedResRecycler;
    this.submitCourse = submitCourse;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.timeFrameRecycler = timeFrameRecycler;
    this.topBar = topBar;
    this.tvSelectCourse = tvSelectCourse;
    this.tvSemester = tvSemester;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element have no container to resolve
   * against, so they are not applied; the call delegates with attachToParent false.
   */
  @NonNull
  public static ActivityAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but false is always passed
    // for attaching; any attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_add_course, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. The root is cast to LinearLayout without a check,
   * so a root of another type fails with ClassCastException, but only after all twelve lookups
   * succeed.
   */
  @NonNull
  public static ActivityAddCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to one shared error path after the block. The id variable is
    // declared outside the block so that path still knows which lookup failed.
    missingId: {
      id = R.id.btnAddOtherTimeFrame;
      // Searches the views beneath rootView for the id; a null result ends the block at once and
      // skips all later lookups.
      LinearLayout btnAddOtherTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOtherTimeFrame == null) {
        break missingId;
      }

      id = R.id.btnAddTextbook;
      Button btnAddTextbook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTextbook == null) {
        break missingId;
      }

      id = R.id.edCourseName;
      EditText edCourseName = ViewBindings.findChildViewById(rootView, id);
      if (edCourseName == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.selectedResRecycler;
      RecyclerView selectedResRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedResRecycler == null) {
        break missingId;
      }

      id = R.id.submitCourse;
      TextView submitCourse = ViewBindings.findChildViewById(rootView, id);
      if (submitCourse == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so if both textView7 and
      // tvSemester were absent, the error would name only textView7.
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

      id = R.id.tvSelectCourse;
      TextView tvSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourse == null) {
        break missingId;
      }

      id = R.id.tvSemester;
      TextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ActivityAddCourseBinding((LinearLayout) rootView, btnAddOtherTimeFrame,
          btnAddTextbook, edCourseName, noDataLayout, selectedResRecycler, submitCourse, textView7,
          textView8, timeFrameRecycler, topBar, tvSelectCourse, tvSemester);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a "package:id/name"
    // string, so a missing topBar gives a message ending in ":id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, when bind runs, rather than with a null
    // field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
