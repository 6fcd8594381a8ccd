/*
 * Binds the popup_sort_teacher_share_res layout, a LinearLayout root with three TextView children.
 * inflate creates the layout and passes its root to bind. bind looks up the three children by id
 * and either returns a complete binding or throws a NullPointerException naming the first absent
 * id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class PopupSortTeacherShareResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSortByFileName;

  @NonNull
  public final TextView tvSortByFileType;

  @NonNull
  public final TextView tvSortByUpTime;

  /**
   * Private; only bind calls it, once all three lookups have returned non-null views.
   */
  private PopupSortTeacherShareResBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSortByFileName, @NonNull TextView tvSortByFileType,
      @NonNull TextView tvSortByUpTime) {
    this.rootView = rootView;
    this.tvSortByFileName = tvSortByFileName;
    this.tvSortByFileType = tvSortByFileType;
    this.tvSortByUpTime = tvSortByUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortTeacherShareResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. When attachToParent is true the root is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static PopupSortTeacherShareResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sort_teacher_share_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortTeacherShareResBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: file name, file type, then up time. If tvSortByFileType and
    // tvSortByUpTime are both missing, only tvSortByFileType is reported.
    missingId: {
      id = R.id.tvSortByFileName;
      TextView tvSortByFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByFileName == null) {
        break missingId;
      }

      id = R.id.tvSortByFileType;
      TextView tvSortByFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByFileType == null) {
        break missingId;
      }

      id = R.id.tvSortByUpTime;
      TextView tvSortByUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByUpTime == null) {
        break missingId;
      }

      // Cast to LinearLayout without a check, so a root of another type throws ClassCastException
      // here even after all children were found.
      return new PopupSortTeacherShareResBinding((LinearLayout) rootView, tvSortByFileName,
          tvSortByFileType, tvSortByUpTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
