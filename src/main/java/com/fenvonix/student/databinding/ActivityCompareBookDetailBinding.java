/*
 * Inflates or wraps the book comparison detail layout and holds five child views: the book list,
 * the top bar and three text views. Both inflate overloads end in bind. bind resolves each id in a
 * fixed order and builds the holder only when all five exist. Otherwise it throws a
 * NullPointerException with the first missing id's resource name. Fields are final and set once by
 * the private constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityCompareBookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvHintMoreBook;

  @NonNull
  public final TextView tvOnlyLookDifferent;

  @NonNull
  public final TextView tvShare2Friend;

  private ActivityCompareBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookList, @NonNull TopBar topBar, @NonNull TextView tvHintMoreBook,
      @NonNull TextView tvOnlyLookDifferent, @NonNull TextView tvShare2Friend) {
    this.rootView = rootView;
    this.rvBookList = rvBookList;
    this.topBar = topBar;
    this.tvHintMoreBook = tvHintMoreBook;
    this.tvOnlyLookDifferent = tvOnlyLookDifferent;
    this.tvShare2Friend = tvShare2Friend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed into bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCompareBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the layout root rather than the parent, which
    // is the view bind must search from.
    View root = inflater.inflate(R.layout.activity_compare_book_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareBookDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If the book list and top bar are found but tvHintMoreBook is not, the break leaves id as
    // R.id.tvHintMoreBook. The later checks never run, so that is the only id named.
    missingId: {
      id = R.id.rvBookList;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHintMoreBook;
      TextView tvHintMoreBook = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMoreBook == null) {
        break missingId;
      }

      id = R.id.tvOnlyLookDifferent;
      TextView tvOnlyLookDifferent = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyLookDifferent == null) {
        break missingId;
      }

      id = R.id.tvShare2Friend;
      TextView tvShare2Friend = ViewBindings.findChildViewById(rootView, id);
      if (tvShare2Friend == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityCompareBookDetailBinding((LinearLayout) rootView, rvBookList, topBar,
          tvHintMoreBook, tvOnlyLookDifferent, tvShare2Friend);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
