/*
 * Wraps the inflated teacher home page layout and holds a direct, typed reference to each of its
 * 34 named child views, so callers reach them as fields instead of looking them up by id. Both
 * inflate overloads create the view tree from R.layout.fragment_teacher_home_page and pass its
 * root to bind. bind looks up every child id in a fixed order and builds the object only when all
 * are present, otherwise it throws. Once built, the object does not change: every field is final
 * and is set once by the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.student.widget.PostYNestedScrollView;
import com.fenvonix.teacher.widget.recyclerview.RecommendByCourseHeadView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, directly or through inflate. Each public field therefore points
 * to a view that was found in the tree at bind time.
 */
public final class FragmentTeacherHomePageBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and returned by getRoot. bind casts the incoming root
   * to ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityLayout;

  @NonNull
  public final TextView activitySchool;

  /**
   * banner and bannerAd share the Banner type but come from different ids, so they are separate
   * views.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final RecyclerView bookTabRecycler;

  @NonNull
  public final ConstraintLayout clRecommendBookList;

  @NonNull
  public final ConstraintLayout clRecommendPress;

  /**
   * A ConstraintLayout Guideline is a helper that is never drawn. It is held here so code can read
   * or change its position, and the constrained views follow that change.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAddDynamic;

  @NonNull
  public final ImageView ivNewBookRecommend;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivTaskCenter;

  @NonNull
  public final RecyclerView liveRecycle;

  @NonNull
  public final RecyclerView moduleRecycler;

  @NonNull
  public final RecyclerView onlineRecycle;

  @NonNull
  public final RecyclerView quickBookRecycle;

  /**
   * The SmartRefreshLayout from the refresh library, looked up by id like the plain widgets.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecommendByCourseHeadView2 rhCourseNameView;

  @NonNull
  public final RecyclerView rvRecommendBook;

  @NonNull
  public final RecyclerView rvRecommendBookList;

  @NonNull
  public final RecyclerView rvRecommendPress;

  /**
   * Typed as the app's own PostYNestedScrollView, so the layout element with this id has to be
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final PostYNestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout teacherVideoLayout;

  @NonNull
  public final RecyclerView teacherVideoRecycler;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHintBookList;

  @NonNull
  public final TextView tvHintPress;

  @NonNull
  public final TextView tvMoreBook;

  @NonNull
  public final TextView tvMoreBookList;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvMoreOnline;

  @NonNull
  public final TextView tvMorePress;

  @NonNull
  public final TextView tvTeacherMoreDynamic;

  /**
   * Private, so nothing outside bind can build a half-filled binding. Several parameters share a
   * type (many RecyclerView and TextView), so only their position ties each argument to the right
   * field.
   */
  private FragmentTeacherHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityLayout, @NonNull TextView activitySchool,
      @NonNull Banner banner, @NonNull Banner bannerAd, @NonNull RecyclerView bookTabRecycler,
      @NonNull ConstraintLayout clRecommendBookList, @NonNull ConstraintLayout clRecommendPress,
      @NonNull Guideline guideline2, @NonNull ImageView ivAddDynamic,
      @NonNull ImageView ivNewBookRecommend, @NonNull ImageView ivSignIn,
      @NonNull ImageView ivTaskCenter, @NonNull RecyclerView liveRecycle,
      @NonNull RecyclerView moduleRecycler, @NonNull RecyclerView onlineRecycle,
      @NonNull RecyclerView quickBookRecycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecommendByCourseHeadView2 rhCourseNameView, @NonNull RecyclerView rvRecommendBook,
      @NonNull RecyclerView rvRecommendBookList, @NonNull RecyclerView rvRecommendPress,
      @NonNull PostYNestedScrollView scrollView, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout teacherVideoLayout, @NonNull RecyclerView teacherVideoRecycler,
      @NonNull TextView tvHint1, @NonNull TextView tvHintBookList, @NonNull TextView tvHintPress,
      @NonNull TextView tvMoreBook, @NonNull TextView tvMoreBookList, @NonNull TextView tvMoreLive,
      @NonNull TextView tvMoreOnline, @NonNull TextView tvMorePress,
      @NonNull TextView tvTeacherMoreDynamic) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.activitySchool = activitySchool;
    this.banner = banner;
    this.bannerAd = bannerAd;
    this.bookTabRecycler = bookTabRecycler;
    this.clRecommendBookList = clRecommendBookList;
    this.clRecommendPress = clRecommendPress;
    this.guideline2 = guideline2;
    this.ivAddDynamic = ivAddDynamic;
    this.ivNewBookRecommend = ivNewBookRecommend;
    this.ivSignIn = ivSignIn;
    this.ivTaskCenter = ivTaskCenter;
    this.liveRecycle = liveRecycle;
    this.moduleRecycler = moduleRecycler;
    this.onlineRecycle = onlineRecycle;
    this.quickBookRecycle = quickBookRecycle;
    this.refreshLayout = refreshLayout;
    this.rhCourseNameView = rhCourseNameView;
    this.rvRecommendBook = rvRecommendBook;
    this.rvRecommendBookList = rvRecommendBookList;
    this.rvRecommendPress = rvRecommendPress;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.teacherVideoLayout = teacherVideoLayout;
    this.teacherVideoRecycler = teacherVideoRecycler;
    this.tvHint1 = tvHint1;
    this.tvHintBookList = tvHintBookList;
    this.tvHintPress = tvHintPress;
    this.tvMoreBook = tvMoreBook;
    this.tvMoreBookList = tvMoreBookList;
    this.tvMoreLive = tvMoreLive;
    this.tvMoreOnline = tvMoreOnline;
    this.tvMorePress = tvMorePress;
    this.tvTeacherMoreDynamic = tvTeacherMoreDynamic;
  }

  /**
   * Returns the same stored root on every call. This root is the view a host attaches or shows;
   * the other fields are its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. With no parent the inflater cannot build LayoutParams for the root, so
   * the layout_ attributes on the root element are dropped, and the caller must size the view when
   * it adds it somewhere.
   */
  @NonNull
  public static FragmentTeacherHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's LayoutParams from its layout_ attributes.
   * Adding the view to that parent depends on attachToParent.
   */
  @NonNull
  public static FragmentTeacherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. If the inflater attached the view itself, it would return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_teacher_home_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // with the inflated tree already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only on one made by inflate. Each lookup
   * goes through ViewBindings.findChildViewById, which searches beneath rootView, and bind returns
   * a fully filled binding or throws.
   */
  @NonNull
  public static FragmentTeacherHomePageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is declared outside the labeled block and reassigned just before each lookup. When a
    // break leaves the block, id still holds the id that failed, and the code after the block uses
    // it for the message.
    missingId: {
      // Lookups run in this order, so if several views are missing the reported one is the
      // earliest here. For example, if both activityLayout and banner are missing, only
      // activityLayout is named.
      id = R.id.activityLayout;
      RelativeLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.activitySchool;
      TextView activitySchool = ViewBindings.findChildViewById(rootView, id);
      if (activitySchool == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bookTabRecycler;
      RecyclerView bookTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookTabRecycler == null) {
        break missingId;
      }

      id = R.id.clRecommendBookList;
      ConstraintLayout clRecommendBookList = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendBookList == null) {
        break missingId;
      }

      id = R.id.clRecommendPress;
      ConstraintLayout clRecommendPress = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendPress == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // findChildViewById returns a generic type that is cast on assignment. If the layout has a
      // view with this id but of another class, the result is a ClassCastException rather than the
      // missing-view exception.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivAddDynamic;
      ImageView ivAddDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDynamic == null) {
        break missingId;
      }

      id = R.id.ivNewBookRecommend;
      ImageView ivNewBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBookRecommend == null) {
        break missingId;
      }

      id = R.id.ivSignIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ivTaskCenter;
      ImageView ivTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCenter == null) {
        break missingId;
      }

      id = R.id.liveRecycle;
      RecyclerView liveRecycle = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycle == null) {
        break missingId;
      }

      id = R.id.moduleRecycler;
      RecyclerView moduleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecycler == null) {
        break missingId;
      }

      id = R.id.onlineRecycle;
      RecyclerView onlineRecycle = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecycle == null) {
        break missingId;
      }

      id = R.id.quickBookRecycle;
      RecyclerView quickBookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (quickBookRecycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rhCourseNameView;
      // The same lookup and cast apply to the app's own view class; it must be the class used in
      // the layout under this id.
      RecommendByCourseHeadView2 rhCourseNameView = ViewBindings.findChildViewById(rootView, id);
      if (rhCourseNameView == null) {
        break missingId;
      }

      id = R.id.rvRecommendBook;
      RecyclerView rvRecommendBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBook == null) {
        break missingId;
      }

      id = R.id.rvRecommendBookList;
      RecyclerView rvRecommendBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBookList == null) {
        break missingId;
      }

      id = R.id.rvRecommendPress;
      RecyclerView rvRecommendPress = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendPress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PostYNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.teacherVideoLayout;
      LinearLayout teacherVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherVideoLayout == null) {
        break missingId;
      }

      id = R.id.teacherVideoRecycler;
      RecyclerView teacherVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherVideoRecycler == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHintBookList;
      TextView tvHintBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBookList == null) {
        break missingId;
      }

      id = R.id.tvHintPress;
      TextView tvHintPress = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPress == null) {
        break missingId;
      }

      id = R.id.tvMoreBook;
      TextView tvMoreBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBook == null) {
        break missingId;
      }

      id = R.id.tvMoreBookList;
      TextView tvMoreBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBookList == null) {
        break missingId;
      }

      id = R.id.tvMoreLive;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      id = R.id.tvMoreOnline;
      TextView tvMoreOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOnline == null) {
        break missingId;
      }

      id = R.id.tvMorePress;
      TextView tvMorePress = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePress == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 34 lookups succeeded and none
      // of the locals is null.
      id = R.id.tvTeacherMoreDynamic;
      TextView tvTeacherMoreDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherMoreDynamic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments must
      // follow the constructor's parameter order: swapping two of the same type, such as banner
      // and bannerAd, still compiles but wires each field to the wrong view.
      return new FragmentTeacherHomePageBinding((ConstraintLayout) rootView, activityLayout,
          activitySchool, banner, bannerAd, bookTabRecycler, clRecommendBookList, clRecommendPress,
          guideline2, ivAddDynamic, ivNewBookRecommend, ivSignIn, ivTaskCenter, liveRecycle,
          moduleRecycler, onlineRecycle, quickBookRecycle, refreshLayout, rhCourseNameView,
          rvRecommendBook, rvRecommendBookList, rvRecommendPress, scrollView, searchLayout,
          teacherVideoLayout, teacherVideoRecycler, tvHint1, tvHintBookList, tvHintPress, tvMoreBook,
          tvMoreBookList, tvMoreLive, tvMoreOnline, tvMorePress, tvTeacherMoreDynamic);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its readable name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the name. For
    // example, if tvHint1 were absent, the message would end in id/tvHint1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
