/*
 * Binds the activity_digital_book_index layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up fourteen child views by id and hands
 * them, with the root cast to LinearLayout, to a private constructor. The result is either a
 * binding with every field set or a NullPointerException naming the first absent id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Constructed only through bind. getRoot satisfies ViewBinding and exposes the root as a
 * LinearLayout.
 */
public final class ActivityDigitalBookIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once, in the constructor, from a lookup bind has already checked, so
   * none is null after construction.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText edInput;

  /**
   * Typed as plain View, so whatever class carries this id is accepted without a cast check.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDigitalBook;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvActivateDigitalBook;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortByCollect;

  @NonNull
  public final TextView tvSortByPubTime;

  @NonNull
  public final TextView tvSortBySynthesis;

  @NonNull
  public final TextView tvSortName;

  private ActivityDigitalBookIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText edInput, @NonNull View maskView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDigitalBook,
      @NonNull LinearLayout sortLayout, @NonNull TopBar topBar,
      @NonNull TextView tvActivateDigitalBook, @NonNull TextView tvBookCount,
      @NonNull TextView tvSearch, @NonNull TextView tvSortByCollect,
      @NonNull TextView tvSortByPubTime, @NonNull TextView tvSortBySynthesis,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.edInput = edInput;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rvDigitalBook = rvDigitalBook;
    this.sortLayout = sortLayout;
    this.topBar = topBar;
    this.tvActivateDigitalBook = tvActivateDigitalBook;
    this.tvBookCount = tvBookCount;
    this.tvSearch = tvSearch;
    this.tvSortByCollect = tvSortByCollect;
    this.tvSortByPubTime = tvSortByPubTime;
    this.tvSortBySynthesis = tvSortBySynthesis;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalBookIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching is done manually
   * afterwards. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityDigitalBookIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_digital_book_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was attached, so a missing id throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalBookIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id on the failing view.
    // Lookups after the first null are never tried, so each call reports at most one missing id.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDigitalBook;
      RecyclerView rvDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalBook == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The assignment casts the generic result to TopBar, so a layout element of another class
      // with this id fails with ClassCastException rather than the missing-view message.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvActivateDigitalBook;
      TextView tvActivateDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSortByCollect;
      TextView tvSortByCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByCollect == null) {
        break missingId;
      }

      id = R.id.tvSortByPubTime;
      TextView tvSortByPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByPubTime == null) {
        break missingId;
      }

      id = R.id.tvSortBySynthesis;
      TextView tvSortBySynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBySynthesis == null) {
        break missingId;
      }

      id = R.id.tvSortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all fourteen lookups have succeeded, and fails with
      // ClassCastException if the layout's top element is another class.
      return new ActivityDigitalBookIndexBinding((LinearLayout) rootView, clBottom, edInput,
          maskView, refreshLayout, rvDigitalBook, sortLayout, topBar, tvActivateDigitalBook,
          tvBookCount, tvSearch, tvSortByCollect, tvSortByPubTime, tvSortBySynthesis, tvSortName);
    }
    // For example, if tvSearch was absent, id equals R.id.tvSearch here, and getResourceName
    // supplies its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
