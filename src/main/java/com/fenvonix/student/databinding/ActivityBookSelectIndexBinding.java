/*
 * Inflates or binds the book-select-index layout and holds typed references to its content frame
 * and top bar. Both inflate overloads end in bind, which looks each required child up by id and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are final, so a holder keeps the same view
 * references for its whole life.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityBookSelectIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TopBar topBar;

  private ActivityBookSelectIndexBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSelectIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSelectIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, while parent
    // still supplies layout parameters. A caller that passes true for attachToParent must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_select_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSelectIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityBookSelectIndexBinding((LinearLayout) rootView, flContent, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
