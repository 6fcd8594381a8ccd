/*
 * Binds the activity_new_book_search layout into fifteen typed, final view fields plus its
 * ConstraintLayout root, among them a search field, two RecyclerViews, a SmartRefreshLayout and
 * several text views. The inflate overloads create the view tree and hand its root to bind. bind
 * looks up each ID in a fixed order and constructs the instance only after every lookup succeeds.
 * If any view is absent, bind throws a NullPointerException naming the first missing resource, so
 * no instance ever holds a null field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewBookSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout a1;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View maskView;

  /**
   * Bound like any other view; binding fails if the layout has no view with this ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  /**
   * sortRecycle and textbookRecycle are looked up separately, and a missing one stops binding even
   * when the other is present.
   */
  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  /**
   * Private; instances come only from bind, after all fifteen views have been found.
   */
  private ActivityNewBookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout a1, @NonNull EditText edSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView sortRecycle,
      @NonNull RecyclerView textbookRecycle, @NonNull TextView tvCancel, @NonNull TextView tvPress,
      @NonNull TextView tvScreen, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.a1 = a1;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.textbookRecycle = textbookRecycle;
    this.tvCancel = tvCancel;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so root is the layout's own root, which bind casts to
    // ConstraintLayout. Attaching, if requested, happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBookSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block, leaving id at the failed lookup and
    // skipping the constructor. Checks follow this order, so if both maskView and tvSort are
    // missing, the message names maskView, which is checked earlier.
    missingId: {
      id = R.id.a1;
      ConstraintLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortRecycle;
      RecyclerView sortRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycle == null) {
        break missingId;
      }

      id = R.id.textbookRecycle;
      RecyclerView textbookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (textbookRecycle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityNewBookSearchBinding((ConstraintLayout) rootView, a1, edSearch,
          ivClearText, ivSearch, l1, maskView, refreshLayout, searchLayout, sortLayout,
          sortRecycle, textbookRecycle, tvCancel, tvPress, tvScreen, tvSort);
    }
    // The message carries the full resource name of the failing ID, built by getResourceName from
    // the view's resources, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
