/*
 * Binds the item_student_list_1 layout: a ConstraintLayout root with a Guideline and three
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up guideline5,
 * tvSignStatus, tvStudentName and tvStudentNum in that order, and returns a binding holding all
 * four or throws a NullPointerException naming the first id not found.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemStudentList1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing, but it is required like the other views, so bind throws if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNum;

  private ItemStudentList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull TextView tvSignStatus,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentNum) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.tvSignStatus = tvSignStatus;
    this.tvStudentName = tvStudentName;
    this.tvStudentNum = tvStudentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has an underscore before the 1, unlike the class name; the inflater is told
    // not to attach, so the item root comes back rather than the parent.
    View root = inflater.inflate(R.layout.item_student_list_1, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentList1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // guideline5 is looked up first, so a layout missing it reports guideline5 even if TextViews
      // are also missing.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvStudentNum;
      TextView tvStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNum == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the ConstraintLayout cast throws
      // ClassCastException for any other root class.
      return new ItemStudentList1Binding((ConstraintLayout) rootView, guideline5, tvSignStatus,
          tvStudentName, tvStudentNum);
    }
    // The id from the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
