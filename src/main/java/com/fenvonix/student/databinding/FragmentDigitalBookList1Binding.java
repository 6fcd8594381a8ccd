/*
 * Binds the fragment_digital_book_list_1 layout, whose root must be a LinearLayout, to final
 * fields so callers reach its views without repeated lookups. Both inflate overloads end in bind,
 * which is also the entry point for a view that was inflated elsewhere. bind resolves each
 * required child by ID in a fixed order and builds the instance only when all of them are present.
 * The empty-state child is wrapped in its own ViewEmptyDigitalBookshelfBinding. The instance holds
 * no other state, and its fields point at the same views that sit in the inflated hierarchy.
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

public final class FragmentDigitalBookList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDigitalBook;

  @NonNull
  public final TextView tvActivateDigitalBook;

  @NonNull
  public final TextView tvMoreDigitalBook;

  /**
   * Nested binding for the empty-state child, so its inner views are reached through vEmpty rather
   * than looked up again from this root.
   */
  @NonNull
  public final ViewEmptyDigitalBookshelfBinding vEmpty;

  private FragmentDigitalBookList1Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDigitalBook, @NonNull TextView tvActivateDigitalBook,
      @NonNull TextView tvMoreDigitalBook, @NonNull ViewEmptyDigitalBookshelfBinding vEmpty) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.refreshLayout = refreshLayout;
    this.rvDigitalBook = rvDigitalBook;
    this.tvActivateDigitalBook = tvActivateDigitalBook;
    this.tvMoreDigitalBook = tvMoreDigitalBook;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBookList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBookList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced to false lets the inflater take the root's layout
    // parameters from parent without adding it; the addView below attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.fragment_digital_book_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBookList1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first view that was not found, and later lookups are skipped. For example, if
    // clBottom and refreshLayout resolve but rvDigitalBook does not, id still holds
    // R.id.rvDigitalBook when the exception is built.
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

      id = R.id.tvActivateDigitalBook;
      TextView tvActivateDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvMoreDigitalBook;
      TextView tvMoreDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDigitalBook == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }
      // Runs only after all five plain lookups have succeeded, so a missing earlier view stops
      // bind before the nested binding is attempted.
      ViewEmptyDigitalBookshelfBinding binding_vEmpty = ViewEmptyDigitalBookshelfBinding.bind(vEmpty);

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here even when every child was found.
      return new FragmentDigitalBookList1Binding((LinearLayout) rootView, clBottom, refreshLayout,
          rvDigitalBook, tvActivateDigitalBook, tvMoreDigitalBook, binding_vEmpty);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its full
    // resource name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
