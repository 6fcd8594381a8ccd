/*
 * Binds the views of the activity_question_classify layout, whose root is a LinearLayout, to three
 * typed fields: a list, a top bar and a text view. The inflate methods inflate the layout and pass
 * the root to bind, which looks up the three ids in order and throws on the first one missing.
 * Only a complete set of views produces a binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityQuestionClassifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvGetHelper;

  private ActivityQuestionClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TopBar topBar, @NonNull TextView tvGetHelper) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvGetHelper = tvGetHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, is done by addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view, control breaks out with id still holding that view's id. For example, if
    // recyclerView and topBar resolve but tvGetHelper does not, the exception names tvGetHelper.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvGetHelper;
      TextView tvGetHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHelper == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three views are found, so a root of another
      // class fails here with a ClassCastException.
      return new ActivityQuestionClassifyBinding((LinearLayout) rootView, recyclerView, topBar,
          tvGetHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
