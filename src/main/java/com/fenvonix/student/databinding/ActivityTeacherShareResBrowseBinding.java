/*
 * Wraps R.layout.activity_teacher_share_res_browse, whose LinearLayout root holds a top bar, the
 * tvRootFolderName text view and two RecyclerViews, rvFolderName and rvFileList. inflate builds
 * the layout and hands the root to bind. bind resolves the four child views and returns them as
 * fields, or throws naming the first one it cannot find.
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

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityTeacherShareResBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final RecyclerView rvFolderName;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvRootFolderName;

  /**
   * Reached only from bind, which supplies non-null views after checking each. rootView is the
   * LinearLayout the lookups ran against.
   */
  private ActivityTeacherShareResBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFileList, @NonNull RecyclerView rvFolderName,
      @NonNull TopBar topBar, @NonNull TextView tvRootFolderName) {
    this.rootView = rootView;
    this.rvFileList = rvFileList;
    this.rvFolderName = rvFolderName;
    this.topBar = topBar;
    this.tvRootFolderName = tvRootFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherShareResBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherShareResBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The addView below does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_share_res_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherShareResBrowseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvFileList;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.rvFolderName;
      RecyclerView rvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderName == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvRootFolderName;
      TextView tvRootFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRootFolderName == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root, unlike the ConstraintLayout and FrameLayout roots
      // cast to in the other bindings here.
      return new ActivityTeacherShareResBrowseBinding((LinearLayout) rootView, rvFileList,
          rvFolderName, topBar, tvRootFolderName);
    }
    // With rvFileList present but rvFolderName absent, id is R.id.rvFolderName at the break, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
