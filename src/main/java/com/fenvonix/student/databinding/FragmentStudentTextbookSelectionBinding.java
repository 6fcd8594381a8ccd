/*
 * Holds the sixteen views of the textbook selection screen, found by id, so callers can toggle and
 * fill them directly. inflate builds the layout detached and passes its root to bind. bind looks
 * each id up in a fixed order, from batchName through tvSelectTime, and constructs the binding
 * only after all of them are found. The first one missing ends the search with a
 * NullPointerException whose message names that id's resource; nothing is partly bound. getRoot
 * returns the root LinearLayout that the views live under.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_student_textbook_selection: the views its screen uses, found by id.
 */
public final class FragmentStudentTextbookSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast in bind; all other fields are views found beneath it, and
   * getRoot exposes it for the caller to attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final LinearLayout checkAllLayout;

  @NonNull
  public final TextView checkSelectCount;

  @NonNull
  public final ImageView courseAllSelectImg;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ExpandableListView expandedMenu;

  @NonNull
  public final LinearLayout llCertified;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final LinearLayout noStartLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCheckSelectCount;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null after its
   * lookups.
   */
  private FragmentStudentTextbookSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchName, @NonNull LinearLayout checkAllLayout,
      @NonNull TextView checkSelectCount, @NonNull ImageView courseAllSelectImg,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout errorLayout,
      @NonNull ExpandableListView expandedMenu, @NonNull LinearLayout llCertified,
      @NonNull LinearLayout llCheckAll, @NonNull Button loginBtn,
      @NonNull LinearLayout noLoginLayout, @NonNull LinearLayout noStartLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TopBar topBar,
      @NonNull TextView tvCheckSelectCount, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.batchName = batchName;
    this.checkAllLayout = checkAllLayout;
    this.checkSelectCount = checkSelectCount;
    this.courseAllSelectImg = courseAllSelectImg;
    this.dataLayout = dataLayout;
    this.errorLayout = errorLayout;
    this.expandedMenu = expandedMenu;
    this.llCertified = llCertified;
    this.llCheckAll = llCheckAll;
    this.loginBtn = loginBtn;
    this.noLoginLayout = noLoginLayout;
    this.noStartLayout = noStartLayout;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvCheckSelectCount = tvCheckSelectCount;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentTextbookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the result's root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentTextbookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root, which bind must
    // receive; attaching is done by hand below. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_student_textbook_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentTextbookSelectionBinding bind(@NonNull View rootView) {
    // Shared by every lookup below; after a break it still holds the id that failed, which the
    // message after the block needs.
    int id;
    missingId: {
      id = R.id.batchName;
      // A null from findChildViewById means no descendant carries this id; the break jumps past
      // the constructor call straight to the exception.
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      id = R.id.checkAllLayout;
      LinearLayout checkAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLayout == null) {
        break missingId;
      }

      id = R.id.checkSelectCount;
      TextView checkSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectCount == null) {
        break missingId;
      }

      id = R.id.courseAllSelectImg;
      ImageView courseAllSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (courseAllSelectImg == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.expandedMenu;
      // findChildViewById is generic and returns the type of the variable it is assigned to, so a
      // view with this id but of another class throws ClassCastException here rather than
      // returning null.
      ExpandableListView expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.llCertified;
      LinearLayout llCertified = ViewBindings.findChildViewById(rootView, id);
      if (llCertified == null) {
        break missingId;
      }

      id = R.id.llCheckAll;
      LinearLayout llCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.noLoginLayout;
      LinearLayout noLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.noStartLayout;
      LinearLayout noStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStartLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      // TopBar and SmartRefreshLayout come from UI libraries, but they are found the same way as
      // the platform widgets; the declared type has to match the view in the layout.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCheckSelectCount;
      TextView tvCheckSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSelectCount == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // Only reached once all sixteen lookups succeeded; rootView must itself be a LinearLayout
      // for the cast to hold.
      return new FragmentStudentTextbookSelectionBinding((LinearLayout) rootView, batchName,
          checkAllLayout, checkSelectCount, courseAllSelectImg, dataLayout, errorLayout,
          expandedMenu, llCertified, llCheckAll, loginBtn, noLoginLayout, noStartLayout,
          refreshLayout, topBar, tvCheckSelectCount, tvSelectTime);
    }
    // Only a break leads here; getResourceName maps the stored int id to its resource name, and
    // concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
