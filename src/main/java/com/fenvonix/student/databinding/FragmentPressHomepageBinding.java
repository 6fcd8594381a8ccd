/*
 * Binds the 32 child views of the fragment_press_homepage layout, plus its ConstraintLayout root,
 * to public final fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up every id in declaration order and leaves the labeled block at the first one that
 * is absent, so a binding is only ever built with all 32 views present. Several ids differ only by
 * prefix, such as applyStyleBook7Day and tvApplyStyleBook7Day; each is a separate required view,
 * and none stands in for another.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.viewpager.PressNewBookRecommendPageView;
import com.drarero.ui.widget.recyclerview.AutoPollRecyclerView;
import com.drarero.ui.widget.topbar.TopBar;
import com.youth.banner.Banner;

public final class FragmentPressHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyStyleBook7Day;

  @NonNull
  public final TextView applyStyleBook90Day;

  /**
   * Typed as the Banner class from the com.youth.banner library, so the layout must declare this
   * id on that class or a subclass, since the lookup in bind casts to it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView booklistRecommend;

  @NonNull
  public final ConstraintLayout clBooklistRecommend;

  @NonNull
  public final ConstraintLayout clChooseRank;

  @NonNull
  public final ConstraintLayout clEmphasisRecommend;

  @NonNull
  public final ConstraintLayout clNewBookRecommend;

  @NonNull
  public final TextView emphasisRecommend;

  @NonNull
  public final LinearLayout llCooperationPress;

  @NonNull
  public final LinearLayout llPressBookInfo;

  /**
   * Held as a ConstraintLayout, as is llPressTextbookInfo below, so the view under this id must be
   * a ConstraintLayout while the other ll fields are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout llPressStylebookInfo;

  @NonNull
  public final ConstraintLayout llPressTextbookInfo;

  @NonNull
  public final LinearLayout llUnCooperationPress;

  @NonNull
  public final TextView newBookRecommend;

  /**
   * A widget from the com.fenvonix.teacher.widget.viewpager package; this binding only stores the
   * reference and calls nothing on it.
   */
  @NonNull
  public final PressNewBookRecommendPageView newBookRecommendPageView;

  @NonNull
  public final TextView pressExcellentCount;

  @NonNull
  public final TextView pressNewVersionCount;

  @NonNull
  public final RecyclerView rvBookListRecommend;

  /**
   * Declared as AutoPollRecyclerView rather than the plain RecyclerView used by the other three
   * lists, so only that widget type or a subclass satisfies the lookup.
   */
  @NonNull
  public final AutoPollRecyclerView rvEmphasisRecommend;

  @NonNull
  public final RecyclerView rvRankBook;

  @NonNull
  public final RecyclerView rvUnCooperationRankBook;

  @NonNull
  public final TopBar topBar;

  /**
   * A separate id from applyStyleBook7Day above; both must be present in the layout.
   */
  @NonNull
  public final TextView tvApplyStyleBook7Day;

  @NonNull
  public final TextView tvApplyStyleBook90Day;

  @NonNull
  public final TextView tvLookMoreBookList;

  @NonNull
  public final TextView tvPressBookCount;

  @NonNull
  public final TextView tvPressExcellentCount;

  @NonNull
  public final TextView tvPressNewVersionCount;

  @NonNull
  public final TextView tvPressStyleCount;

  /**
   * Typed as plain View, so any view type under this id passes the lookup; the same holds for
   * view2.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view2;

  /**
   * Private, so only bind can build a binding. The argument order must match the field order bind
   * passes in: two same-typed arguments swapped here would still compile but bind fields to the
   * wrong views.
   */
  private FragmentPressHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyStyleBook7Day, @NonNull TextView applyStyleBook90Day,
      @NonNull Banner banner, @NonNull TextView booklistRecommend,
      @NonNull ConstraintLayout clBooklistRecommend, @NonNull ConstraintLayout clChooseRank,
      @NonNull ConstraintLayout clEmphasisRecommend, @NonNull ConstraintLayout clNewBookRecommend,
      @NonNull TextView emphasisRecommend, @NonNull LinearLayout llCooperationPress,
      @NonNull LinearLayout llPressBookInfo, @NonNull ConstraintLayout llPressStylebookInfo,
      @NonNull ConstraintLayout llPressTextbookInfo, @NonNull LinearLayout llUnCooperationPress,
      @NonNull TextView newBookRecommend, @NonNull PressNewBookRecommendPageView newBookRecommendPageView,
      @NonNull TextView pressExcellentCount, @NonNull TextView pressNewVersionCount,
      @NonNull RecyclerView rvBookListRecommend, @NonNull AutoPollRecyclerView rvEmphasisRecommend,
      @NonNull RecyclerView rvRankBook, @NonNull RecyclerView rvUnCooperationRankBook,
      @NonNull TopBar topBar, @NonNull TextView tvApplyStyleBook7Day,
      @NonNull TextView tvApplyStyleBook90Day, @NonNull TextView tvLookMoreBookList,
      @NonNull TextView tvPressBookCount, @NonNull TextView tvPressExcellentCount,
      @NonNull TextView tvPressNewVersionCount, @NonNull TextView tvPressStyleCount,
      @NonNull View view0, @NonNull View view2) {
    // Every field is assigned exactly once and all are final, so the references cannot change
    // after bind returns.
    this.rootView = rootView;
    this.applyStyleBook7Day = applyStyleBook7Day;
    this.applyStyleBook90Day = applyStyleBook90Day;
    this.banner = banner;
    this.booklistRecommend = booklistRecommend;
    this.clBooklistRecommend = clBooklistRecommend;
    this.clChooseRank = clChooseRank;
    this.clEmphasisRecommend = clEmphasisRecommend;
    this.clNewBookRecommend = clNewBookRecommend;
    this.emphasisRecommend = emphasisRecommend;
    this.llCooperationPress = llCooperationPress;
    this.llPressBookInfo = llPressBookInfo;
    this.llPressStylebookInfo = llPressStylebookInfo;
    this.llPressTextbookInfo = llPressTextbookInfo;
    this.llUnCooperationPress = llUnCooperationPress;
    this.newBookRecommend = newBookRecommend;
    this.newBookRecommendPageView = newBookRecommendPageView;
    this.pressExcellentCount = pressExcellentCount;
    this.pressNewVersionCount = pressNewVersionCount;
    this.rvBookListRecommend = rvBookListRecommend;
    this.rvEmphasisRecommend = rvEmphasisRecommend;
    this.rvRankBook = rvRankBook;
    this.rvUnCooperationRankBook = rvUnCooperationRankBook;
    this.topBar = topBar;
    this.tvApplyStyleBook7Day = tvApplyStyleBook7Day;
    this.tvApplyStyleBook90Day = tvApplyStyleBook90Day;
    this.tvLookMoreBookList = tvLookMoreBookList;
    this.tvPressBookCount = tvPressBookCount;
    this.tvPressExcellentCount = tvPressExcellentCount;
    this.tvPressNewVersionCount = tvPressNewVersionCount;
    this.tvPressStyleCount = tvPressStyleCount;
    this.view0 = view0;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPressHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is left to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for the
    // parent's type. The later addView keeps root, not parent, as the view passed to bind. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_press_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressHomepageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // When several views are absent, only the first in declaration order is reported; for example,
    // with banner and topBar both absent, id ends as R.id.banner.
    missingId: {
      id = R.id.applyStyleBook7Day;
      // findChildViewById is generic, so assigning to a TextView local inserts a cast. A view of
      // another type under this id throws ClassCastException here rather than breaking to the
      // missing-view message.
      TextView applyStyleBook7Day = ViewBindings.findChildViewById(rootView, id);
      if (applyStyleBook7Day == null) {
        break missingId;
      }

      id = R.id.applyStyleBook90Day;
      TextView applyStyleBook90Day = ViewBindings.findChildViewById(rootView, id);
      if (applyStyleBook90Day == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.booklistRecommend;
      TextView booklistRecommend = ViewBindings.findChildViewById(rootView, id);
      if (booklistRecommend == null) {
        break missingId;
      }

      id = R.id.clBooklistRecommend;
      ConstraintLayout clBooklistRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clBooklistRecommend == null) {
        break missingId;
      }

      id = R.id.clChooseRank;
      ConstraintLayout clChooseRank = ViewBindings.findChildViewById(rootView, id);
      if (clChooseRank == null) {
        break missingId;
      }

      id = R.id.clEmphasisRecommend;
      ConstraintLayout clEmphasisRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clEmphasisRecommend == null) {
        break missingId;
      }

      id = R.id.clNewBookRecommend;
      ConstraintLayout clNewBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clNewBookRecommend == null) {
        break missingId;
      }

      id = R.id.emphasisRecommend;
      TextView emphasisRecommend = ViewBindings.findChildViewById(rootView, id);
      if (emphasisRecommend == null) {
        break missingId;
      }

      id = R.id.llCooperationPress;
      LinearLayout llCooperationPress = ViewBindings.findChildViewById(rootView, id);
      if (llCooperationPress == null) {
        break missingId;
      }

      id = R.id.llPressBookInfo;
      LinearLayout llPressBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPressBookInfo == null) {
        break missingId;
      }

      id = R.id.llPressStylebookInfo;
      ConstraintLayout llPressStylebookInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPressStylebookInfo == null) {
        break missingId;
      }

      id = R.id.llPressTextbookInfo;
      ConstraintLayout llPressTextbookInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPressTextbookInfo == null) {
        break missingId;
      }

      id = R.id.llUnCooperationPress;
      LinearLayout llUnCooperationPress = ViewBindings.findChildViewById(rootView, id);
      if (llUnCooperationPress == null) {
        break missingId;
      }

      id = R.id.newBookRecommend;
      TextView newBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (newBookRecommend == null) {
        break missingId;
      }

      id = R.id.newBookRecommendPageView;
      PressNewBookRecommendPageView newBookRecommendPageView = ViewBindings.findChildViewById(rootView, id);
      if (newBookRecommendPageView == null) {
        break missingId;
      }

      id = R.id.pressExcellentCount;
      TextView pressExcellentCount = ViewBindings.findChildViewById(rootView, id);
      if (pressExcellentCount == null) {
        break missingId;
      }

      id = R.id.pressNewVersionCount;
      TextView pressNewVersionCount = ViewBindings.findChildViewById(rootView, id);
      if (pressNewVersionCount == null) {
        break missingId;
      }

      id = R.id.rvBookListRecommend;
      RecyclerView rvBookListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvBookListRecommend == null) {
        break missingId;
      }

      id = R.id.rvEmphasisRecommend;
      // The generic result is cast to AutoPollRecyclerView here, matching the field's declared
      // type rather than plain RecyclerView.
      AutoPollRecyclerView rvEmphasisRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvEmphasisRecommend == null) {
        break missingId;
      }

      id = R.id.rvRankBook;
      RecyclerView rvRankBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRankBook == null) {
        break missingId;
      }

      id = R.id.rvUnCooperationRankBook;
      RecyclerView rvUnCooperationRankBook = ViewBindings.findChildViewById(rootView, id);
      if (rvUnCooperationRankBook == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvApplyStyleBook7Day;
      TextView tvApplyStyleBook7Day = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStyleBook7Day == null) {
        break missingId;
      }

      id = R.id.tvApplyStyleBook90Day;
      TextView tvApplyStyleBook90Day = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStyleBook90Day == null) {
        break missingId;
      }

      id = R.id.tvLookMoreBookList;
      TextView tvLookMoreBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreBookList == null) {
        break missingId;
      }

      id = R.id.tvPressBookCount;
      TextView tvPressBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPressBookCount == null) {
        break missingId;
      }

      id = R.id.tvPressExcellentCount;
      TextView tvPressExcellentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPressExcellentCount == null) {
        break missingId;
      }

      id = R.id.tvPressNewVersionCount;
      TextView tvPressNewVersionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPressNewVersionCount == null) {
        break missingId;
      }

      id = R.id.tvPressStyleCount;
      TextView tvPressStyleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPressStyleCount == null) {
        break missingId;
      }

      id = R.id.view0;
      // Because the local is a plain View, no type check beyond View is made, so only an absent id
      // fails at this step.
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the root cast then requires the
      // layout's top element to be a ConstraintLayout or a subclass.
      return new FragmentPressHomepageBinding((ConstraintLayout) rootView, applyStyleBook7Day,
          applyStyleBook90Day, banner, booklistRecommend, clBooklistRecommend, clChooseRank,
          clEmphasisRecommend, clNewBookRecommend, emphasisRecommend, llCooperationPress,
          llPressBookInfo, llPressStylebookInfo, llPressTextbookInfo, llUnCooperationPress,
          newBookRecommend, newBookRecommendPageView, pressExcellentCount, pressNewVersionCount,
          rvBookListRecommend, rvEmphasisRecommend, rvRankBook, rvUnCooperationRankBook, topBar,
          tvApplyStyleBook7Day, tvApplyStyleBook90Day, tvLookMoreBookList, tvPressBookCount,
          tvPressExcellentCount, tvPressNewVersionCount, tvPressStyleCount, view0, view2);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.fenvonix.student:id/banner", so the message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout edit that drops or renames any of these
    // ids fails at bind time with that name rather than later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
