/*
 * Wraps the views of the activity_book_detail layout in one object, so callers reach each view
 * through a typed final field instead of calling findViewById themselves. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every required id in a fixed
 * order and passes them to the private constructor only when all of them are found. If any lookup
 * comes back null, bind throws a NullPointerException naming the first missing id, so a caller
 * gets either a fully filled binding or none at all. The object holds nothing but these view
 * references, and they never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. Instances come only
 * from bind, called directly or through inflate.
 */
public final class ActivityBookDetailBinding implements ViewBinding {

  /**
   * bind casts the root it is given to LinearLayout, which is why this field has that type. A root
   * of another type fails with a ClassCastException, but only after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDigitalBottomMenu;

  @NonNull
  public final ConstraintLayout clDigitalMenu;

  @NonNull
  public final ConstraintLayout clPaperBookBottomMenu;

  /**
   * This field is a LinearLayout despite its prefix, matching the type bind looks it up as. Code
   * that assigns it to a ConstraintLayout will not compile.
   */
  @NonNull
  public final LinearLayout clPaperMenu;

  /**
   * This is a ConstraintLayout Group helper. It draws nothing of its own and changes the
   * visibility of the views it references together.
   */
  @NonNull
  public final Group groupPaperBookMenu;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookSaleStatus;

  @NonNull
  public final ImageView ivBookSelfEdit;

  @NonNull
  public final ImageView ivBookSgsStatus;

  @NonNull
  public final ImageView ivDigitalBookTag;

  @NonNull
  public final ImageView ivExcellent;

  @NonNull
  public final ImageView ivNewPattern;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final ImageView ivOverseas;

  @NonNull
  public final LinearLayout llAiInterpretation;

  @NonNull
  public final RelativeLayout rlBookDetailBrief;

  @NonNull
  public final RelativeLayout rlBookDetailCatalog;

  @NonNull
  public final RelativeLayout rlBookDetailEvaluate;

  /**
   * A TopBar widget from the drarero UI library. Here only its presence under its id and its class
   * are checked.
   */
  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAdd2BookList;

  @NonNull
  public final TextView tvAdd2BookListDigital;

  @NonNull
  public final TextView tvApplyStyleBook;

  @NonNull
  public final TextView tvApplyStyleBookDigital;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDetailBrief;

  @NonNull
  public final TextView tvBookDetailCatalog;

  @NonNull
  public final TextView tvBookDetailEvaluate;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookSampleChapter;

  @NonNull
  public final TextView tvBookSupportingSource;

  @NonNull
  public final TextView tvBuyDigitalBook;

  @NonNull
  public final TextView tvBuyPaperBook;

  @NonNull
  public final TextView tvChooseBook;

  @NonNull
  public final TextView tvCollectionBook;

  @NonNull
  public final TextView tvDigitalLinkRes;

  @NonNull
  public final TextView tvOperationBookSelf;

  @NonNull
  public final TextView tvSelectCurrentBook;

  @NonNull
  public final View vBookDetailBriefBottom;

  @NonNull
  public final View vBookDetailCatalogBottom;

  /**
   * Declared as plain View, so any view class found under this id is accepted. The typed fields
   * above instead fail on a class mismatch.
   */
  @NonNull
  public final View vBookDetailEvaluate;

  @NonNull
  public final ViewPager2 vpBookDetail;

