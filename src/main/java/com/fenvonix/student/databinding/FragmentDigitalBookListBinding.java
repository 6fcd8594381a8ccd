/*
 * Binds the fragment_digital_book_list layout to final fields, with a LinearLayout root and one
 * nested binding for the empty-state child. The inflate overloads inflate the layout, attach it to
 * the parent only if asked, and pass the result to bind. bind walks the required IDs in order and
 * throws on the first one that cannot be found. On success it returns an immutable holder whose
 * fields refer to the views in the hierarchy.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDigitalBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDigitalBook;

  @NonNull
  public final TextView tvAddDigitalBook;

  /**
   * Wraps the child with ID vEmpty through ViewEmptyDigitalBookshelfBinding.bind, so the
   * empty-state views come from that binding rather than from this class.
   */
  @NonNull
  public final ViewEmptyDigitalBookshelfBinding vEmpty;

  private FragmentDigitalBookListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDigitalBook, @NonNull TextView tvAddDigitalBook,
      @NonNull ViewEmptyDigitalBookshelfBinding vEmpty) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.refreshLayout = refreshLayout;
    this.rvDigitalBook = rvDigitalBook;
    this.tvAddDigitalBook = tvAddDigitalBook;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater; attaching is done
    // manually below, so the attachToParent flag alone decides it.
    View root = inflater.inflate(R.layout.fragment_digital_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBookListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the failed
    // search. For example, with tvAddDigitalBook absent, the first three views resolve, the fourth
    // check breaks, and the message reports tvAddDigitalBook.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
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

      id = R.id.tvAddDigitalBook;
      TextView tvAddDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDigitalBook == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      // The nested bind runs last, only after every plain lookup has succeeded.
      ViewEmptyDigitalBookshelfBinding binding_vEmpty = ViewEmptyDigitalBookshelfBinding.bind(vEmpty);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDigitalBookListBinding((LinearLayout) rootView, clBottom, refreshLayout,
          rvDigitalBook, tvAddDigitalBook, binding_vEmpty);
    }
    // Only a break reaches this line; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
