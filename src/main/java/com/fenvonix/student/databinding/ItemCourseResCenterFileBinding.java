/*
 * Holds typed references to two image views and six text views of the item_course_res_center_file
 * layout, under a LinearLayout root. inflate builds the views without letting the inflater attach
 * them and adds the root to a parent only when asked. It then calls bind, which resolves all eight
 * children by id before creating the object. If one is absent, bind throws with the first missing
 * id, so a returned binding always has every field set.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemCourseResCenterFileBinding implements ViewBinding {
  /**
   * Read through getRoot; its LinearLayout type depends on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the ivDel id with other item layouts, but lookups stay scoped to this root, so there is
   * no cross-item mix-up.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivFileCover;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNums;

  @NonNull
  public final TextView tvJoinCourse;

  @NonNull
  public final TextView tvLookDetails;

  @NonNull
  public final TextView tvMoveRes;

  @NonNull
  public final TextView tvResHelperInfo;

  /**
   * Private, so instances exist only through bind, after each of the eight children has been
   * found.
   */
  private ItemCourseResCenterFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivFileCover, @NonNull TextView tvFileName, @NonNull TextView tvFileNums,
      @NonNull TextView tvJoinCourse, @NonNull TextView tvLookDetails, @NonNull TextView tvMoveRes,
      @NonNull TextView tvResHelperInfo) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivFileCover = ivFileCover;
    this.tvFileName = tvFileName;
    this.tvFileNums = tvFileNums;
    this.tvJoinCourse = tvJoinCourse;
    this.tvLookDetails = tvLookDetails;
    this.tvMoveRes = tvMoveRes;
    this.tvResHelperInfo = tvResHelperInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseResCenterFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root's XML layout params are not resolved against a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseResCenterFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the item root is returned even when
    // a parent is given.
    View root = inflater.inflate(R.layout.item_course_res_center_file, parent, false);
    // A true flag with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseResCenterFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The eight lookups follow field order; for example, if the layout lacks tvMoveRes, the six
      // before it succeed, the break leaves id at R.id.tvMoveRes, and tvResHelperInfo is never
      // looked up.
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivFileCover;
      ImageView ivFileCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFileCover == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileNums;
      TextView tvFileNums = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNums == null) {
        break missingId;
      }

      id = R.id.tvJoinCourse;
      TextView tvJoinCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCourse == null) {
        break missingId;
      }

      id = R.id.tvLookDetails;
      TextView tvLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetails == null) {
        break missingId;
      }

      id = R.id.tvMoveRes;
      TextView tvMoveRes = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveRes == null) {
        break missingId;
      }

      id = R.id.tvResHelperInfo;
      TextView tvResHelperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResHelperInfo == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException only
      // once every child was found.
      return new ItemCourseResCenterFileBinding((LinearLayout) rootView, ivDel, ivFileCover,
          tvFileName, tvFileNums, tvJoinCourse, tvLookDetails, tvMoveRes, tvResHelperInfo);
    }
    // The exception names the first missing id by its resource name, and callers guarding against
    // a bad layout must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
