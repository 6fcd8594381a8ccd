/*
 * Wraps the dialog_code_table_1 layout so its list and title are reached as typed fields. inflate
 * inflates the layout and passes the root to bind, which requires both children and casts the root
 * to LinearLayout before building the binding.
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

public final class DialogCodeTable1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView codeTableList;

  @NonNull
  public final TextView title;

  /**
   * Stores only the views bind has found; bind is its one caller.
   */
  private DialogCodeTable1Binding(@NonNull LinearLayout rootView,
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
  public static DialogCodeTable1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeTable1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not parent, reaches bind; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_code_table_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeTable1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // codeTableList is looked up before title, so when both are missing only codeTableList is
    // reported.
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

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new DialogCodeTable1Binding((LinearLayout) rootView, codeTableList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
