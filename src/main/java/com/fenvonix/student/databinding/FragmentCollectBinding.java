/*
 * Binds the fragment_collect layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout under it. inflate reads the layout and passes the root to bind. bind needs
 * both children, and throws a NullPointerException naming the first one missing.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**收藏列表*/
public final class FragmentCollectBinding implements ViewBinding {
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final RecyclerView recyclerView;

 @NonNull
 public final SmartRefreshLayout refreshLayout;

 /**
  * Private, so instances come only from bind, which never passes a null child.
  */
 private FragmentCollectBinding(@NonNull LinearLayout rootView,
     @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
   this.rootView = rootView;
   this.recyclerView = recyclerView;
   this.refreshLayout = refreshLayout;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 /**
  * Inflates with attachToRoot false and attaches by hand, so the binding wraps the layout root
  * whether or not a parent is given.
  */
 @NonNull
 public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.fragment_collect, parent, false);
   // attachToParent true needs a non-null parent, or addView throws NullPointerException.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentCollectBinding bind(@NonNull View rootView) {
   int id;
   missingId: {
     id = R.id.recyclerView;
     RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
     if (recyclerView == null) {
       break missingId;
     }

     // Checked after recyclerView, so if both are missing, the exception names recyclerView.
     id = R.id.refreshLayout;
     SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
     if (refreshLayout == null) {
       break missingId;
     }

     // The root must be a LinearLayout, or this cast throws ClassCastException.
     return new FragmentCollectBinding((LinearLayout) rootView, recyclerView, refreshLayout);
   }
   // id still holds the failing lookup here, so the message names that view's resource.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
