/*
 * Holds typed references to three text views in the item_course_detail_class layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and hand the root to bind. bind fails fast with a NullPointerException that
 * names the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseDetailClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTeacherWithStudentCount;

  @NonNull
  public final TextView tvLookClassDetail;

  /**
   * Private constructor, reached only from bind once all three lookups have succeeded.
   */
  private ItemCourseDetailClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTeacherWithStudentCount,
      @NonNull TextView tvLookClassDetail) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvClassTeacherWithStudentCount = tvClassTeacherWithStudentCount;
    this.tvLookClassDetail = tvLookClassDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_detail_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in order: class name, teacher and student count, detail link. If only
      // tvLookClassDetail is absent, the first two finds succeed and the exception names
      // tvLookClassDetail.
      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassTeacherWithStudentCount;
      TextView tvClassTeacherWithStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTeacherWithStudentCount == null) {
        break missingId;
      }

      id = R.id.tvLookClassDetail;
      TextView tvLookClassDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookClassDetail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new ItemCourseDetailClassBinding((ConstraintLayout) rootView, tvClassName,
          tvClassTeacherWithStudentCount, tvLookClassDetail);
    }
    // The numeric id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