  /**
   * The constructor is private so the only way to an instance runs through the null checks in
   * bind. The parameter order must stay in step with the call at the end of bind. Many parameters
   * share a type (nineteen TextViews, nine ImageViews), so swapping two would still compile but
   * wire the wrong views to the fields.
   */
  private ActivityBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDigitalBottomMenu,
      @NonNull ConstraintLayout clDigitalMenu,
      @NonNull ConstraintLayout clPaperBookBottomMenu, @NonNull LinearLayout clPaperMenu,
      @NonNull Group groupPaperBookMenu, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivBookSaleStatus, @NonNull ImageView ivBookSelfEdit,
      @NonNull ImageView ivBookSgsStatus, @NonNull ImageView ivDigitalBookTag,
      @NonNull ImageView ivExcellent, @NonNull ImageView ivNewPattern,
      @NonNull ImageView ivNewVersion, @NonNull ImageView ivOverseas,
      @NonNull LinearLayout llAiInterpretation, @NonNull RelativeLayout rlBookDetailBrief,
      @NonNull RelativeLayout rlBookDetailCatalog, @NonNull RelativeLayout rlBookDetailEvaluate,
      @NonNull TopBar topBar, @NonNull TextView tvAdd2BookList,
      @NonNull TextView tvAdd2BookListDigital, @NonNull TextView tvApplyStyleBook,
      @NonNull TextView tvApplyStyleBookDigital, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookDetailBrief, @NonNull TextView tvBookDetailCatalog,
      @NonNull TextView tvBookDetailEvaluate, @NonNull TextView tvBookName,
      @NonNull TextView tvBookPrice, @NonNull TextView tvBookSampleChapter,
      @NonNull TextView tvBookSupportingSource, @NonNull TextView tvBuyDigitalBook,
      @NonNull TextView tvBuyPaperBook, @NonNull TextView tvChooseBook,
      @NonNull TextView tvCollectionBook, @NonNull TextView tvDigitalLinkRes,
      @NonNull TextView tvOperationBookSelf, @NonNull TextView tvSelectCurrentBook,
      @NonNull View vBookDetailBriefBottom, @NonNull View vBookDetailCatalogBottom,
      @NonNull View vBookDetailEvaluate, @NonNull ViewPager2 vpBookDetail) {
    // These are plain assignments with no checks. The @NonNull promise on each field rests
    // entirely on bind having rejected every null before calling here.
    this.rootView = rootView;
    this.clDigitalBottomMenu = clDigitalBottomMenu;
    this.clDigitalMenu = clDigitalMenu;
    this.clPaperBookBottomMenu = clPaperBookBottomMenu;
    this.clPaperMenu = clPaperMenu;
    this.groupPaperBookMenu = groupPaperBookMenu;
    this.ivBookCover = ivBookCover;
    this.ivBookSaleStatus = ivBookSaleStatus;
    this.ivBookSelfEdit = ivBookSelfEdit;
    this.ivBookSgsStatus = ivBookSgsStatus;
    this.ivDigitalBookTag = ivDigitalBookTag;
    this.ivExcellent = ivExcellent;
    this.ivNewPattern = ivNewPattern;
    this.ivNewVersion = ivNewVersion;
    this.ivOverseas = ivOverseas;
    this.llAiInterpretation = llAiInterpretation;
    this.rlBookDetailBrief = rlBookDetailBrief;
    this.rlBookDetailCatalog = rlBookDetailCatalog;
    this.rlBookDetailEvaluate = rlBookDetailEvaluate;
    this.topBar = topBar;
    this.tvAdd2BookList = tvAdd2BookList;
    this.tvAdd2BookListDigital = tvAdd2BookListDigital;
    this.tvApplyStyleBook = tvApplyStyleBook;
    this.tvApplyStyleBookDigital = tvApplyStyleBookDigital;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDetailBrief = tvBookDetailBrief;
    this.tvBookDetailCatalog = tvBookDetailCatalog;
    this.tvBookDetailEvaluate = tvBookDetailEvaluate;
    this.tvBookName = tvBookName;
    this.tvBookPrice = tvBookPrice;
    this.tvBookSampleChapter = tvBookSampleChapter;
    this.tvBookSupportingSource = tvBookSupportingSource;
    this.tvBuyDigitalBook = tvBuyDigitalBook;
    this.tvBuyPaperBook = tvBuyPaperBook;
    this.tvChooseBook = tvChooseBook;
    this.tvCollectionBook = tvCollectionBook;
    this.tvDigitalLinkRes = tvDigitalLinkRes;
    this.tvOperationBookSelf = tvOperationBookSelf;
    this.tvSelectCurrentBook = tvSelectCurrentBook;
    this.vBookDetailBriefBottom = vBookDetailBriefBottom;
    this.vBookDetailCatalogBottom = vBookDetailCatalogBottom;
    this.vBookDetailEvaluate = vBookDetailEvaluate;
    this.vpBookDetail = vpBookDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must put getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit
    // that container. attachToRoot stays false, so the inflater never adds the view itself; the
    // explicit addView below does that instead.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. So if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated by other code, as long as that tree contains every id below with
   * a matching view class.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block sends every failed lookup to the single throw after it. The block's only
    // normal exit is the return statement, so reaching the code past the block always means id
    // holds the lookup that failed.
    missingId: {
      id = R.id.clDigitalBottomMenu;
      // findChildViewById is generic, so the class check happens here at the assignment. A view
      // found under this id but of another class raises a ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout clDigitalBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clDigitalBottomMenu == null) {
        break missingId;
      }

      id = R.id.clDigitalMenu;
      ConstraintLayout clDigitalMenu = ViewBindings.findChildViewById(rootView, id);
      if (clDigitalMenu == null) {
        break missingId;
      }

      // For example, if clDigitalBottomMenu and clDigitalMenu are found but this view is absent,
      // the break leaves id equal to R.id.clPaperBookBottomMenu. None of the later ids are looked
      // up, and the message names this view.
      id = R.id.clPaperBookBottomMenu;
      ConstraintLayout clPaperBookBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clPaperBookBottomMenu == null) {
        break missingId;
      }

      id = R.id.clPaperMenu;
      LinearLayout clPaperMenu = ViewBindings.findChildViewById(rootView, id);
      if (clPaperMenu == null) {
        break missingId;
      }

      id = R.id.groupPaperBookMenu;
      Group groupPaperBookMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupPaperBookMenu == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookSaleStatus;
      ImageView ivBookSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSaleStatus == null) {
        break missingId;
      }

      id = R.id.ivBookSelfEdit;
      ImageView ivBookSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSelfEdit == null) {
        break missingId;
      }

      id = R.id.ivBookSgsStatus;
      ImageView ivBookSgsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSgsStatus == null) {
        break missingId;
      }

      id = R.id.ivDigitalBookTag;
      ImageView ivDigitalBookTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDigitalBookTag == null) {
        break missingId;
      }

      id = R.id.ivExcellent;
      ImageView ivExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivExcellent == null) {
        break missingId;
      }

      id = R.id.ivNewPattern;
      ImageView ivNewPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPattern == null) {
        break missingId;
      }

      id = R.id.ivNewVersion;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.ivOverseas;
      ImageView ivOverseas = ViewBindings.findChildViewById(rootView, id);
      if (ivOverseas == null) {
        break missingId;
      }

      id = R.id.llAiInterpretation;
      LinearLayout llAiInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (llAiInterpretation == null) {
        break missingId;
      }

      id = R.id.rlBookDetailBrief;
      RelativeLayout rlBookDetailBrief = ViewBindings.findChildViewById(rootView, id);
      if (rlBookDetailBrief == null) {
        break missingId;
      }

      id = R.id.rlBookDetailCatalog;
      RelativeLayout rlBookDetailCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rlBookDetailCatalog == null) {
        break missingId;
      }

      id = R.id.rlBookDetailEvaluate;
      RelativeLayout rlBookDetailEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rlBookDetailEvaluate == null) {
        break missingId;
      }

      // The lookups follow the field order. Reordering them changes only which id gets reported
      // when more than one view is missing, not whether bind succeeds.
      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAdd2BookList;
      TextView tvAdd2BookList = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2BookList == null) {
        break missingId;
      }

      id = R.id.tvAdd2BookListDigital;
      TextView tvAdd2BookListDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd2BookListDigital == null) {
        break missingId;
      }

      id = R.id.tvApplyStyleBook;
      TextView tvApplyStyleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStyleBook == null) {
        break missingId;
      }

      id = R.id.tvApplyStyleBookDigital;
      TextView tvApplyStyleBookDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStyleBookDigital == null) {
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

      id = R.id.tvBookDetailEvaluate;
      TextView tvBookDetailEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailEvaluate == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookSampleChapter;
      TextView tvBookSampleChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSampleChapter == null) {
        break missingId;
      }

      id = R.id.tvBookSupportingSource;
      TextView tvBookSupportingSource = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSupportingSource == null) {
        break missingId;
      }

      id = R.id.tvBuyDigitalBook;
      TextView tvBuyDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvBuyPaperBook;
      TextView tvBuyPaperBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaperBook == null) {
        break missingId;
      }

      id = R.id.tvChooseBook;
      TextView tvChooseBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBook == null) {
        break missingId;
      }

      id = R.id.tvCollectionBook;
      TextView tvCollectionBook = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionBook == null) {
        break missingId;
      }

      id = R.id.tvDigitalLinkRes;
      TextView tvDigitalLinkRes = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalLinkRes == null) {
        break missingId;
      }

      id = R.id.tvOperationBookSelf;
      TextView tvOperationBookSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationBookSelf == null) {
        break missingId;
      }

      id = R.id.tvSelectCurrentBook;
      TextView tvSelectCurrentBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCurrentBook == null) {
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

      id = R.id.vBookDetailEvaluate;
      View vBookDetailEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (vBookDetailEvaluate == null) {
        break missingId;
      }

      // The last lookup. Past this check every local is non-null, which is what the constructor's
      // @NonNull parameters depend on.
      id = R.id.vpBookDetail;
      ViewPager2 vpBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpBookDetail == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups. A missing child is therefore always
      // reported before a wrong root type.
      return new ActivityBookDetailBinding((LinearLayout) rootView, clDigitalBottomMenu,
          clDigitalMenu, clPaperBookBottomMenu, clPaperMenu, groupPaperBookMenu, ivBookCover,
          ivBookSaleStatus, ivBookSelfEdit, ivBookSgsStatus, ivDigitalBookTag, ivExcellent,
          ivNewPattern, ivNewVersion, ivOverseas, llAiInterpretation, rlBookDetailBrief,
          rlBookDetailCatalog, rlBookDetailEvaluate, topBar, tvAdd2BookList, tvAdd2BookListDigital,
          tvApplyStyleBook, tvApplyStyleBookDigital, tvBookAuthor, tvBookDetailBrief,
          tvBookDetailCatalog, tvBookDetailEvaluate, tvBookName, tvBookPrice, tvBookSampleChapter,
          tvBookSupportingSource, tvBuyDigitalBook, tvBuyPaperBook, tvChooseBook,
          tvCollectionBook, tvDigitalLinkRes, tvOperationBookSelf, tvSelectCurrentBook,
          vBookDetailBriefBottom, vBookDetailCatalogBottom, vBookDetailEvaluate, vpBookDetail);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view rather than a bare number. This local and the label share the name missingId
    // without clashing, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so no partly filled instance can
    // reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
