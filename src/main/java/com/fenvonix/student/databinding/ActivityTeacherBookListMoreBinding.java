/*
 * Gives typed access to the views of one layout through public final fields. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id in a fixed order.
 * bind constructs the binding only when all children are present; otherwise it throws with the
 * resource name of the first absent id. The root must be a ConstraintLayout, because bind casts it
 * before construction.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherBookListMoreBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and every public field refers to a descendant of
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ConstraintLayout clScreen;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Typed as EditText, so any EditText subclass stored under this id passes the assignment in
   * bind.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseSort;

  @NonNull
  public final TextView tvCollectSort;

  @NonNull
  public final TextView tvRecommendSort;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a narrower cast.
   * The same holds for the two View fields after it.
   */
  @NonNull
  public final View vBrowseShort;

  @NonNull
  public final View vCollectShort;

  @NonNull
  public final View vRecommendShort;

  /**
   * Private, with bind as its only caller. Most arguments share types, so the parameter order must
   * stay in step with that call or fields get the wrong views.
   */
  private ActivityTeacherBookListMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull ConstraintLayout clScreen,
      @NonNull ConstraintLayout clSearch, @NonNull EditText edSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TopBar topBar, @NonNull TextView tvBrowseSort, @NonNull TextView tvCollectSort,
      @NonNull TextView tvRecommendSort, @NonNull TextView tvSearch, @NonNull View vBrowseShort,
      @NonNull View vCollectShort, @NonNull View vRecommendShort) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.clScreen = clScreen;
    this.clSearch = clSearch;
    this.edSearch = edSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvBrowseSort = tvBrowseSort;
    this.tvCollectSort = tvCollectSort;
    this.tvRecommendSort = tvRecommendSort;
    this.tvSearch = tvSearch;
    this.vBrowseShort = vBrowseShort;
    this.vCollectShort = vCollectShort;
    this.vRecommendShort = vRecommendShort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // One root per binding, unchanged after construction.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherBookListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBookListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if any, only lends layout params until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_teacher_book_list_more, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBookListMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, which the code
    // after the block reports.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.clScreen;
      ConstraintLayout clScreen = ViewBindings.findChildViewById(rootView, id);
      if (clScreen == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBrowseSort;
      TextView tvBrowseSort = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseSort == null) {
        break missingId;
      }

      id = R.id.tvCollectSort;
      TextView tvCollectSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectSort == null) {
        break missingId;
      }

      id = R.id.tvRecommendSort;
      TextView tvRecommendSort = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSort == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vBrowseShort;
      View vBrowseShort = ViewBindings.findChildViewById(rootView, id);
      if (vBrowseShort == null) {
        break missingId;
      }

      id = R.id.vCollectShort;
      View vCollectShort = ViewBindings.findChildViewById(rootView, id);
      if (vCollectShort == null) {
        break missingId;
      }

      id = R.id.vRecommendShort;
      View vRecommendShort = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendShort == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTeacherBookListMoreBinding((ConstraintLayout) rootView, btnCreate, clScreen,
          clSearch, edSearch, refreshLayout, rvList, topBar, tvBrowseSort, tvCollectSort,
          tvRecommendSort, tvSearch, vBrowseShort, vCollectShort, vRecommendShort);
    }
    // Converts the last assigned id to its resource name. For example, a missing vCollectShort
    // yields a message ending in ":id/vCollectShort".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
