/*
 * Binds the layout_add_book_2_book_list_head layout, whose LinearLayout root holds a RecyclerView
 * and a TextView. Callers either inflate through one of the overloads or pass an existing root to
 * bind, and both paths end in bind. bind must find rvCourseTag before it checks tvHint, so a
 * layout missing both reports only rvCourseTag.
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

public final class LayoutAddBook2BookListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourseTag;

  @NonNull
  public final TextView tvHint;

  private LayoutAddBook2BookListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseTag, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rvCourseTag = rvCourseTag;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBook2BookListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBook2BookListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_book_2_book_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBook2BookListHeadBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.rvCourseTag;
      RecyclerView rvCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseTag == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast succeeds only if the root is a
      // LinearLayout.
      return new LayoutAddBook2BookListHeadBinding((LinearLayout) rootView, rvCourseTag, tvHint);
    }
    // id still holds the ID whose lookup failed, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
