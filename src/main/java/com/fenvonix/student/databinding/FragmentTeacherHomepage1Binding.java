/*
 * Binds the teacher home page layout, twenty-two required views under a ConstraintLayout root, to
 * typed fields. inflate creates the tree and passes its root to bind. bind finds every view in a
 * fixed order and calls the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID. Besides platform and AndroidX views, the fields
 * include two Banner views, a SmartRefreshLayout and a RecommendByCourseHeadView2 imported from
 * another package. A view of another type under one of these IDs fails with a ClassCastException
 * at its assignment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentTeacherHomepage1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookListRecommend;

  /**
   * The four ConstraintLayout fields are nested containers found under the root, distinct from
   * rootView itself even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clBookList;

  @NonNull
  public final ConstraintLayout clDigitalBookRecommend;

  @NonNull
  public final ConstraintLayout clPressRecommend;

  @NonNull
  public final ConstraintLayout clTextBookRecommend;

  /**
   * Banner and the refresh layout come from third-party libraries; bind fills them by the same ID
   * lookup as the platform views, with no extra setup.
   */
  @NonNull
  public final Banner digitalBookBanner;

  @NonNull
  public final TextView digitalRecommend;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final TextView pressRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A project view from another package; the binding only holds the reference and leaves all
   * configuration to the caller.
   */
  @NonNull
  public final RecommendByCourseHeadView2 rhCourseNameView;

  @NonNull
  public final RecyclerView rvBookListRecommend;

  @NonNull
  public final RecyclerView rvPressRecommend;

  /**
   * The RecyclerView fields are held without adapters or layout managers; the binding leaves both
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final RecyclerView rvTopFunctionEntrance;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView textbookRecommend;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvLookMoreBookList;

  @NonNull
  public final TextView tvLookMoreDigitalBook;

  @NonNull
  public final TextView tvLookMorePress;

  @NonNull
  public final TextView tvLookMoreTextbook;

  /**
   * All twenty-two views arrive already found by bind, so the constructor only stores them and
   * adds no checks of its own.
   */
  private FragmentTeacherHomepage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookListRecommend, @NonNull ConstraintLayout clBookList,
      @NonNull ConstraintLayout clDigitalBookRecommend,
      @NonNull ConstraintLayout clPressRecommend,
      @NonNull ConstraintLayout clTextBookRecommend, @NonNull Banner digitalBookBanner,
      @NonNull TextView digitalRecommend, @NonNull ImageView ivSignIn,
      @NonNull TextView pressRecommend, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecommendByCourseHeadView2 rhCourseNameView,
      @NonNull RecyclerView rvBookListRecommend, @NonNull RecyclerView rvPressRecommend,
      @NonNull RecyclerView rvRecommendBook, @NonNull RecyclerView rvTopFunctionEntrance,
      @NonNull LinearLayout searchLayout, @NonNull TextView textbookRecommend,
      @NonNull Banner topBanner, @NonNull TextView tvLookMoreBookList,
      @NonNull TextView tvLookMoreDigitalBook, @NonNull TextView tvLookMorePress,
      @NonNull TextView tvLookMoreTextbook) {
    this.rootView = rootView;
    this.bookListRecommend = bookListRecommend;
    this.clBookList = clBookList;
    this.clDigitalBookRecommend = clDigitalBookRecommend;
    this.clPressRecommend = clPressRecommend;
    this.clTextBookRecommend = clTextBookRecommend;
    this.digitalBookBanner = digitalBookBanner;
    this.digitalRecommend = digitalRecommend;
    this.ivSignIn = ivSignIn;
    this.pressRecommend = pressRecommend;
    this.refreshLayout = refreshLayout;
    this.rhCourseNameView = rhCourseNameView;
    this.rvBookListRecommend = rvBookListRecommend;
    this.rvPressRecommend = rvPressRecommend;
    this.rvRecommendBook = rvRecommendBook;
    this.rvTopFunctionEntrance = rvTopFunctionEntrance;
    this.searchLayout = searchLayout;
    this.textbookRecommend = textbookRecommend;
    this.topBanner = topBanner;
    this.tvLookMoreBookList = tvLookMoreBookList;
    this.tvLookMoreDigitalBook = tvLookMoreDigitalBook;
    this.tvLookMorePress = tvLookMorePress;
    this.tvLookMoreTextbook = tvLookMoreTextbook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherHomepage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherHomepage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than parent, so bind receives
    // the ConstraintLayout it expects; adding it below gives the same attachment.
    View root = inflater.inflate(R.layout.fragment_teacher_homepage1, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, the one place parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherHomepage1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block stands in for a chain of nested ifs: each failed lookup breaks out with id
    // still set, and the only normal exit from the block is the return.
    missingId: {
      // Lookups follow the constructor's parameter order, so the first absent view in that order
      // is the one reported. If both clBookList and topBanner were missing, the error would name
      // clBookList.
      id = R.id.bookListRecommend;
      TextView bookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bookListRecommend == null) {
        break missingId;
      }

      id = R.id.clBookList;
      ConstraintLayout clBookList = ViewBindings.findChildViewById(rootView, id);
      if (clBookList == null) {
        break missingId;
      }

      id = R.id.clDigitalBookRecommend;
      ConstraintLayout clDigitalBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clDigitalBookRecommend == null) {
        break missingId;
      }

      id = R.id.clPressRecommend;
      ConstraintLayout clPressRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clPressRecommend == null) {
        break missingId;
      }

      id = R.id.clTextBookRecommend;
      ConstraintLayout clTextBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clTextBookRecommend == null) {
        break missingId;
      }

      id = R.id.digitalBookBanner;
      Banner digitalBookBanner = ViewBindings.findChildViewById(rootView, id);
      if (digitalBookBanner == null) {
        break missingId;
      }

      id = R.id.digitalRecommend;
      TextView digitalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (digitalRecommend == null) {
        break missingId;
      }

      id = R.id.ivSignIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.pressRecommend;
      TextView pressRecommend = ViewBindings.findChildViewById(rootView, id);
      if (pressRecommend == null) {
        break missingId;
      }

      // The refresh layout is looked up like any other child, so it must sit under the root rather
      // than be the root, since the search covers only descendants.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rhCourseNameView;
      RecommendByCourseHeadView2 rhCourseNameView = ViewBindings.findChildViewById(rootView, id);
      if (rhCourseNameView == null) {
        break missingId;
      }

      id = R.id.rvBookListRecommend;
      RecyclerView rvBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvBookListRecommend == null) {
        break missingId;
      }

      id = R.id.rvPressRecommend;
      RecyclerView rvPressRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvPressRecommend == null) {
        break missingId;
      }

      id = R.id.rvRecommendBook;
      RecyclerView rvRecommendBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBook == null) {
        break missingId;
      }

      id = R.id.rvTopFunctionEntrance;
      RecyclerView rvTopFunctionEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvTopFunctionEntrance == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      id = R.id.tvLookMoreBookList;
      TextView tvLookMoreBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreBookList == null) {
        break missingId;
      }

      id = R.id.tvLookMoreDigitalBook;
      TextView tvLookMoreDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvLookMorePress;
      TextView tvLookMorePress = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMorePress == null) {
        break missingId;
      }

      id = R.id.tvLookMoreTextbook;
      TextView tvLookMoreTextbook = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreTextbook == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated layout's top view is a ConstraintLayout; bind
      // called on any other view throws ClassCastException here after all lookups pass.
      return new FragmentTeacherHomepage1Binding((ConstraintLayout) rootView, bookListRecommend,
          clBookList, clDigitalBookRecommend, clPressRecommend, clTextBookRecommend,
          digitalBookBanner, digitalRecommend, ivSignIn, pressRecommend, refreshLayout,
          rhCourseNameView, rvBookListRecommend, rvPressRecommend, rvRecommendBook,
          rvTopFunctionEntrance, searchLayout, textbookRecommend, topBanner, tvLookMoreBookList,
          tvLookMoreDigitalBook, tvLookMorePress, tvLookMoreTextbook);
    }
    // Reached only by a break; getResourceName turns id into its package:type/entry name, and
    // concat builds the message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
