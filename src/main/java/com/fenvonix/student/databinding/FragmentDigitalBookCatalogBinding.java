/*
 * Binds the fragment_digital_book_catalog layout, whose single required child is
 * tvBookCatalogDetails: inflate creates the tree and calls bind, which wraps root and text view in
 * an instance or throws, naming the id, if the text view is missing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_digital_book_catalog: the views its screen uses, found by id.
 */
public final class FragmentDigitalBookCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookCatalogDetails;

  private FragmentDigitalBookCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookCatalogDetails) {
    this.rootView = rootView;
    this.tvBookCatalogDetails = tvBookCatalogDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBookCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalBookCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_book_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBookCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBookCatalogDetails;
      TextView tvBookCatalogDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCatalogDetails == null) {
        break missingId;
      }

      // Only reached after the text view was found; the root must be a LinearLayout for the cast.
      return new FragmentDigitalBookCatalogBinding((LinearLayout) rootView, tvBookCatalogDetails);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
