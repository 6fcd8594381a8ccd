/*
 * Binds the views of the activity_recommend_book_index layout to typed fields: a book list inside
 * a refresh layout, a top bar, and a ConstraintLayout holding two text views. Either inflate
 * method inflates the layout and passes the root to bind; an existing root can also be bound
 * directly. bind resolves six required ids in order and throws on the first one absent, reporting
 * that id's resource name. When all six resolve, the root is cast to ConstraintLayout and the
 * binding is built from the found views.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRecommendBookIndexBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot; the ConstraintLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookRecycle;

  /**
   * Bound as a ConstraintLayout, so the view with this id must be of that class or the lookup
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Private, so each instance comes from bind with all six views non-null.
   */
  private ActivityRecommendBookIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookRecycle, @NonNull ConstraintLayout clCountDownTask,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBar topBar,
      @NonNull TextView tvBrowseTime, @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.bookRecycle = bookRecycle;
    this.clCountDownTask = clCountDownTask;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvBrowseTime = tvBrowseTime;
    this.tvTaskPoints = tvTaskPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBookIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBookIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView below does that only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_recommend_book_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBookIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from bookRecycle to tvTaskPoints. For example, if the first five resolve and
    // tvTaskPoints does not, id is R.id.tvTaskPoints when control leaves this block.
    missingId: {
      id = R.id.bookRecycle;
      RecyclerView bookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycle == null) {
        break missingId;
      }

      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBrowseTime;
      TextView tvBrowseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseTime == null) {
        break missingId;
      }

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here, after all six child lookups have passed.
      return new ActivityRecommendBookIndexBinding((ConstraintLayout) rootView, bookRecycle,
          clCountDownTask, refreshLayout, topBar, tvBrowseTime, tvTaskPoints);
    }
    // Builds the message from the id left by the block above, so it names exactly the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
