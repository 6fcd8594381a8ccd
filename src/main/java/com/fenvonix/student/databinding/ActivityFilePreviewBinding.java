/*
 * Binds the activity_file_preview layout to its fragment container, its bottom menu, a TopBar and
 * three text views. inflate builds the tree from the layout resource and hands its root to bind.
 * bind resolves the six children by id in field order, then either builds an instance through the
 * private constructor or throws, naming the first id it could not find. The instance keeps the
 * root so that callers can reach the whole tree through getRoot.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPaperScore;

  @NonNull
  public final TextView tvPrevious;

  private ActivityFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LinearLayout llBottomMenu,
      @NonNull TopBar topBar, @NonNull TextView tvNext, @NonNull TextView tvPaperScore,
      @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llBottomMenu = llBottomMenu;
    this.topBar = topBar;
    this.tvNext = tvNext;
    this.tvPaperScore = tvPaperScore;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the returned root has no layout params from any
    // parent.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If tvNext
    // and tvPrevious were both missing, the message would name tvNext, because tvNext is checked
    // first.
    missingId: {
      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPaperScore;
      TextView tvPaperScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperScore == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; bind on a view of another type
      // fails here, after all six lookups have succeeded.
      return new ActivityFilePreviewBinding((ConstraintLayout) rootView, flFragmentContainer,
          llBottomMenu, topBar, tvNext, tvPaperScore, tvPrevious);
    }
    // The message comes out as, for example, Missing required view with ID:
    // com.fenvonix.student:id/llBottomMenu, using the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
