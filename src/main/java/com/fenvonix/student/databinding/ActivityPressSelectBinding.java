/*
 * Binds the views of the activity_press_select layout to typed fields, adding an empty-state
 * container to the search box, result list and refresh wrapper. Both inflate methods inflate the
 * layout and hand the root to bind; a root inflated elsewhere can go to bind directly. bind checks
 * nine required child ids one after another and throws on the first one it cannot find, naming it
 * by resource name. If all are present, the root is cast to ConstraintLayout and every view
 * reference is stored in a final field through the private constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPressSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with its concrete ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  /**
   * Required like every other field, so a layout variant without a noDataLayout id cannot be bound
   * at all.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView pressRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityPressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout l1, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView pressRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.noDataLayout = noDataLayout;
    this.pressRecycler = pressRecycler;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching is a separate addView step after inflation. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_press_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and id is updated before each one, so the
    // error path always reports the first missing view rather than a later one.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      // A missing noDataLayout aborts the binding here even though the views checked before it
      // were found.
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.pressRecycler;
      RecyclerView pressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pressRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast happens only once all nine lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not as the missing-view error.
      return new ActivityPressSelectBinding((ConstraintLayout) rootView, edSearch, ivClearText,
          ivSearch, l1, noDataLayout, pressRecycler, refreshLayout, searchLayout, tvCancel);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
