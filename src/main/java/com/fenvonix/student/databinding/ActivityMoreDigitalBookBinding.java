/*
 * Binds the views of the activity_more_digital_book layout, so callers reach them through typed
 * final fields instead of repeated lookups. Both inflate methods build the view tree and hand its
 * root to bind. bind searches that tree for fourteen ids in a fixed order and calls the private
 * constructor only when every one of them is found. If any lookup fails, bind throws at once, so a
 * returned binding never holds a null view. getRoot gives back the same root that bind received.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreDigitalBookBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDigitalBook;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvActivateDigitalBook;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortByCollect;

  @NonNull
  public final TextView tvSortByPubTime;

  @NonNull
  public final TextView tvSortBySynthesis;

  @NonNull
  public final TextView tvSortName;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; the
   * constructor just stores what it is given.
   */
  private ActivityMoreDigitalBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText edInput, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDigitalBook,
      @NonNull LinearLayout sortLayout, @NonNull TopBar topBar,
      @NonNull TextView tvActivateDigitalBook, @NonNull TextView tvBookCount,
      @NonNull TextView tvSearch, @NonNull TextView tvSortByCollect,
      @NonNull TextView tvSortByPubTime, @NonNull TextView tvSortBySynthesis,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.edInput = edInput;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rvDigitalBook = rvDigitalBook;
    this.sortLayout = sortLayout;
    this.topBar = topBar;
    this.tvActivateDigitalBook = tvActivateDigitalBook;
    this.tvBookCount = tvBookCount;
    this.tvSearch = tvSearch;
    this.tvSortByCollect = tvSortByCollect;
    this.tvSortByPubTime = tvSortByPubTime;
    this.tvSortBySynthesis = tvSortBySynthesis;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDigitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent only supplies LayoutParams here,
    // and inflate then returns the layout's own root rather than the parent, which is the view
    // bind must receive. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_more_digital_book, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDigitalBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block without reaching the constructor, with id still holding the lookup
    // that failed. For example, if tvSearch is absent, the first nine lookups succeed, id ends as
    // R.id.tvSearch, and the lookups after it are never made.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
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

      id = R.id.rvDigitalBook;
      RecyclerView rvDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalBook == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvActivateDigitalBook;
      TextView tvActivateDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSortByCollect;
      TextView tvSortByCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByCollect == null) {
        break missingId;
      }

      id = R.id.tvSortByPubTime;
      TextView tvSortByPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPubTime == null) {
        break missingId;
      }

      id = R.id.tvSortBySynthesis;
      TextView tvSortBySynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBySynthesis == null) {
        break missingId;
      }

      id = R.id.tvSortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ActivityMoreDigitalBookBinding((LinearLayout) rootView, clBottom, edInput,
          maskView, refreshLayout, rvDigitalBook, sortLayout, topBar, tvActivateDigitalBook,
          tvBookCount, tvSearch, tvSortByCollect, tvSortByPubTime, tvSortBySynthesis, tvSortName);
    }
    // getResourceName returns the full package:id/entry name of the failed id, which becomes the
    // tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
