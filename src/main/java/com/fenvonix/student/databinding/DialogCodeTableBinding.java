/*
 * Binds the dialog_code_table layout, a LinearLayout root holding a RecyclerView and a title
 * TextView, to typed fields. inflate builds the tree and passes its root to bind. bind finds both
 * children by id and hands them to the private constructor, or throws naming the first id it could
 * not find.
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

public final class DialogCodeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a RecyclerView; its adapter and layout manager are not set here, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView codeTableList;

  @NonNull
  public final TextView title;

  private DialogCodeTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView codeTableList, @NonNull TextView title) {
    this.rootView = rootView;
    this.codeTableList = codeTableList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, if asked, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_code_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run codeTableList first, then title. A missing one breaks out to the throw with id
    // still set to that view's id.
    missingId: {
      id = R.id.codeTableList;
      RecyclerView codeTableList = ViewBindings.findChildViewById(rootView, id);
      if (codeTableList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCodeTableBinding((LinearLayout) rootView, codeTableList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
