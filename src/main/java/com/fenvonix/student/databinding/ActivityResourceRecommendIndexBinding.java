/*
 * Binds the activity_resource_recommend_index layout, whose root is a LinearLayout, into final
 * typed references. These are a scroll view, a menu row, a TopBar, a ViewPager2, and four sets of
 * views named CompareBook, NewBookRecommend, SampleBookRecommend and SupportResource. Each set has
 * a RelativeLayout, a TextView, a plain View and an UnReadTag View. inflate builds the tree and
 * hands its root to bind. bind looks up 20 ids in a fixed order and either builds the binding or
 * throws with the resource name of the first id missing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

/**
 * Only bind can create instances, because the constructor is private. Every public field is
 * therefore non-null once a binding exists.
 */
public final class ActivityResourceRecommendIndexBinding implements ViewBinding {
  /**
   * The LinearLayout top of the layout, cast from the view given to bind. getRoot returns this
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final RelativeLayout rlTabCompareBook;

  @NonNull
  public final RelativeLayout rlTabNewBookRecommend;

  @NonNull
  public final RelativeLayout rlTabSampleBookRecommend;

  @NonNull
  public final RelativeLayout rlTabSupportResource;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCompareBook;

  @NonNull
  public final TextView tvNewBookRecommend;

  @NonNull
  public final TextView tvSampleBookRecommend;

  @NonNull
  public final TextView tvSupportResource;

  /**
   * The plain and UnReadTag views are stored as bare View. Callers get only View methods, such as
   * visibility, unless they cast.
   */
  @NonNull
  public final View vCompareBook;

  @NonNull
  public final View vCompareBookUnReadTag;

  @NonNull
  public final View vNewBookRecommend;

  @NonNull
  public final View vNewBookRecommendUnReadTag;

  @NonNull
  public final View vSampleBookRecommend;

  @NonNull
  public final View vSampleBookRecommendUnReadTag;

  @NonNull
  public final View vSupportResource;

  @NonNull
  public final View vSupportResourceUnReadTag;

  /**
   * The pager is only held here. No adapter is set and nothing in this class links the tab views
   * to pager pages.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Ten of these parameters are plain Views and four are RelativeLayouts, so swapping two
   * arguments in bind would compile silently. The argument order in bind must follow this list
   * exactly.
   */
  private ActivityResourceRecommendIndexBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llTopMenu,
      @NonNull RelativeLayout rlTabCompareBook, @NonNull RelativeLayout rlTabNewBookRecommend,
      @NonNull RelativeLayout rlTabSampleBookRecommend, @NonNull RelativeLayout rlTabSupportResource,
      @NonNull TopBar topBar, @NonNull TextView tvCompareBook,
      @NonNull TextView tvNewBookRecommend, @NonNull TextView tvSampleBookRecommend,
      @NonNull TextView tvSupportResource, @NonNull View vCompareBook,
      @NonNull View vCompareBookUnReadTag, @NonNull View vNewBookRecommend,
      @NonNull View vNewBookRecommendUnReadTag, @NonNull View vSampleBookRecommend,
      @NonNull View vSampleBookRecommendUnReadTag, @NonNull View vSupportResource,
      @NonNull View vSupportResourceUnReadTag, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llTopMenu = llTopMenu;
    this.rlTabCompareBook = rlTabCompareBook;
    this.rlTabNewBookRecommend = rlTabNewBookRecommend;
    this.rlTabSampleBookRecommend = rlTabSampleBookRecommend;
    this.rlTabSupportResource = rlTabSupportResource;
    this.topBar = topBar;
    this.tvCompareBook = tvCompareBook;
    this.tvNewBookRecommend = tvNewBookRecommend;
    this.tvSampleBookRecommend = tvSampleBookRecommend;
    this.tvSupportResource = tvSupportResource;
    this.vCompareBook = vCompareBook;
    this.vCompareBookUnReadTag = vCompareBookUnReadTag;
    this.vNewBookRecommend = vNewBookRecommend;
    this.vNewBookRecommendUnReadTag = vNewBookRecommendUnReadTag;
    this.vSampleBookRecommend = vSampleBookRecommend;
    this.vSampleBookRecommendUnReadTag = vSampleBookRecommendUnReadTag;
    this.vSupportResource = vSupportResource;
    this.vSupportResourceUnReadTag = vSupportResourceUnReadTag;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root held since construction, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityResourceRecommendIndexBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceRecommendIndexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater make layout params for the
    // root without adding it. The returned view is then the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_resource_recommend_index, parent, false);
    // The root is added manually, and before bind, so a later bind failure leaves it already in
    // parent. attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in declaration order and stops at the first miss. Only one missing id is ever
   * reported, even if more are absent.
   */
  @NonNull
  public static ActivityResourceRecommendIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the id that failed. For example, if the first
    // three lookups succeed and rlTabNewBookRecommend is absent, id is R.id.rlTabNewBookRecommend
    // at the throw below.
    missingId: {
      id = R.id.horizontalScrollView;
      // The lookup searches below rootView, never matching rootView itself. A view of the wrong
      // class under this id raises ClassCastException on assignment rather than null.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.llTopMenu;
      LinearLayout llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.rlTabCompareBook;
      RelativeLayout rlTabCompareBook = ViewBindings.findChildViewById(rootView, id);
      if (rlTabCompareBook == null) {
        break missingId;
      }

      id = R.id.rlTabNewBookRecommend;
      RelativeLayout rlTabNewBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlTabNewBookRecommend == null) {
        break missingId;
      }

