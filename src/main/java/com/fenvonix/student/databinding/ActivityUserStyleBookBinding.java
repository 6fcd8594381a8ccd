/*
 * Binds the activity_user_style_book layout to typed view references. inflate builds the view
 * tree, and bind finds five required children by id and wraps them, with the root, in one
 * immutable object. Both inflate overloads end in bind, so a caller gets either a fully populated
 * binding or an exception naming the first child that was not found. The root must be a
 * LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityUserStyleBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvDigitalBook;

  @NonNull
  public final TextView tvPaperBook;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ActivityUserStyleBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMenuLayout, @NonNull TopBar topBar,
      @NonNull TextView tvDigitalBook, @NonNull TextView tvPaperBook,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clMenuLayout = clMenuLayout;
    this.topBar = topBar;
    this.tvDigitalBook = tvDigitalBook;
    this.tvPaperBook = tvPaperBook;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserStyleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root inflated without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserStyleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only for layout params. Attaching is done by
    // the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_style_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserStyleBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // missing view's id. For example, if clMenuLayout is found but topBar is not, id is
    // R.id.topBar and the remaining three lookups are skipped.
    missingId: {
      id = R.id.clMenuLayout;
      ConstraintLayout clMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMenuLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDigitalBook;
      TextView tvDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvPaperBook;
      TextView tvPaperBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperBook == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUserStyleBookBinding((LinearLayout) rootView, clMenuLayout, topBar,
          tvDigitalBook, tvPaperBook, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
