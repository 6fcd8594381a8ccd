/*
 * Holds the unread-message count TextView of its layout. inflate builds the view tree and hands it
 * to bind. bind requires the root to be a ConstraintLayout and tvUnReadMsgCount to be among its
 * descendants, and throws otherwise.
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

public final class LayoutUnReadMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnReadMsgCount;

  private LayoutUnReadMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnReadMsgCount) {
    this.rootView = rootView;
    this.tvUnReadMsgCount = tvUnReadMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnReadMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnReadMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. The add happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_un_read_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing tvUnReadMsgCount throws a NullPointerException that names the id through
   * getResourceName. A root that is not a ConstraintLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static LayoutUnReadMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvUnReadMsgCount;
      TextView tvUnReadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadMsgCount == null) {
        break missingId;
      }

      return new LayoutUnReadMsgBinding((ConstraintLayout) rootView, tvUnReadMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
