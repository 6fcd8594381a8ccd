/*
 * View binding for the activity_press_choiceness_book layout. inflate creates the layout, and bind
 * resolves ten views under the root and keeps them in final fields of a binding that only bind
 * constructs. These include two recycler views, the search field with its clear icon, a mask view
 * and three text views. Each lookup is checked before the next, and the first view not found ends
 * bind with a NullPointerException naming its id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_press_choiceness_book: the views its screen uses, found by id.
 */
public final class ActivityPressChoicenessBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookRecycle;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  /**
   * The only field typed as plain View rather than as a widget class.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortRecycle;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvSort;

  /**
   * Called only from bind once every lookup returned a view, so no field is null.
   */
  private ActivityPressChoicenessBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecycle, @NonNull EditText edSearch, @NonNull ImageView ivClearText,
      @NonNull View maskView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView sortRecycle,
      @NonNull TextView tvMajor, @NonNull TextView tvPress, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.bookRecycle = bookRecycle;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.sortLayout = sortLayout;
    this.sortRecycle = sortRecycle;
    this.tvMajor = tvMajor;
    this.tvPress = tvPress;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressChoicenessBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressChoicenessBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the addView below adds the root
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_press_choiceness_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressChoicenessBookBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress; after a break it still holds the missing view's id, such
    // as R.id.sortRecycle if that list is absent.
    int id;
    // Each null result breaks out of this block to the throw, skipping the constructor call.
    missingId: {
      id = R.id.bookRecycle;
      RecyclerView bookRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycle == null) {
        break missingId;
      }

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

      id = R.id.maskView;
      // Requested as View, so this lookup can fail only through a missing id, not through a type
      // mismatch.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortRecycle;
      RecyclerView sortRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycle == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; rootView must be a LinearLayout for the cast.
      return new ActivityPressChoicenessBookBinding((LinearLayout) rootView, bookRecycle, edSearch,
          ivClearText, maskView, refreshLayout, sortLayout, sortRecycle, tvMajor, tvPress, tvSort);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
