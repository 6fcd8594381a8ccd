/*
 * Binds the activity_digital_book_details layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up thirty-eight child views by id and
 * hands them, with the root cast to LinearLayout, to a private constructor that stores them.
 * Callers reach the views through the public final fields and the root through getRoot. bind
 * either returns a binding with every field set or throws, so no caller ever holds a binding with
 * an absent view. Each inflate call builds a new view tree.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityDigitalBookDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its static type is LinearLayout because bind casts the
   * root to that class, which throws ClassCastException if the layout's top element is any other
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned exactly once, in the constructor, from a lookup that bind has
   * already null-checked, so reading any of them after construction never yields null.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnAdd2Course;

  @NonNull
  public final TextView btnBuyBook;

  @NonNull
  public final TextView btnProbationRead;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final LinearLayout llBookBaseInfo;

  @NonNull
  public final LinearLayout llBookResCount;

  @NonNull
  public final LinearLayout llLinkCoursewareNum;

  @NonNull
  public final LinearLayout llLinkFileNum;

  @NonNull
  public final LinearLayout llLinkPicNum;

  @NonNull
  public final LinearLayout llLinkVideoNum;

  @NonNull
  public final RelativeLayout rlTabCatalog;

  @NonNull
  public final RelativeLayout rlTabIntroduce;

  @NonNull
  public final RelativeLayout rlTabKnowledgeGraph;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDetailBrief;

  @NonNull
  public final TextView tvBookDetailCatalog;

  @NonNull
  public final TextView tvBookDetailKnowledgeGraph;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookPublishTime;

  @NonNull
  public final TextView tvCoursewareNum;

  @NonNull
  public final TextView tvDigitalBookFlag;

  @NonNull
  public final TextView tvFileNum;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id; only absence can
   * make its lookup fail.
   */
  @NonNull
  public final View vBookDetailBriefBottom;

  @NonNull
  public final View vBookDetailCatalogBottom;

  @NonNull
  public final View vBookDetailKnowledgeGraph;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so bind is the only caller, and it has proven every argument non-null before calling.
   * Arguments must match the parameter order exactly: swapping two of the same type, such as two
   * TextViews, would still compile but wire the wrong view to a field.
   */
  private ActivityDigitalBookDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView btnActive,
      @NonNull TextView btnAdd2Course, @NonNull TextView btnBuyBook,
      @NonNull TextView btnProbationRead, @NonNull TextView btnRead,
      @NonNull ConstraintLayout clMenu, @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivBookCover,
      @NonNull LinearLayout llBookBaseInfo, @NonNull LinearLayout llBookResCount,
      @NonNull LinearLayout llLinkCoursewareNum, @NonNull LinearLayout llLinkFileNum,
      @NonNull LinearLayout llLinkPicNum, @NonNull LinearLayout llLinkVideoNum,
      @NonNull RelativeLayout rlTabCatalog, @NonNull RelativeLayout rlTabIntroduce,
      @NonNull RelativeLayout rlTabKnowledgeGraph, @NonNull Toolbar toolbar,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDetailBrief,
      @NonNull TextView tvBookDetailCatalog, @NonNull TextView tvBookDetailKnowledgeGraph,
      @NonNull TextView tvBookIsbn, @NonNull TextView tvBookName, @NonNull TextView tvBookPress,
      @NonNull TextView tvBookPrice, @NonNull TextView tvBookPublishTime,
      @NonNull TextView tvCoursewareNum, @NonNull TextView tvDigitalBookFlag,
      @NonNull TextView tvFileNum, @NonNull TextView tvPicNum, @NonNull TextView tvVideoNum,
      @NonNull View vBookDetailBriefBottom, @NonNull View vBookDetailCatalogBottom,
      @NonNull View vBookDetailKnowledgeGraph, @NonNull ViewPager2 vp) {
    // Plain assignments with no checks or copying; all validation already happened in bind.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnActive = btnActive;
    this.btnAdd2Course = btnAdd2Course;
    this.btnBuyBook = btnBuyBook;
    this.btnProbationRead = btnProbationRead;
    this.btnRead = btnRead;
    this.clMenu = clMenu;
    this.collapseLayout = collapseLayout;
    this.ivBack = ivBack;
    this.ivBookCover = ivBookCover;
    this.llBookBaseInfo = llBookBaseInfo;
    this.llBookResCount = llBookResCount;
    this.llLinkCoursewareNum = llLinkCoursewareNum;
    this.llLinkFileNum = llLinkFileNum;
    this.llLinkPicNum = llLinkPicNum;
    this.llLinkVideoNum = llLinkVideoNum;
    this.rlTabCatalog = rlTabCatalog;
    this.rlTabIntroduce = rlTabIntroduce;
    this.rlTabKnowledgeGraph = rlTabKnowledgeGraph;
    this.toolbar = toolbar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDetailBrief = tvBookDetailBrief;
    this.tvBookDetailCatalog = tvBookDetailCatalog;
    this.tvBookDetailKnowledgeGraph = tvBookDetailKnowledgeGraph;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPrice = tvBookPrice;
    this.tvBookPublishTime = tvBookPublishTime;
    this.tvCoursewareNum = tvCoursewareNum;
    this.tvDigitalBookFlag = tvDigitalBookFlag;
    this.tvFileNum = tvFileNum;
    this.tvPicNum = tvPicNum;
    this.tvVideoNum = tvVideoNum;
    this.vBookDetailBriefBottom = vBookDetailBriefBottom;
    this.vBookDetailCatalogBottom = vBookDetailCatalogBottom;
    this.vBookDetailKnowledgeGraph = vBookDetailKnowledgeGraph;
    this.vp = vp;
  }

  /**
   * Returns the same root instance that bind received, typed as LinearLayout through the covariant
   * override rather than as View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no parent-derived
   * layout params and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityDigitalBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params for the layout's top
   * element. It always inflates unattached and then attaches the root itself when asked.
   */
  @NonNull
  public static ActivityDigitalBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_book_details, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, provided every required id is present below
   * the root and the root is a LinearLayout.
   */
  @NonNull
  public static ActivityDigitalBookDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit. A null lookup breaks out of it, skips the
    // return and reaches the throw below, with id still holding the failing lookup's id. Lookups
    // stop at the first null, so if two views are absent only the earlier one in this sequence is
    // reported; fixing it can reveal the next.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById yields null when no view with this id is found inside rootView. Its
      // generic result is cast to the declared local type at this assignment, so a view with this
      // id but of another class fails with ClassCastException, not with the missing-view message.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnActive;
      TextView btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnAdd2Course;
      TextView btnAdd2Course = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd2Course == null) {
        break missingId;
      }

      id = R.id.btnBuyBook;
      TextView btnBuyBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyBook == null) {
        break missingId;
      }

      id = R.id.btnProbationRead;
      TextView btnProbationRead = ViewBindings.findChildViewById(rootView, id);
      if (btnProbationRead == null) {
        break missingId;
      }

      id = R.id.btnRead;
      TextView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.clMenu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.llBookBaseInfo;
      LinearLayout llBookBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBookBaseInfo == null) {
        break missingId;
      }

      id = R.id.llBookResCount;
      LinearLayout llBookResCount = ViewBindings.findChildViewById(rootView, id);
      if (llBookResCount == null) {
        break missingId;
      }

      id = R.id.llLinkCoursewareNum;
      LinearLayout llLinkCoursewareNum = ViewBindings.findChildViewById(rootView, id);
      if (llLinkCoursewareNum == null) {
        break missingId;
      }

      id = R.id.llLinkFileNum;
      LinearLayout llLinkFileNum = ViewBindings.findChildViewById(rootView, id);
      if (llLinkFileNum == null) {
        break missingId;
      }

      id = R.id.llLinkPicNum;
      LinearLayout llLinkPicNum = ViewBindings.findChildViewById(rootView, id);
      if (llLinkPicNum == null) {
        break missingId;
      }

      id = R.id.llLinkVideoNum;
      LinearLayout llLinkVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (llLinkVideoNum == null) {
        break missingId;
      }

      id = R.id.rlTabCatalog;
      RelativeLayout rlTabCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rlTabCatalog == null) {
        break missingId;
      }

      id = R.id.rlTabIntroduce;
      RelativeLayout rlTabIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlTabIntroduce == null) {
        break missingId;
      }

      id = R.id.rlTabKnowledgeGraph;
      RelativeLayout rlTabKnowledgeGraph = ViewBindings.findChildViewById(rootView, id);
      if (rlTabKnowledgeGraph == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookDetailBrief;
      TextView tvBookDetailBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailBrief == null) {
        break missingId;
      }

      id = R.id.tvBookDetailCatalog;
      TextView tvBookDetailCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailCatalog == null) {
        break missingId;
      }

      id = R.id.tvBookDetailKnowledgeGraph;
      TextView tvBookDetailKnowledgeGraph = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailKnowledgeGraph == null) {
        break missingId;
      }

      id = R.id.tvBookIsbn;
      TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIsbn == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookPublishTime;
      TextView tvBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublishTime == null) {
        break missingId;
      }

      id = R.id.tvCoursewareNum;
      TextView tvCoursewareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursewareNum == null) {
        break missingId;
      }

      id = R.id.tvDigitalBookFlag;
      TextView tvDigitalBookFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalBookFlag == null) {
        break missingId;
      }

      id = R.id.tvFileNum;
      TextView tvFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tvPicNum;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tvVideoNum;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.vBookDetailBriefBottom;
      View vBookDetailBriefBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBookDetailBriefBottom == null) {
        break missingId;
      }

      id = R.id.vBookDetailCatalogBottom;
      View vBookDetailCatalogBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBookDetailCatalogBottom == null) {
        break missingId;
      }

      id = R.id.vBookDetailKnowledgeGraph;
      View vBookDetailKnowledgeGraph = ViewBindings.findChildViewById(rootView, id);
      if (vBookDetailKnowledgeGraph == null) {
        break missingId;
      }

      id = R.id.vp;
      // Last lookup: reaching the return below means all thirty-eight required views were found.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityDigitalBookDetailsBinding((LinearLayout) rootView, appbarLayout, btnActive,
          btnAdd2Course, btnBuyBook, btnProbationRead, btnRead, clMenu, collapseLayout, ivBack,
          ivBookCover, llBookBaseInfo, llBookResCount, llLinkCoursewareNum, llLinkFileNum,
          llLinkPicNum, llLinkVideoNum, rlTabCatalog, rlTabIntroduce, rlTabKnowledgeGraph, toolbar,
          tvBookAuthor, tvBookDetailBrief, tvBookDetailCatalog, tvBookDetailKnowledgeGraph,
          tvBookIsbn, tvBookName, tvBookPress, tvBookPrice, tvBookPublishTime, tvCoursewareNum,
          tvDigitalBookFlag, tvFileNum, tvPicNum, tvVideoNum, vBookDetailBriefBottom,
          vBookDetailCatalogBottom, vBookDetailKnowledgeGraph, vp);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // btnRead lookup returned null, id equals R.id.btnRead here and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
