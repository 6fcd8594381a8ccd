/*
 * Binds the R.layout.dialog_move_folder_select layout, a ConstraintLayout root with a close
 * ImageView, a RecyclerView, three TextViews and a plain View, to final fields. The inflate
 * overloads build the view tree and hand its root to bind, which looks up six ids in a fixed order
 * and constructs the instance only once all are found. The binding only locates views: it sets no
 * adapter or layout manager on rvFolderList and no listeners on the others.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class DialogMoveFolderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by bind as is; an adapter and layout manager still have to be set on it before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView rvFolderList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMyCourseware;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup returned a view, so none of the six public fields
   * holds null.
   */
  private DialogMoveFolderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvFolderList, @NonNull TextView tvConfirm,
      @NonNull TextView tvMyCourseware, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvFolderList = rvFolderList;
    this.tvConfirm = tvConfirm;
    this.tvMyCourseware = tvMyCourseware;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveFolderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and its layout_ attributes from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent only supplies layout
    // params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_move_folder_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveFolderSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Six lookups from ivClose to vLine end at the first null. Example: if rvFolderList and
    // tvConfirm are both absent, the break happens while id holds R.id.rvFolderList, so that name
    // is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvFolderList;
      RecyclerView rvFolderList = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderList == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMyCourseware;
      TextView tvMyCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourseware == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogMoveFolderSelectBinding((ConstraintLayout) rootView, ivClose, rvFolderList,
          tvConfirm, tvMyCourseware, tvTitle, vLine);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
