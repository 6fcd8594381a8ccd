/*
 * Binds the view_empty_course_center_no_data layout, a ConstraintLayout root holding a Button, an
 * ImageView and a TextView. inflate creates the layout and passes its root to bind. bind finds the
 * three children by id in that order and returns a binding only when all exist; otherwise it
 * throws, naming the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ViewEmptyCourseCenterNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateTask;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView7;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewEmptyCourseCenterNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateTask, @NonNull ImageView imageView9, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnCreateTask = btnCreateTask;
    this.imageView9 = imageView9;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCourseCenterNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent, if any, only supplies layout params. With true the root
   * is also added to it, so parent must not be null.
   */
  @NonNull
  public static ViewEmptyCourseCenterNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_course_center_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCourseCenterNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return, so code after it runs only when a break left id set to a
    // missing view's id, such as R.id.imageView9 when btnCreateTask exists but the image does not.
    missingId: {
      id = R.id.btnCreateTask;
      Button btnCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTask == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new ViewEmptyCourseCenterNoDataBinding((ConstraintLayout) rootView, btnCreateTask,
          imageView9, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
