/*
 * Wraps the course sign-in detail layout in an object with typed references to its views. inflate
 * builds the hierarchy from R.layout.activity_course_sign_in_detail and passes the root to bind.
 * bind looks up twenty-two children, in declaration order, and returns a binding only when every
 * one is present. Otherwise it throws a NullPointerException naming the first absent ID. Two
 * RecyclerView fields and two ConstraintLayout fields are held separately, so callers choose which
 * list or container they work with by field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCourseSignInDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root bind received; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSignedIn;

  @NonNull
  public final ConstraintLayout clUnSign;

  @NonNull
  public final EditText edInput;

  /**
   * Bound as a Guideline, so the layout must contain a Guideline with this ID or bind fails as it
   * would for any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvSignedIn and rvUnSign are separate RecyclerView instances, each needing its own adapter and
   * layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvSignedIn;

  @NonNull
  public final RecyclerView rvUnSign;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvClassCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectAllStatus;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvShowSelectAll;

  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvSignType;

  @NonNull
  public final TextView tvSignedInCount;

  @NonNull
  public final TextView tvSingedInTip;

  @NonNull
  public final TextView tvUnSignCount;

  @NonNull
  public final TextView tvUnSingTip;

  /**
   * Private and called only from bind. Of its twenty-three parameters, thirteen are TextView, so
   * the argument order in bind must match this list exactly, or fields would silently point at the
   * wrong text views.
   */
  private ActivityCourseSignInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSignedIn, @NonNull ConstraintLayout clUnSign,
      @NonNull EditText edInput, @NonNull Guideline guideline, @NonNull LinearLayout llBottomMenu,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSignedIn,
      @NonNull RecyclerView rvUnSign, @NonNull TopBar topBar, @NonNull TextView tvClassCount,
      @NonNull TextView tvEdit, @NonNull TextView tvSearch, @NonNull TextView tvSelectAllStatus,
      @NonNull TextView tvSelectCount, @NonNull TextView tvShowSelectAll,
      @NonNull TextView tvSignInfo, @NonNull TextView tvSignTitle, @NonNull TextView tvSignType,
      @NonNull TextView tvSignedInCount, @NonNull TextView tvSingedInTip,
      @NonNull TextView tvUnSignCount, @NonNull TextView tvUnSingTip) {
    this.rootView = rootView;
    this.clSignedIn = clSignedIn;
    this.clUnSign = clUnSign;
    this.edInput = edInput;
    this.guideline = guideline;
    this.llBottomMenu = llBottomMenu;
    this.refreshLayout = refreshLayout;
    this.rvSignedIn = rvSignedIn;
    this.rvUnSign = rvUnSign;
    this.topBar = topBar;
    this.tvClassCount = tvClassCount;
    this.tvEdit = tvEdit;
    this.tvSearch = tvSearch;
    this.tvSelectAllStatus = tvSelectAllStatus;
    this.tvSelectCount = tvSelectCount;
    this.tvShowSelectAll = tvShowSelectAll;
    this.tvSignInfo = tvSignInfo;
    this.tvSignTitle = tvSignTitle;
    this.tvSignType = tvSignType;
    this.tvSignedInCount = tvSignedInCount;
    this.tvSingedInTip = tvSingedInTip;
    this.tvUnSignCount = tvUnSignCount;
    this.tvUnSingTip = tvUnSingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSignInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes from the XML get
    // no params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSignInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, even when attachToParent is true, so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_course_sign_in_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the optional attach, so a failing bind leaves the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSignInDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching; a null result jumps past the return, so code
    // after the block sees the first ID not found.
    missingId: {
      id = R.id.clSignedIn;
      // Lookups run in field order, and only the first missing view is reported, even if several
      // are absent.
      ConstraintLayout clSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignedIn == null) {
        break missingId;
      }

      id = R.id.clUnSign;
      ConstraintLayout clUnSign = ViewBindings.findChildViewById(rootView, id);
      if (clUnSign == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvSignedIn;
      RecyclerView rvSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignedIn == null) {
        break missingId;
      }

      id = R.id.rvUnSign;
      RecyclerView rvUnSign = ViewBindings.findChildViewById(rootView, id);
      if (rvUnSign == null) {
        break missingId;
      }

      // TopBar is matched by ID only; a view of another class at this ID would fail when assigned
      // to the TopBar variable rather than being treated as missing.
      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvClassCount;
      TextView tvClassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCount == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectAllStatus;
      TextView tvSelectAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllStatus == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvShowSelectAll;
      TextView tvShowSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSignInfo;
      TextView tvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInfo == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tvSignType;
      TextView tvSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignType == null) {
        break missingId;
      }

      id = R.id.tvSignedInCount;
      TextView tvSignedInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedInCount == null) {
        break missingId;
      }

      id = R.id.tvSingedInTip;
      TextView tvSingedInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSingedInTip == null) {
        break missingId;
      }

      id = R.id.tvUnSignCount;
      TextView tvUnSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSignCount == null) {
        break missingId;
      }

      id = R.id.tvUnSingTip;
      TextView tvUnSingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSingTip == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the layout has a different
      // root, even after all twenty-two lookups succeed.
      return new ActivityCourseSignInDetailBinding((LinearLayout) rootView, clSignedIn, clUnSign,
          edInput, guideline, llBottomMenu, refreshLayout, rvSignedIn, rvUnSign, topBar,
          tvClassCount, tvEdit, tvSearch, tvSelectAllStatus, tvSelectCount, tvShowSelectAll,
          tvSignInfo, tvSignTitle, tvSignType, tvSignedInCount, tvSingedInTip, tvUnSignCount,
          tvUnSingTip);
    }
    // Example: if clSignedIn through tvClassCount are found but tvEdit is not, id is R.id.tvEdit,
    // and the message reads "Missing required view with ID: " followed by that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
