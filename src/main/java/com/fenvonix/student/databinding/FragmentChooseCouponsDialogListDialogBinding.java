/*
 * Binds the fragment_choose_coupons_dialog_list_dialog layout, a ConstraintLayout root with six
 * required children: clMenu, ivNotUseCoupons, the MaxHeightRecyclerView list, and the
 * notUseCoupons, tvCancel and tvConfirm text views. inflate reads the layout and passes its root
 * to bind. bind finds the children in that order and builds the binding with them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.recyclerview.MaxHeightRecyclerView;

public final class FragmentChooseCouponsDialogListDialogBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final ConstraintLayout clMenu;

 @NonNull
 public final ImageButton ivNotUseCoupons;

 /**
  * Typed as MaxHeightRecyclerView, so the view under R.id.list must be that class or a subclass,
  * else bind throws ClassCastException at its lookup.
  */
 @NonNull
 public final MaxHeightRecyclerView list;

 @NonNull
 public final TextView notUseCoupons;

 @NonNull
 public final TextView tvCancel;

 @NonNull
 public final TextView tvConfirm;

 /**
  * Private, so bind is the only way to get an instance; it stores the six children without checks.
  */
 private FragmentChooseCouponsDialogListDialogBinding(@NonNull ConstraintLayout rootView,
     @NonNull ConstraintLayout clMenu, @NonNull ImageButton ivNotUseCoupons,
     @NonNull MaxHeightRecyclerView list, @NonNull TextView notUseCoupons,
     @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
   this.rootView = rootView;
   this.clMenu = clMenu;
   this.ivNotUseCoupons = ivNotUseCoupons;
   this.list = list;
   this.notUseCoupons = notUseCoupons;
   this.tvCancel = tvCancel;
   this.tvConfirm = tvConfirm;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static FragmentChooseCouponsDialogListDialogBinding inflate(
     @NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static FragmentChooseCouponsDialogListDialogBinding inflate(
     @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is false, so parent only supplies layout params and the layout root is what
   // comes back.
   View root = inflater.inflate(R.layout.fragment_choose_coupons_dialog_list_dialog, parent, false);
   // A null parent with attachToParent true throws NullPointerException here, before bind.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static FragmentChooseCouponsDialogListDialogBinding bind(@NonNull View rootView) {
   int id;
   // Lookups stop at the first null. If both list and tvConfirm were absent, id would still hold
   // R.id.list at the break, and only list would be reported.
   missingId: {
     id = R.id.clMenu;
     ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
     if (clMenu == null) {
       break missingId;
     }

     id = R.id.ivNotUseCoupons;
     ImageButton ivNotUseCoupons = ViewBindings.findChildViewById(rootView, id);
     if (ivNotUseCoupons == null) {
       break missingId;
     }

     id = R.id.list;
     MaxHeightRecyclerView list = ViewBindings.findChildViewById(rootView, id);
     if (list == null) {
       break missingId;
     }

     id = R.id.notUseCoupons;
     TextView notUseCoupons = ViewBindings.findChildViewById(rootView, id);
     if (notUseCoupons == null) {
       break missingId;
     }

     id = R.id.tvCancel;
     TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
     if (tvCancel == null) {
       break missingId;
     }

     id = R.id.tvConfirm;
     TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
     if (tvConfirm == null) {
       break missingId;
     }

     // Reached only when all six lookups found a view; the root must be a ConstraintLayout or this
     // cast throws ClassCastException.
     return new FragmentChooseCouponsDialogListDialogBinding((ConstraintLayout) rootView, clMenu,
         ivNotUseCoupons, list, notUseCoupons, tvCancel, tvConfirm);
   }
   // Turns the failing id into its resource name for the message, in the form package:id/entry.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
