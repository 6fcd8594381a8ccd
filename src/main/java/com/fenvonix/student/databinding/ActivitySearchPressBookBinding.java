/*
 * Binds the activity_search_press_book layout, whose LinearLayout root holds four required
 * children: a book list, its refresh container, a back TextView and a search field. inflate
 * creates the tree and then calls bind. bind fills the final fields only when all four lookups
 * succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchPressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookDataRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchPressBookBack;

  @NonNull
  public final EditText searchPressBookEdit;

  /**
   * Private and unchecked, because bind passes it only non-null views found under the root.
   */
  private ActivitySearchPressBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookDataRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchPressBookBack, @NonNull EditText searchPressBookEdit) {
    this.rootView = rootView;
    this.bookDataRecycler = bookDataRecycler;
    this.refreshLayout = refreshLayout;
    this.searchPressBookBack = searchPressBookBack;
    this.searchPressBookEdit = searchPressBookEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, whatever the caller asked. The parent only shapes the
    // root's layout parameters here.
    View root = inflater.inflate(R.layout.activity_search_press_book, parent, false);
    // A true attachToParent with a null parent cannot be satisfied. The root is added before bind
    // runs and is not removed if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPressBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for. Lookups go in alphabetical ID order, so with several missing the first reported is
    // bookDataRecycler, then refreshLayout, then search_press_book_back, then
    // search_press_book_edit.
    missingId: {
      id = R.id.bookDataRecycler;
      RecyclerView bookDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookDataRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_press_book_back;
      TextView searchPressBookBack = ViewBindings.findChildViewById(rootView, id);
      if (searchPressBookBack == null) {
        break missingId;
      }

      id = R.id.search_press_book_edit;
      EditText searchPressBookEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchPressBookEdit == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout. Any other type fails this cast after all
      // children were found.
      return new ActivitySearchPressBookBinding((LinearLayout) rootView, bookDataRecycler,
          refreshLayout, searchPressBookBack, searchPressBookEdit);
    }
    // getResourceName produces the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
