/*
 * Binds the fragment_book_detail_catalog layout, a LinearLayout root with one required TextView,
 * tvBookCatalogDetails. inflate reads the layout and bind wraps the root and that text view, or
 * throws a NullPointerException naming the id if the view is absent.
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
 * 教材目录
 */
public final class FragmentBookDetailCatalogBinding implements ViewBinding {
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final TextView tvBookCatalogDetails;

 private FragmentBookDetailCatalogBinding(@NonNull LinearLayout rootView,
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
 public static FragmentBookDetailCatalogBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentBookDetailCatalogBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is false here, so parent only lends layout params; attaching happens below.
   View root = inflater.inflate(R.layout.fragment_book_detail_catalog, parent, false);
   if (attachToParent) {
     // Needs a non-null parent whenever attachToParent is true, or this call throws
     // NullPointerException.
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentBookDetailCatalogBinding bind(@NonNull View rootView) {
   int id;
   // A missing tvBookCatalogDetails breaks to the code after this block, which names it in the
   // exception.
   missingId: {
     id = R.id.tvBookCatalogDetails;
     TextView tvBookCatalogDetails = ViewBindings.findChildViewById(rootView, id);
     if (tvBookCatalogDetails == null) {
       break missingId;
     }

     // The root must be a LinearLayout, or this cast throws ClassCastException.
     return new FragmentBookDetailCatalogBinding((LinearLayout) rootView, tvBookCatalogDetails);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
