/*
 * Inflates the activity_book_list_index layout and holds typed references to its root and nineteen
 * required child views. The inflate overloads create the view tree and hand it to bind. bind looks
 * up each child by id, and either builds the binding through the private constructor or throws,
 * naming the first view it could not find. Once built, a binding never changes, so callers read
 * views straight from its public fields.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, so each public field is non-null whenever a binding exists, and
 * no field is ever reassigned.
 */
public final class ActivityBookListIndexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is ConstraintLayout because bind
   * casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerTeacherBookListRecommend;

  @NonNull
  public final Button btnLookMorePressBookList;

  @NonNull
  public final Button btnLookMoreSynthesizeBookList;

  @NonNull
  public final Button btnLookMoreTeacherBookList;

  @NonNull
  public final ConstraintLayout clCountDownTask;

  @NonNull
  public final ConstraintLayout clPressBookListRecommend;

  @NonNull
  public final ConstraintLayout clSynthesizeBookListRecommend;

  @NonNull
  public final ConstraintLayout clTeacherBookListRecommend;

  @NonNull
  public final ImageView ivSynthesize;

  /**
   * Despite its prefix, this field is typed ConstraintLayout, matching the lookup in bind that
   * fills it.
   */
  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvPressBookListRecommend;

  @NonNull
  public final RecyclerView rvSynthesizeBookListRecommend;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBrowseTime;

  @NonNull
  public final TextView tvCreateBookList;

  @NonNull
  public final TextView tvGetNewBatch;

  @NonNull
  public final TextView tvSynthesizeGetNewBatch;

  @NonNull
  public final TextView tvTaskPoints;

  /**
   * Private, so bindings are built only after bind has null-checked every argument; the
   * constructor itself checks nothing and just stores each reference.
   */
  private ActivityBookListIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerTeacherBookListRecommend, @NonNull Button btnLookMorePressBookList,
      @NonNull Button btnLookMoreSynthesizeBookList, @NonNull Button btnLookMoreTeacherBookList,
      @NonNull ConstraintLayout clCountDownTask, @NonNull ConstraintLayout clPressBookListRecommend,
      @NonNull ConstraintLayout clSynthesizeBookListRecommend,
      @NonNull ConstraintLayout clTeacherBookListRecommend, @NonNull ImageView ivSynthesize,
      @NonNull ConstraintLayout llSearch, @NonNull RecyclerView rvPressBookListRecommend,
      @NonNull RecyclerView rvSynthesizeBookListRecommend, @NonNull TopBar topBar,
      @NonNull TextView tvBrowseTime, @NonNull TextView tvCreateBookList,
      @NonNull TextView tvGetNewBatch, @NonNull TextView tvSynthesizeGetNewBatch,
      @NonNull TextView tvTaskPoints) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerTeacherBookListRecommend = bannerTeacherBookListRecommend;
    this.btnLookMorePressBookList = btnLookMorePressBookList;
    this.btnLookMoreSynthesizeBookList = btnLookMoreSynthesizeBookList;
    this.btnLookMoreTeacherBookList = btnLookMoreTeacherBookList;
    this.clCountDownTask = clCountDownTask;
    this.clPressBookListRecommend = clPressBookListRecommend;
    this.clSynthesizeBookListRecommend = clSynthesizeBookListRecommend;
    this.clTeacherBookListRecommend = clTeacherBookListRecommend;
    this.ivSynthesize = ivSynthesize;
    this.llSearch = llSearch;
    this.rvPressBookListRecommend = rvPressBookListRecommend;
    this.rvSynthesizeBookListRecommend = rvSynthesizeBookListRecommend;
    this.topBar = topBar;
    this.tvBrowseTime = tvBrowseTime;
    this.tvCreateBookList = tvCreateBookList;
    this.tvGetNewBatch = tvGetNewBatch;
    this.tvSynthesizeGetNewBatch = tvSynthesizeGetNewBatch;
    this.tvTaskPoints = tvTaskPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the very view that was passed to bind, narrowed to ConstraintLayout; it is the view
    // a screen shows or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityBookListIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree whose root layout parameters are not
    // resolved against any container; the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters suited to it;
    // attaching is always left to the explicit addView below, so the inflater returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_list_index, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block works as a forward jump: every failed lookup breaks out to the error path
    // after it, and full success returns from inside it.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView and returns null if no view has
      // this id; a view of the wrong class under the id fails with ClassCastException instead of
      // being reported as missing.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerTeacherBookListRecommend;
      Banner bannerTeacherBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerTeacherBookListRecommend == null) {
        break missingId;
      }

      id = R.id.btnLookMorePressBookList;
      Button btnLookMorePressBookList = ViewBindings.findChildViewById(rootView, id);
      if (btnLookMorePressBookList == null) {
        break missingId;
      }

      id = R.id.btnLookMoreSynthesizeBookList;
      Button btnLookMoreSynthesizeBookList = ViewBindings.findChildViewById(rootView, id);
      if (btnLookMoreSynthesizeBookList == null) {
        break missingId;
      }

      id = R.id.btnLookMoreTeacherBookList;
      Button btnLookMoreTeacherBookList = ViewBindings.findChildViewById(rootView, id);
      if (btnLookMoreTeacherBookList == null) {
        break missingId;
      }

      id = R.id.clCountDownTask;
      ConstraintLayout clCountDownTask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTask == null) {
        break missingId;
      }

      id = R.id.clPressBookListRecommend;
      ConstraintLayout clPressBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clPressBookListRecommend == null) {
        break missingId;
      }

      id = R.id.clSynthesizeBookListRecommend;
      ConstraintLayout clSynthesizeBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clSynthesizeBookListRecommend == null) {
        break missingId;
      }

      id = R.id.clTeacherBookListRecommend;
      ConstraintLayout clTeacherBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clTeacherBookListRecommend == null) {
        break missingId;
      }

      id = R.id.ivSynthesize;
      ImageView ivSynthesize = ViewBindings.findChildViewById(rootView, id);
      if (ivSynthesize == null) {
        break missingId;
      }

      id = R.id.llSearch;
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvPressBookListRecommend;
      RecyclerView rvPressBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvPressBookListRecommend == null) {
        break missingId;
      }

      id = R.id.rvSynthesizeBookListRecommend;
      RecyclerView rvSynthesizeBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvSynthesizeBookListRecommend == null) {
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

      id = R.id.tvCreateBookList;
      TextView tvCreateBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBookList == null) {
        break missingId;
      }

      id = R.id.tvGetNewBatch;
      TextView tvGetNewBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNewBatch == null) {
        break missingId;
      }

      id = R.id.tvSynthesizeGetNewBatch;
      TextView tvSynthesizeGetNewBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeGetNewBatch == null) {
        break missingId;
      }

      id = R.id.tvTaskPoints;
      TextView tvTaskPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoints == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the lookups run in the order shown, so if
      // both banner and topBar were absent, only banner would be reported.
      return new ActivityBookListIndexBinding((ConstraintLayout) rootView, banner,
          bannerTeacherBookListRecommend, btnLookMorePressBookList, btnLookMoreSynthesizeBookList,
          btnLookMoreTeacherBookList, clCountDownTask, clPressBookListRecommend,
          clSynthesizeBookListRecommend, clTeacherBookListRecommend, ivSynthesize, llSearch,
          rvPressBookListRecommend, rvSynthesizeBookListRecommend, topBar, tvBrowseTime,
          tvCreateBookList, tvGetNewBatch, tvSynthesizeGetNewBatch, tvTaskPoints);
    }
    // id still holds the identifier of the failed lookup, and getResourceName turns it into its
    // package-qualified resource name; this local shares its name with the label without clashing,
    // since labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no handler, and a layout that lacks a view fails
    // as soon as it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
