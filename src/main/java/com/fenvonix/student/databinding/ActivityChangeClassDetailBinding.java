/*
 * Inflates or binds the change-class detail layout, exposing its list, bottom option bar, top bar
 * and three text views used for select-all, the selected-student count and submit. The inflate
 * overloads funnel into bind, which checks the six required ids in a fixed order. bind constructs
 * the holder only when every one resolves, so the public fields are never null. A missing view
 * makes bind throw a NullPointerException naming the first id that failed.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityChangeClassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomOption;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSelectAllStudent;

  @NonNull
  public final TextView tvSelectStudentCount;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChangeClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottomOption,
      @NonNull TopBar topBar, @NonNull TextView tvSelectAllStudent,
      @NonNull TextView tvSelectStudentCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlBottomOption = rlBottomOption;
    this.topBar = topBar;
    this.tvSelectAllStudent = tvSelectAllStudent;
    this.tvSelectStudentCount = tvSelectStudentCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's root. Attaching happens
    // afterwards through addView, so passing true also requires a parent.
    View root = inflater.inflate(R.layout.activity_change_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeClassDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Order matters only for which id is reported. If recyclerView and rlBottomOption resolve but
    // topBar does not, the break leaves id at R.id.topBar and the message names topBar even if
    // later views are also missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottomOption;
      RelativeLayout rlBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomOption == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSelectAllStudent;
      TextView tvSelectAllStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllStudent == null) {
        break missingId;
      }

      id = R.id.tvSelectStudentCount;
      TextView tvSelectStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityChangeClassDetailBinding((LinearLayout) rootView, recyclerView,
          rlBottomOption, topBar, tvSelectAllStudent, tvSelectStudentCount, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
