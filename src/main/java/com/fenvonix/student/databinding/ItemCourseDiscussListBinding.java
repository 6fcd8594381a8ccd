/*
 * Holds typed references to the six text views of the item_course_discuss_list layout, all inside
 * a ConstraintLayout root. inflate creates the view tree from the layout, adds it to the parent by
 * hand only when attachToParent is true, and always finishes in bind. bind resolves each id below
 * the root and either returns a fully populated instance or throws, so callers never see a binding
 * with a null field.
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

public final class ItemCourseDiscussListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is public final and set once in the constructor, so callers read the views
   * directly and cannot swap them.
   */
  @NonNull
  public final TextView tvDiscussDraft;

  @NonNull
  public final TextView tvDiscussGroupName;

  @NonNull
  public final TextView tvDiscussJoinCount;

  @NonNull
  public final TextView tvDiscussStatus;

  @NonNull
  public final TextView tvDiscussTimeInfo;

  @NonNull
  public final TextView tvGroupType;

  private ItemCourseDiscussListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDiscussDraft, @NonNull TextView tvDiscussGroupName,
      @NonNull TextView tvDiscussJoinCount, @NonNull TextView tvDiscussStatus,
      @NonNull TextView tvDiscussTimeInfo, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.tvDiscussDraft = tvDiscussDraft;
    this.tvDiscussGroupName = tvDiscussGroupName;
    this.tvDiscussJoinCount = tvDiscussJoinCount;
    this.tvDiscussStatus = tvDiscussStatus;
    this.tvDiscussTimeInfo = tvDiscussTimeInfo;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDiscussListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDiscussListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the returned view is this item's
    // root even when a parent is supplied.
    View root = inflater.inflate(R.layout.item_course_discuss_list, parent, false);
    // attachToParent true with a null parent throws at addView before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDiscussListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in field order; the first null breaks out with id still set to that view's
      // id, so earlier views found before it are discarded with the frame.
      id = R.id.tvDiscussDraft;
      TextView tvDiscussDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussDraft == null) {
        break missingId;
      }

      id = R.id.tvDiscussGroupName;
      TextView tvDiscussGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussGroupName == null) {
        break missingId;
      }

      id = R.id.tvDiscussJoinCount;
      TextView tvDiscussJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussJoinCount == null) {
        break missingId;
      }

      id = R.id.tvDiscussStatus;
      TextView tvDiscussStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussStatus == null) {
        break missingId;
      }

      id = R.id.tvDiscussTimeInfo;
      TextView tvDiscussTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvGroupType;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups returned views; the ConstraintLayout
      // cast can still throw ClassCastException for a different root type.
      return new ItemCourseDiscussListBinding((ConstraintLayout) rootView, tvDiscussDraft,
          tvDiscussGroupName, tvDiscussJoinCount, tvDiscussStatus, tvDiscussTimeInfo, tvGroupType);
    }
    // Only the first missing id appears in the message; for example, if tvDiscussStatus and
    // tvGroupType are both absent, only tvDiscussStatus is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
