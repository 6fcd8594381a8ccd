/*
 * Looks up the child views of the original-class layout once and keeps them as final fields next
 * to the root LinearLayout. Both inflate overloads build the view tree and pass it to bind, which
 * checks each required id in a fixed order and either returns a filled binding or throws for the
 * first id it cannot find. Fields are set only in the private constructor, and getRoot returns the
 * same root on every call.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityOriginalClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addClassBtn;

  @NonNull
  public final TextView classCountText;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final LinearLayout expandMenu;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView originAllImg;

  @NonNull
  public final TextView originalClassCount;

  @NonNull
  public final RecyclerView originalClassRecycler;

  @NonNull
  public final LinearLayout selectAllClass;

  @NonNull
  public final RecyclerView selectClassRecycler;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TopBar topBar;

  /**
   * Private so that every instance comes from bind, which has already checked each of the thirteen
   * child views for null.
   */
  private ActivityOriginalClassBinding(@NonNull LinearLayout rootView, @NonNull TextView addClassBtn,
      @NonNull TextView classCountText, @NonNull ImageView expandImg,
      @NonNull LinearLayout expandMenu, @NonNull TextView expandText,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView originAllImg,
      @NonNull TextView originalClassCount, @NonNull RecyclerView originalClassRecycler,
      @NonNull LinearLayout selectAllClass, @NonNull RecyclerView selectClassRecycler,
      @NonNull TextView submitBtn, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.addClassBtn = addClassBtn;
    this.classCountText = classCountText;
    this.expandImg = expandImg;
    this.expandMenu = expandMenu;
    this.expandText = expandText;
    this.nestedScrollView = nestedScrollView;
    this.originAllImg = originAllImg;
    this.originalClassCount = originalClassCount;
    this.originalClassRecycler = originalClassRecycler;
    this.selectAllClass = selectAllClass;
    this.selectClassRecycler = selectClassRecycler;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent supplies only layout
    // parameters here; the addView below attaches the root, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_original_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalClassBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the message below names.
    int id;
    // Each lookup that returns null breaks out of this block; the return at its end runs only when
    // all thirteen views were found.
    missingId: {
      id = R.id.add_class_btn;
      TextView addClassBtn = ViewBindings.findChildViewById(rootView, id);
      if (addClassBtn == null) {
        break missingId;
      }

      id = R.id.class_count_text;
      TextView classCountText = ViewBindings.findChildViewById(rootView, id);
      if (classCountText == null) {
        break missingId;
      }

      id = R.id.expand_img;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.expand_menu;
      LinearLayout expandMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandMenu == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.origin_all_img;
      ImageView originAllImg = ViewBindings.findChildViewById(rootView, id);
      if (originAllImg == null) {
        break missingId;
      }

      id = R.id.original_class_count;
      TextView originalClassCount = ViewBindings.findChildViewById(rootView, id);
      if (originalClassCount == null) {
        break missingId;
      }

      id = R.id.original_class_recycler;
      RecyclerView originalClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (originalClassRecycler == null) {
        break missingId;
      }

      id = R.id.select_all_class;
      LinearLayout selectAllClass = ViewBindings.findChildViewById(rootView, id);
      if (selectAllClass == null) {
        break missingId;
      }

      id = R.id.select_class_recycler;
      RecyclerView selectClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectClassRecycler == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Checks run in a fixed order, so if both submit_btn and topBar were absent, the error would
      // name submit_btn because it is checked first.
      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityOriginalClassBinding((LinearLayout) rootView, addClassBtn, classCountText,
          expandImg, expandMenu, expandText, nestedScrollView, originAllImg, originalClassCount,
          originalClassRecycler, selectAllClass, selectClassRecycler, submitBtn, topBar);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