      id = R.id.rlTabSampleBookRecommend;
      RelativeLayout rlTabSampleBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlTabSampleBookRecommend == null) {
        break missingId;
      }

      id = R.id.rlTabSupportResource;
      RelativeLayout rlTabSupportResource = ViewBindings.findChildViewById(rootView, id);
      if (rlTabSupportResource == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCompareBook;
      TextView tvCompareBook = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareBook == null) {
        break missingId;
      }

      id = R.id.tvNewBookRecommend;
      TextView tvNewBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBookRecommend == null) {
        break missingId;
      }

      id = R.id.tvSampleBookRecommend;
      TextView tvSampleBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleBookRecommend == null) {
        break missingId;
      }

      id = R.id.tvSupportResource;
      TextView tvSupportResource = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportResource == null) {
        break missingId;
      }

      id = R.id.vCompareBook;
      // The View-typed lookups accept any view class, so these can fail only when the id is
      // absent, never on a type mismatch.
      View vCompareBook = ViewBindings.findChildViewById(rootView, id);
      if (vCompareBook == null) {
        break missingId;
      }

      id = R.id.vCompareBookUnReadTag;
      View vCompareBookUnReadTag = ViewBindings.findChildViewById(rootView, id);
      if (vCompareBookUnReadTag == null) {
        break missingId;
      }

      id = R.id.vNewBookRecommend;
      View vNewBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vNewBookRecommend == null) {
        break missingId;
      }

      id = R.id.vNewBookRecommendUnReadTag;
      View vNewBookRecommendUnReadTag = ViewBindings.findChildViewById(rootView, id);
      if (vNewBookRecommendUnReadTag == null) {
        break missingId;
      }

      id = R.id.vSampleBookRecommend;
      View vSampleBookRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vSampleBookRecommend == null) {
        break missingId;
      }

      id = R.id.vSampleBookRecommendUnReadTag;
      View vSampleBookRecommendUnReadTag = ViewBindings.findChildViewById(rootView, id);
      if (vSampleBookRecommendUnReadTag == null) {
        break missingId;
      }

      id = R.id.vSupportResource;
      View vSupportResource = ViewBindings.findChildViewById(rootView, id);
      if (vSupportResource == null) {
        break missingId;
      }

      id = R.id.vSupportResourceUnReadTag;
      View vSupportResourceUnReadTag = ViewBindings.findChildViewById(rootView, id);
      if (vSupportResourceUnReadTag == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 20 lookups found a view. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityResourceRecommendIndexBinding((LinearLayout) rootView,
          horizontalScrollView, llTopMenu, rlTabCompareBook, rlTabNewBookRecommend,
          rlTabSampleBookRecommend, rlTabSupportResource, topBar, tvCompareBook, tvNewBookRecommend,
          tvSampleBookRecommend, tvSupportResource, vCompareBook, vCompareBookUnReadTag,
          vNewBookRecommend, vNewBookRecommendUnReadTag, vSampleBookRecommend,
          vSampleBookRecommendUnReadTag, vSupportResource, vSupportResourceUnReadTag, viewPager);
    }
    // Converts the failing numeric id into its package:id/entry name, so the message shows, for
    // example, the entry rlTabNewBookRecommend instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time, so a layout lacking any required id cannot yield a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
