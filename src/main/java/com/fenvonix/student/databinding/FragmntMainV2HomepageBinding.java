/*
 * Binds the views of the fragmnt_main_v2_homepage layout into one object. An inflate method builds
 * the view tree, bind finds seventeen views under its root by id, and the private constructor
 * stores each in a final field. The root must be a FrameLayout, since bind casts it to one and
 * getRoot returns it as that type. If any id is missing, bind throws a NullPointerException naming
 * the first one in lookup order, so no instance is made with a null field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmntMainV2HomepageBinding implements ViewBinding {
  /**
   * The FrameLayout root handed back by getRoot; the public fields are views beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl2SelectBook;

  @NonNull
  public final ConstraintLayout clBookSelectReply;

  @NonNull
  public final ConstraintLayout clTextBookRecommend;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivTopSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Its class comes from the com.fenvonix.teacher package, not this app's; the view under this id
   * must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final RecommendByCourseHeadView2 rhCourseNameView;

  @NonNull
  public final RecyclerView rvHomeTopEntrance;

  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final TextView textbookRecommend;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvBookSelectReplyTip1;

  @NonNull
  public final TextView tvComparisonBook;

  @NonNull
  public final TextView tvLookMoreTextbook;

  @NonNull
  public final TextView tvProcessingCount;

  @NonNull
  public final TextView tvTipStr1;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vLin;

  /**
   * Reachable only through bind, which has already checked every argument; nothing is validated
   * here.
   */
  private FragmntMainV2HomepageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cl2SelectBook, @NonNull ConstraintLayout clBookSelectReply,
      @NonNull ConstraintLayout clTextBookRecommend, @NonNull ImageView ivHead1,
      @NonNull ImageView ivTopSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecommendByCourseHeadView2 rhCourseNameView,
      @NonNull RecyclerView rvHomeTopEntrance, @NonNull RecyclerView rvRecommendBook,
      @NonNull TextView textbookRecommend, @NonNull Banner topBanner,
      @NonNull TextView tvBookSelectReplyTip1, @NonNull TextView tvComparisonBook,
      @NonNull TextView tvLookMoreTextbook, @NonNull TextView tvProcessingCount,
      @NonNull TextView tvTipStr1, @NonNull View vLin) {
    this.rootView = rootView;
    this.cl2SelectBook = cl2SelectBook;
    this.clBookSelectReply = clBookSelectReply;
    this.clTextBookRecommend = clTextBookRecommend;
    this.ivHead1 = ivHead1;
    this.ivTopSearch = ivTopSearch;
    this.refreshLayout = refreshLayout;
    this.rhCourseNameView = rhCourseNameView;
    this.rvHomeTopEntrance = rvHomeTopEntrance;
    this.rvRecommendBook = rvRecommendBook;
    this.textbookRecommend = textbookRecommend;
    this.topBanner = topBanner;
    this.tvBookSelectReplyTip1 = tvBookSelectReplyTip1;
    this.tvComparisonBook = tvComparisonBook;
    this.tvLookMoreTextbook = tvLookMoreTextbook;
    this.tvProcessingCount = tvProcessingCount;
    this.tvTipStr1 = tvTipStr1;
    this.vLin = vLin;
  }

  /**
   * Returns the root typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no layout params from a container and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static FragmntMainV2HomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmntMainV2HomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred: with false, the inflater still uses parent for the root's layout
    // params but returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragmnt_main_v2_homepage, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root; the children are searched below it and the
   * root is cast at the end.
   */
  @NonNull
  public static FragmntMainV2HomepageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only the return at the block's end leaves it normally; any break falls through to the throw
    // below.
    missingId: {
      // Order matters only for reporting: with cl2SelectBook and vLin both gone, the first lookup
      // breaks out and the message names cl2SelectBook alone.
      id = R.id.cl2SelectBook;
      ConstraintLayout cl2SelectBook = ViewBindings.findChildViewById(rootView, id);
      if (cl2SelectBook == null) {
        break missingId;
      }

      id = R.id.clBookSelectReply;
      ConstraintLayout clBookSelectReply = ViewBindings.findChildViewById(rootView, id);
      if (clBookSelectReply == null) {
        break missingId;
      }

      id = R.id.clTextBookRecommend;
      ConstraintLayout clTextBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clTextBookRecommend == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivTopSearch;
      ImageView ivTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rhCourseNameView;
      // The generic lookup is cast to RecommendByCourseHeadView2 on assignment, so a view of
      // another class under this id fails with ClassCastException, not null.
      RecommendByCourseHeadView2 rhCourseNameView = ViewBindings.findChildViewById(rootView, id);
      if (rhCourseNameView == null) {
        break missingId;
      }

      id = R.id.rvHomeTopEntrance;
      RecyclerView rvHomeTopEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTopEntrance == null) {
        break missingId;
      }

      id = R.id.rvRecommendBook;
      RecyclerView rvRecommendBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBook == null) {
        break missingId;
      }

      id = R.id.textbookRecommend;
      TextView textbookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textbookRecommend == null) {
        break missingId;
      }

      id = R.id.topBanner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tvBookSelectReplyTip1;
      TextView tvBookSelectReplyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSelectReplyTip1 == null) {
        break missingId;
      }

      id = R.id.tvComparisonBook;
      TextView tvComparisonBook = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisonBook == null) {
        break missingId;
      }

      id = R.id.tvLookMoreTextbook;
      TextView tvLookMoreTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreTextbook == null) {
        break missingId;
      }

      id = R.id.tvProcessingCount;
      TextView tvProcessingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingCount == null) {
        break missingId;
      }

      id = R.id.tvTipStr1;
      TextView tvTipStr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStr1 == null) {
        break missingId;
      }

      id = R.id.vLin;
      // No subclass cast applies here, so only a missing id can fail this lookup.
      View vLin = ViewBindings.findChildViewById(rootView, id);
      if (vLin == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; casting rootView here throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmntMainV2HomepageBinding((FrameLayout) rootView, cl2SelectBook,
          clBookSelectReply, clTextBookRecommend, ivHead1, ivTopSearch, refreshLayout,
          rhCourseNameView, rvHomeTopEntrance, rvRecommendBook, textbookRecommend, topBanner,
          tvBookSelectReplyTip1, tvComparisonBook, tvLookMoreTextbook, tvProcessingCount, tvTipStr1,
          vLin);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so callers never see a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
