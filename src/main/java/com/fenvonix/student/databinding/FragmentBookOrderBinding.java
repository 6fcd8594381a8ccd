/*
 * Binds the fragment_book_order layout, a ConstraintLayout root with a SmartRefreshLayout and a
 * RecyclerView under it. inflate reads the layout and hands the root to bind. bind looks up
 * refreshLayout first and then rvOrder, and builds the binding only when both are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so both public fields are final and non-null once a binding
 * exists.
 */
public final class FragmentBookOrderBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final SmartRefreshLayout refreshLayout;

 @NonNull
 public final RecyclerView rvOrder;

 private FragmentBookOrderBinding(@NonNull ConstraintLayout rootView,
     @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder) {
   this.rootView = rootView;
   this.refreshLayout = refreshLayout;
   this.rvOrder = rvOrder;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentBookOrderBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentBookOrderBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflated with attachToRoot false, so the returned view is the layout root even when a parent
   // is given.
   View root = inflater.inflate(R.layout.fragment_book_order, parent, false);
   // attachToParent true with a null parent throws NullPointerException at addView.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentBookOrderBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     id = R.id.refreshLayout;
     SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
     if (refreshLayout == null) {
       break missingId;
     }

     // Checked after refreshLayout, so if both views are missing, the exception names
     // refreshLayout.
     id = R.id.rvOrder;
     RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
     if (rvOrder == null) {
       break missingId;
     }

     // The root must be a ConstraintLayout, or this cast throws ClassCastException.
     return new FragmentBookOrderBinding((ConstraintLayout) rootView, refreshLayout, rvOrder);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
