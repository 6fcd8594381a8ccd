/*
 * Binds the item_search_student_info layout, a ConstraintLayout root with three TextView children.
 * Both inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * on a view that is already inflated. bind finds each child by ID and throws before construction
 * if one is absent, so every field of a returned instance is non-null.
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

public final class ItemSearchStudentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStudentDepartments;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentNum;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ItemSearchStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStudentDepartments, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentNum) {
    this.rootView = rootView;
    this.tvStudentDepartments = tvStudentDepartments;
    this.tvStudentName = tvStudentName;
    this.tvStudentNum = tvStudentNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies layout
    // params and the root is added below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchStudentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvStudentDepartments;
      TextView tvStudentDepartments = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentDepartments == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ItemSearchStudentInfoBinding((ConstraintLayout) rootView, tvStudentDepartments,
          tvStudentName, tvStudentNum);
    }
    // Reached only through a break, so id holds the first ID not found: if tvStudentName and
    // tvStudentNum are both absent, the message names tvStudentName, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
